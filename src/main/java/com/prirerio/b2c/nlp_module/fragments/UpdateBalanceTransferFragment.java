/*
 * Runs a balance-transfer form: the user picks a source card and a destination add-on card, enters
 * an amount and remarks, and the form submits them to the server through Retrofit. onCreateView
 * loads the login id and both card lists from SharedPreference and routes the button and two text
 * views to onClick. The pickers write the chosen card number into a text view, and
 * updateTransferBalance later reads it back as the account number. On submit, the fields are
 * checked in order, a progress dialog appears and the call is queued. The callback closes the
 * progress dialog and reports through showdialog, and success also sends an "UpdateBalance"
 * broadcast.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.UpdateBalanceTransferRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateBalanceTransferResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBalanceTransferFragment  extends Fragment implements View.OnClickListener {

    EditText et_amount, et_remarks;
    Button btn_update_transfer_balance;
    TextView tv_to_card_number, tv_from_card_number;
    ApiInterface apiInterface;
    SharedPreference sharedPreference;
    AlertDialog alertDialog;
    /**
     * These hold the values of the most recent submit; each is overwritten from the views every
     * time updateTransferBalance runs, and transferType is set to "B" on every submit.
     */
    String loginId = "", fromAccNo = "", toAccNo = "",balAmount = "", remarks ="", transferType = "B";
    View view;
    /**
     * The arrays are rebuilt from the matching list each time a picker opens, because
     * setSingleChoiceItems takes an array rather than a List.
     */
    String[] fromCardNumbersArray, toCardNumbersArray;
    List<String> fromCardNumbersList = new ArrayList<>();
    List<String> toCardNumbersList = new ArrayList<>();
    /**
     * This is the pre-checked index passed to both pickers; nothing here changes it, so the first
     * card is always shown as checked, whatever was picked before.
     */
    int cardSelect = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ui_update_balance_transfer, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        loginId = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // The empty ArrayList initializers serve only until this point; from here the lists are
        // whatever the preference store returns for the two keys.
        fromCardNumbersList = sharedPreference.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS);
        toCardNumbersList = sharedPreference.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        et_amount = (EditText) view.findViewById(R.id.et_amount);
        et_remarks = (EditText) view.findViewById(R.id.et_remarks);
        tv_to_card_number = (TextView) view.findViewById(R.id.tv_to_card_number);
        tv_from_card_number = (TextView) view.findViewById(R.id.tv_from_card_number);
        btn_update_transfer_balance = (Button) view.findViewById(R.id.btn_update_transfer_balance);
        // The fragment is the single listener for all three views, so onClick tells them apart
        // only by view id.
        btn_update_transfer_balance.setOnClickListener(this);
        tv_to_card_number.setOnClickListener(this);
        tv_from_card_number.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_transfer_balance:
                updateTransferBalance();
                break;

            case R.id.tv_from_card_number:
                onclickEnterFromCard(tv_from_card_number);
                break;

            case R.id.tv_to_card_number:
                onclickEnterToCard(tv_to_card_number);
                break;

        }
    }

    private void onclickEnterFromCard(TextView view) {

        // An empty list shows a toast and opens no dialog, so the text view stays blank and the
        // submit check for that field will fail.
        if (fromCardNumbersList.size() > 0) {
            fromCardNumbersArray = new String[fromCardNumbersList.size()];
            {
                for (int i = 0; i <  fromCardNumbersList.size(); i++) {
                    fromCardNumbersArray[i] =  fromCardNumbersList.get(i);
                }

                // The only caller passes tv_from_card_number, so this switch always takes the
                // first branch.
                switch (view.getId()) {
                    case R.id.tv_from_card_number:
                        ShowFromCardList();
                        break;

                    case R.id.tv_to_card_number:
                        ShowToCardList();
                        break;

                }
            }
        } else {
            Toast.makeText(getActivity(), "No cards Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors onclickEnterFromCard but copies the add-on card list; the only caller passes
     * tv_to_card_number, so ShowToCardList is the branch taken.
     */
    private void onclickEnterToCard(TextView view) {

        if (toCardNumbersList.size() > 0) {
            toCardNumbersArray = new String[toCardNumbersList.size()];
            {
                for (int i = 0; i < toCardNumbersList.size(); i++) {
                    toCardNumbersArray[i] = toCardNumbersList.get(i);
                }

                switch (view.getId()) {
                    case R.id.tv_from_card_number:
                        ShowFromCardList();
                        break;

                    case R.id.tv_to_card_number:
                        ShowToCardList();
                        break;

                }
            }
        } else {
            Toast.makeText(getActivity(), "No cards Available", Toast.LENGTH_SHORT).show();
        }
    }

    private void ShowFromCardList() {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle("Select from Card")
                .setSingleChoiceItems(fromCardNumbersArray, cardSelect, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The first tap both closes the dialog and sets the text, so no confirm
                        // button is needed; `which` is the tapped row, for example the third card
                        // gives which = 2 and fromCardNumbersArray[2].
                        dialog.cancel();
                        tv_from_card_number.setText(fromCardNumbersArray[which]);
                    }

                })
                .show();
    }

    private void ShowToCardList() {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle("Select to Card")
                .setSingleChoiceItems(toCardNumbersArray, cardSelect, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The selected add-on card number becomes the destination account number
                        // read at submit time.
                        tv_to_card_number.setText(toCardNumbersArray[which]);
                    }
                })
                .show();
    }

    public void updateTransferBalance() {

        // The account numbers come only from the text views, which are filled only by the pickers,
        // so they stay empty until a card is chosen.
        fromAccNo = tv_from_card_number.getText().toString().trim();
        toAccNo = tv_to_card_number.getText().toString().trim();
        balAmount = et_amount.getText().toString().trim();
        remarks = et_remarks.getText().toString().trim();
        transferType = "B";

        // The checks run in a fixed order, and only the first failure is reported; with amount and
        // remarks both empty, only "Enter Amount" appears. The amount is not parsed, so any
        // non-blank text passes.
        if (fromAccNo.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Select From Account Number", Toast.LENGTH_SHORT).show();
        } else if (toAccNo.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Select To Account Number", Toast.LENGTH_SHORT).show();
        } else if (balAmount.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Enter Amount", Toast.LENGTH_SHORT).show();
        } else if (remarks.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Enter Remarks", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");
            // The arguments are positional, with toAccNo last after transferType, so their order
            // must follow the UpdateBalanceTransferRequest constructor.
            Call<List<UpdateBalanceTransferResponse>> call1 = apiInterface.doUpdateBalanceTransfer(new UpdateBalanceTransferRequest(loginId, fromAccNo, balAmount, remarks, transferType, toAccNo));
            call1.enqueue(new Callback<List<UpdateBalanceTransferResponse>>() {
                @Override
                public void onResponse(Call<List<UpdateBalanceTransferResponse>> call, Response<List<UpdateBalanceTransferResponse>> response) {
                    // Only the first element of the response list is read, and a success status
                    // takes precedence over an error status when both are set.
                    if (response != null) {
                        try {
                            DialogUtility.pauseProgressDialog();
                            // A null or empty body throws here; the catch then shows the generic
                            // error message.
                            if (response.body().get(0).getSuccessStatus() != null) {
                                showdialog(response.body().get(0).getSuccessStatus(), 1);
                                // Receivers registered for the "UpdateBalance" action are notified
                                // only on success, not on error replies or failures.
                                Intent balintent = new Intent("UpdateBalance");
                                getActivity().sendBroadcast(balintent);
                            } else if (response.body().get(0).getErrorStatus() != null) {
                                showdialog(response.body().get(0).getErrorStatus(), 0);
                            } else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                            showdialog(getResources().getString(R.string.error_occured), 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<UpdateBalanceTransferResponse>> call, Throwable t) {
                    // A network failure leaves the outcome unknown, so the generic error message
                    // is shown.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                    showdialog(getResources().getString(R.string.error_occured), 0);
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A tag of 1 marks success: pressing OK then clears all four inputs so the next transfer
     * starts blank. Any other tag leaves the entered values in place so they can be corrected and
     * resent.
     */
    public void showdialog(String message, final int tag) {

        // A new dialog is built on every call and kept in the field, which the OK handler uses to
        // dismiss it.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Update Balance Transfer");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                    et_amount.setText("");
                    et_remarks.setText("");
                    tv_from_card_number.setText("");
                    tv_to_card_number.setText("");
                } else
                    alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
