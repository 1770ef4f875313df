/*
 * Shows one card's number, its primary or add-on role and its current status, lets the user pick a
 * new status from the changes allowed for that status, and sends the change to the card service.
 * onCreate reads the card from the launching intent and builds StatusString, the choice list.
 * showCardStatusDialog turns the picked label into a numeric code in statusToChange and enables
 * the done button. updateCardStatus posts that code with the card number and the stored customer
 * number. The reply is shown through showdialog, whose success path returns to MainActivity, so a
 * status must be picked before updateCardStatus can be reached.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.CardList;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusResponse;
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

public class CardDetailActivity extends AppCompatActivity implements View.OnClickListener {
    ApiInterface apiInterface;
    TextView tv_primary_card_no, tv_current_status, tv_change_status, tv_parent_flag;
    Button btn_done;
    Toolbar toolbar;
    String parentFlag, cardStatus, caNumber;
    /**
     * Index of the last picked status. It is passed back to the dialog so that reopening it
     * pre-checks the previous choice, and it stays 0 (the first entry) until a pick is made.
     */
    int Status_Select = 0;
    String[] StatusString, cardNumbersArray;
    SharedPreference sharedPreference;
    /**
     * statusToChange holds the numeric code sent to the server; it starts empty and only the
     * status dialog sets it.
     */
    String loginID = "", statusToChange = "";
    /**
     * Reused for each request; updateCardStatus clears it so that every request carries just this
     * one card.
     */
    List<CardList> list_cards = new ArrayList<>();
    CardList cardlistObject;
    String current_status;
    AlertDialog alertDialog;
    List<String> cardNumbersList = new ArrayList<>();
    int cardSelect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_update_status_of_card);
        sharedPreference = SharedPreference.getInstance(this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        tv_primary_card_no = findViewById(R.id.tv_primary_card_no);
        tv_current_status = findViewById(R.id.tv_current_status);
        tv_change_status = findViewById(R.id.tv_change_status);
        tv_parent_flag = findViewById(R.id.tv_parent_flag);
        btn_done = findViewById(R.id.btn_done);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three extras come from the launching screen. cardStatus is dereferenced directly,
        // so it must always be supplied; a missing parentFlag reads as empty.
        caNumber = getIntent().getStringExtra("cardNumber");
        tv_primary_card_no.setText(caNumber);
        parentFlag = getIntent().getExtras().getString("parentFlag", "");
        // The comparison ignores case, so "p" or "c" also match; any other value leaves the label
        // as the layout defines it.
        if (parentFlag.equalsIgnoreCase("P"))
            tv_parent_flag.setText("Primary Card");
        else if (parentFlag.equalsIgnoreCase("C"))
            tv_parent_flag.setText("Add-On Card");
        cardStatus = getIntent().getStringExtra("cardStatus");
        // setstatusName switches on cardStatus, so it must run after cardStatus is read on the
        // line above.
        setstatusName();
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        cardNumbersList = sharedPreference.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        tv_change_status.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        // Stays disabled until a new status is picked in the status dialog.
        btn_done.setEnabled(false);
        // The allowed targets depend on the current code: Active (4) can move to Lost, Suspended,
        // Hotlisted or Terminated, Suspended (9) only back to Active, and Hotlisted (7) only to
        // Reissued. The labels must match the case strings in showCardStatusDialog exactly, since
        // the dialog maps each label back to its code.
        if (cardStatus.equalsIgnoreCase("4")) {   //Active
            StatusString = new String[4];
            StatusString[0] = "Lost";
            StatusString[1] = "Suspended";
            StatusString[2] = "Hotlisted";
            StatusString[3] = "Terminated";
        } else if (cardStatus.equalsIgnoreCase("9")) {  //suspended
            StatusString = new String[1];
            StatusString[0] = "Active";
        } else if (cardStatus.equalsIgnoreCase("7")) {    //Hotlisted
            StatusString = new String[1];
            StatusString[0] = "Reissued";
        } else {
            StatusString = new String[1];
            StatusString[0] = "NA";
            btn_done.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Both views use this activity as their listener, so the id of the clicked view decides
        // the action.
        switch (view.getId()) {
            case R.id.btn_done:
                updateCardStatus();

                break;
            case R.id.tv_change_status:
                showCardStatusDialog();
                break;
        }
    }

    /**
     * Maps the numeric status code to its display label and keeps it in current_status. The match
     * is on the exact string, so "04" or " 4" fall through; an unknown code leaves current_status
     * null and the status text as the layout set it. A null code throws here, because switching on
     * a null String raises NullPointerException.
     */
    private void setstatusName() {
        switch (cardStatus) {
            case "1":
                current_status = "Card Generated";
                tv_current_status.setText(current_status);
                break;
            case "2":
                current_status = "Card Pin is block";
                tv_current_status.setText(current_status);
                break;
            case "3":
                current_status = "Inactive";
                tv_current_status.setText(current_status);
                break;
            case "4":
                current_status = "Active";
                tv_current_status.setText(current_status);
                break;
            case "5":
                current_status = "Deactivated (KYC Not Done)";
                tv_current_status.setText(current_status);
                break;
            case "6":
                current_status = "Blocked";
                tv_current_status.setText(current_status);
                break;
            case "7":
                current_status = "Hotlisted";
                tv_current_status.setText(current_status);
                break;
            case "8":
                current_status = "Reissued";
                tv_current_status.setText(current_status);
                break;
            case "9":
                current_status = "Suspended";
                tv_current_status.setText(current_status);
                break;
            case "10":
                current_status = "Lost";
                tv_current_status.setText(current_status);
                break;
            case "11":
                current_status = "Dormant";
                tv_current_status.setText(current_status);
                break;
            case "12":
                current_status = "Expired";
                tv_current_status.setText(current_status);
                break;
            case "13":
                current_status = "Terminated";
                tv_current_status.setText(current_status);
                break;
            case "14":
                current_status = "Closed";
                tv_current_status.setText(current_status);
                break;
        }
    }

    public void showCardStatusDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(CardDetailActivity.this)
                .setTitle("Select Card Status")
                .setSingleChoiceItems(StatusString, Status_Select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Example: with current status 4 the list is Lost, Suspended, Hotlisted,
                        // Terminated; tapping index 2 gives "Hotlisted", which the switch below
                        // maps to statusToChange "7".
                        String selectedStatus = StatusString[which];
                        Status_Select = which;
                        tv_change_status.setText(selectedStatus);
                        // Picking any entry enables the done button, including a re-pick of the
                        // same one.
                        btn_done.setEnabled(true);
                        // The cases cover every label that setstatusName produces and map each
                        // back to the same code, but only the labels that onCreate put in
                        // StatusString can reach this switch.
                        switch (selectedStatus) {
                            case "Card Generated":
                                statusToChange = "1";
                                break;
                            case "Card Pin is block":
                                statusToChange = "2";
                                break;
                            case "Blocked":
                                statusToChange = "6";
                                break;
                            case "Inactive":
                                statusToChange = "3";
                                break;
                            case "Active":
                                statusToChange = "4";
                                break;
                            case "Suspended":
                                statusToChange = "9";
                                break;
                            case "Lost":
                                statusToChange = "10";
                                break;

                            case "Reissued":
                                statusToChange = "8";
                                break;
                            case "Hotlisted":
                                statusToChange = "7";
                                break;
                            case "Deactivated (KYC Not Done)":
                                statusToChange = "5";
                                break;
                            case "Dormant":
                                statusToChange = "11";
                                break;
                            case "Expired":
                                statusToChange = "12";
                                break;
                            case "Terminated":
                                statusToChange = "13";
                                break;
                            case "Closed":
                                statusToChange = "14";
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    public void updateCardStatus() {
        // A fresh item is built on each call, carrying the card number from the intent and the
        // code chosen in the dialog.
        cardlistObject = new CardList();
        cardlistObject.setCaNo(caNumber);
        cardlistObject.setCurrStatus(statusToChange);
        if (list_cards.size() > 0)
            list_cards.clear();
        list_cards.add(cardlistObject);
        // With no connection nothing is sent and only a toast appears; the progress dialog is
        // never opened on that path.
        if (NetworkUtility.checkInternetConn(CardDetailActivity.this)) {
            // The progress dialog stays up until one of the callbacks below closes it through
            // pauseProgressDialog.
            DialogUtility.showProgressDialog(CardDetailActivity.this, false, "Please wait...");
            // Retrofit on Android delivers both callbacks on the main thread, so they can update
            // views and open dialogs directly.
            apiInterface.doUpdateCard(new UpdateCardStatusRequest(list_cards, loginID)).enqueue(new Callback<List<UpdateCardStatusResponse>>() {
                @Override
                public void onResponse(Call<List<UpdateCardStatusResponse>> call, Response<List<UpdateCardStatusResponse>> response) {
                    // Only the first element of the response list is read. A success message opens
                    // a dialog that leads to card management, and it broadcasts
                    // "UpdatePrimaryCardStatus" for listeners. A failure message, neither message,
                    // or an empty or missing body opens a dialog that only closes.
                    if (response != null) {
                        try {
                            if (response.body().get(0).getSucMsg() != null) {
                                // Tag 1 makes the OK button return to MainActivity; the broadcast
                                // below is sent as soon as the dialog opens, not when OK is
                                // pressed.
                                showdialog(response.body().get(0).getSucMsg(), 1);
                                Intent intent = new Intent("UpdatePrimaryCardStatus");
                                sendBroadcast(intent);
                            } else if (response.body().get(0).getFailMsg() != null) {
                                showdialog(response.body().get(0).getFailMsg(), 0);
                            } else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                            }
                            // The progress dialog is closed only after the result dialog has been
                            // opened, in both the normal path and the catch path.
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showdialog(getResources().getString(R.string.error_occured), 0);
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<UpdateCardStatusResponse>> call, Throwable t) {
                    // A network or conversion failure is only logged and the progress dialog
                    // removed; the user sees no message and the done button stays enabled for
                    // another try.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * tag 1 means success, and OK then goes back to MainActivity, which shows card management. Any
     * other tag only dismisses the dialog.
     */
    public void showdialog(String msg, final int tag) {
        // Uses the framework AlertDialog and keeps it in a field so that the OK handler can
        // dismiss it; each call replaces the field with a new dialog.
        alertDialog = new AlertDialog.Builder(CardDetailActivity.this).create();
        alertDialog.setTitle("Update Status Of Card");
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                    // CLEAR_TOP with SINGLE_TOP closes every activity above an existing
                    // MainActivity and hands the intent to that instance rather than creating a
                    // new one; if none exists, a new MainActivity starts on top.
                    Intent intent = new Intent(CardDetailActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }
}
