/*
 * Shows the primary card number and its stored status, lets the user choose the opposite status,
 * and sends that change to the server. The stored code, read from shared preferences when the view
 * is built, fixes the single choice offered and the target code in primaryCardNewStatus. Picking
 * that choice in showStatusDailog() enables the done button, whose click calls updateCardStatus();
 * showdialog() shows the reply, and on success a broadcast is sent and OK closes the hosting
 * activity.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.CardList;
import com.prirerio.b2c.nlp_module.bean.CardListForProcessProfile;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimaryCardFragment extends Fragment {

    Button btn_done;
    SharedPreference sharedPreference;
    TextView tv_primary_card_no, tv_current_status, tv_change_status;
    String loginID = "";
    ApiInterface apiInterface;
    private List<CardListForProcessProfile> cardList = new ArrayList<CardListForProcessProfile>();
    String primaryCardNewStatus = "";
    String primaryCardnumber = "";
    String currentstatus = "";
    /**
     * Never assigned, so the choice dialog opens with its first, and only, entry checked.
     */
    int Status_Select;
    CardList cardlistObject;
    AlertDialog alertDialog;
    String[] StatusString;
    String current_status;
    Inflater inflater;
    /**
     * Request payload list; updateCardStatus() empties and refills it so it holds exactly one card
     * per request.
     */
    List<CardList> list_cards = new ArrayList<>();
    CardListForProcessProfile cardListForProcessProfile;
    String change_status_type_name = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ui_primarycard_fragment, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // Card number and status come from shared preferences rather than a request, so this
        // screen shows whatever was stored last.
        primaryCardnumber = sharedPreference.getValue(SharedPreference.PRIMARY_CARD_NUMBER);
        currentstatus = sharedPreference.getValue(SharedPreference.PRIMARY_CARD_STATUS);
        tv_primary_card_no = (TextView) view.findViewById(R.id.tv_primary_card_no);
        tv_current_status = (TextView) view.findViewById(R.id.tv_current_status);
        tv_change_status = (TextView) view.findViewById(R.id.tv_change_status);
        tv_primary_card_no.setText(primaryCardnumber);
        btn_done = (Button) view.findViewById(R.id.btn_done);

        // Stays disabled until a status is picked in the choice dialog.
        btn_done.setEnabled(false);

        tv_change_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStatusDailog();
            }
        });

        // Stored status "4" is shown as Active and "9" as Suspend. primaryCardNewStatus holds
        // the target code to send, the opposite of the stored one. From "4" the request carries
        // "9".
        if (currentstatus.equalsIgnoreCase("4")) {
            StatusString = new String[1];
            StatusString[0] = "Suspend";
            tv_current_status.setText("Active");
            primaryCardNewStatus = "9";
        } else if (currentstatus.equalsIgnoreCase("9")) {
            StatusString = new String[1];
            StatusString[0] = "Active";
            primaryCardNewStatus = "4";
            tv_current_status.setText("Suspend");
        } else {
            // Any other stored code offers "NA" and leaves the target code empty.
            StatusString = new String[1];
            StatusString[0] = "NA";
            primaryCardNewStatus = "";
            tv_current_status.setText("NA");
        }

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only when both the card number and the stored status are non-empty.
                if (!primaryCardnumber.equalsIgnoreCase("") && !currentstatus.equalsIgnoreCase("")) {
                    updateCardStatus();
                }
            }
        });


        return view;
    }


    /**
     * The dialog lists StatusString, which always has one entry; picking it closes the dialog at
     * once, shows the label in the change-status field and enables the done button.
     */
    public void showStatusDailog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Select Card Status");
        alertDialogBuilder.setSingleChoiceItems(StatusString, Status_Select, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                change_status_type_name = StatusString[which];
                if (change_status_type_name != "") {
                    tv_change_status.setText(change_status_type_name);
                    btn_done.setEnabled(true);
                }

            }

        });

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Wraps the card number and target code in a CardList, sends it with the login id, and maps
     * the first element of the reply to a dialog.
     */
    public void updateCardStatus() {

        cardlistObject = new CardList();
        cardlistObject.setCaNo(primaryCardnumber);
        cardlistObject.setCurrStatus(primaryCardNewStatus);
        if (list_cards.size() > 0) {
            list_cards.clear();
        }
        list_cards.add(cardlistObject);
        if (NetworkUtility.checkInternetConn(getActivity())) {
            // Unlike the history screen, this progress dialog is cancelable.
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            Call<List<UpdateCardStatusResponse>> updateCard = apiInterface.doUpdateCard(new UpdateCardStatusRequest(list_cards, loginID));
            updateCard.enqueue(new Callback<List<UpdateCardStatusResponse>>() {
                @Override
                public void onResponse(Call<List<UpdateCardStatusResponse>> call, Response<List<UpdateCardStatusResponse>> response) {

                    // A null body or an empty list throws inside the try, and the catch shows the
                    // generic error dialog.
                    if (response != null) {
                        try {
                            // Checked in order: a success message wins over a failure message, and
                            // only success sends the broadcast.
                            if (response.body().get(0).getSucMsg() != null) {
                                showdialog(response.body().get(0).getSucMsg(), 1);
                                // The intent carries only an action and no extras, so receivers
                                // learn that the status changed but not the new code.
                                Intent statusIntent = new Intent("UpdatePrimaryCardStatus");
                                getActivity().sendBroadcast(statusIntent);
                            } else if (response.body().get(0).getFailMsg() != null) {
                                showdialog(response.body().get(0).getFailMsg(), 0);
                            } else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                            }
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                            showdialog(getResources().getString(R.string.error_occured), 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<UpdateCardStatusResponse>> call, Throwable t) {
                    // A network failure only logs and hides the progress dialog; no message
                    // reaches the user and the screen stays open.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();

                }
            });

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Hides any progress dialog first. A tag of 1 marks success: OK then clears the chosen status
     * and finishes the hosting activity, while any other tag only dismisses.
     */
    public void showdialog(String message, final int tag) {
        DialogUtility.pauseProgressDialog();
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Update Status Of Card");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                    tv_change_status.setText("");
                    getActivity().finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

}
