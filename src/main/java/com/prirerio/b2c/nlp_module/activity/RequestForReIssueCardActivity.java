/*
 * Shows one card chosen for reissue and sends the reissue request for it. onCreate reads the
 * customer number from SharedPreference and the card number and status from the starting intent.
 * showReissuedCardList then asks the server for the card details, fills the labels and keeps the
 * total amount and the card list in fields. Once remarks are typed, the reissue button calls
 * requestReissueCard, which sends those stored fields with the remarks, so the list reply must
 * have been handled for the request to carry the cards and the amount. showdialog reports the
 * result and closes the screen only on success.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.CardListForReissue;
import com.prirerio.b2c.nlp_module.bean.CardListNew;
import com.prirerio.b2c.nlp_module.bean.ReIssueCardRequest;
import com.prirerio.b2c.nlp_module.bean.ReIssueCardResponse;
import com.prirerio.b2c.nlp_module.bean.ShowReissuanceCardListRequest;
import com.prirerio.b2c.nlp_module.bean.ShowReissuanceCardListResponse;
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

public class RequestForReIssueCardActivity extends AppCompatActivity {


    Toolbar toolbar;

    SharedPreference share;


    /**
     * Customer number read from SharedPreference in onCreate and sent as the login id in both
     * requests; it stays empty until then.
     */
    String loginID ="";
    AlertDialog alertDialog;
    ApiInterface apiInterface;
    TextView tv_card_no,tv_name_on_card,tv_card_type,tv_card_balance,tv_user_type,tv_loyalty_card_balnace;

    /**
     * Holds the reply of the card list call; entries without a card number are removed from it as
     * they are read.
     */
    public List<ShowReissuanceCardListResponse> list_cards = new ArrayList<>();
    /**
     * Cards sent with the reissue request; it stays empty until the list reply is handled, so a
     * reissue sent before then carries no cards.
     */
    List<CardListForReissue> list_reissue_cards = new ArrayList<>();
    List<CardListNew> list_of_cards_for_request = new ArrayList<>();

    Button btn_reissue;
    CardListNew cardListNew;
    String caNumber;
    String currStatus;
    String payMod="";
    String cardPreference="";
    String remarks="";
    /**
     * Total amount taken from the reply entry that has no card number; it stays null if no such
     * entry came, and requestReissueCard then sends 0.
     */
    String totAmt;
    EditText et_remarks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_show_reisuance_card_list);

        share = SharedPreference.getInstance(RequestForReIssueCardActivity.this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //header,logo loading
        setSupportActionBar(toolbar);

        getSupportActionBar().setLogo(R.drawable.smartdrive);

        getSupportActionBar().setDisplayUseLogoEnabled(false);

        // Enable Home/back arrow, and its click
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_card_no = (TextView) findViewById(R.id.tv_card_no);
        tv_name_on_card = (TextView) findViewById(R.id.tv_name_on_card);
        tv_card_type = (TextView) findViewById(R.id.tv_card_type);
        tv_card_balance = (TextView) findViewById(R.id.tv_card_balance);
        tv_user_type = (TextView) findViewById(R.id.tv_user_type);
        tv_loyalty_card_balnace = (TextView) findViewById(R.id.tv_loyalty_card_balnace);

        loginID =share.getValue(SharedPreference.CU_NUMBER_NLP);

        // The card number and status must be read before showReissuedCardList runs, because it
        // builds its request from these two fields.
        caNumber=getIntent().getStringExtra("CaNumber");
        currStatus=getIntent().getStringExtra("currStatus");
        showReissuedCardList();
        btn_reissue =(Button)findViewById(R.id.btn_reissue);
        et_remarks =(EditText)findViewById(R.id.et_remarks);

        btn_reissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // Only a non-empty remarks field sends the request; the text is trimmed later in
                  // requestReissueCard.
                  if (et_remarks.getText().length() !=0){
                      requestReissueCard();
                  }else{
                      Toast.makeText(RequestForReIssueCardActivity.this, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                  }
            }
        });

    }

    /**
     * Wraps the card number and status into a one-entry list and posts it with the login id. On
     * reply, the entry without a card number gives totAmt and the others fill the labels. With no
     * connection only a toast is shown and nothing is fetched.
     */
    public void showReissuedCardList() {

        cardListNew =new CardListNew();
        cardListNew.setCaNo(caNumber);
        cardListNew.setCurrStatus(currStatus);
        list_of_cards_for_request = new ArrayList<>();
        if(list_of_cards_for_request.size() >0){
            list_of_cards_for_request.clear();
        }
        list_of_cards_for_request.add(cardListNew);

        if (NetworkUtility.checkInternetConn(RequestForReIssueCardActivity.this)) {
            DialogUtility.showProgressDialog(RequestForReIssueCardActivity.this, true, "Please wait");
            // enqueue returns at once; Retrofit runs the callbacks later on the main thread, which
            // lets them set the labels directly.
            apiInterface.showReIssueCardList(new ShowReissuanceCardListRequest(list_of_cards_for_request,loginID)).enqueue(new Callback<List<ShowReissuanceCardListResponse>>() {
                @Override
                public void onResponse(Call<List<ShowReissuanceCardListResponse>> call, Response<List<ShowReissuanceCardListResponse>> response) {
                    if (response != null) {
                        try {

                            list_cards = response.body();

                            // Example: for [total entry, card X] the loop removes the total at i=0
                            // and steps i back to -1, so the next pass at i=0 reaches card X. When
                            // several cards come back, the labels end up with the values of the
                            // last one.
                            for(int i =0;i<list_cards.size();i++){

                                // An entry without a card number carries the total amount
                                if(list_cards.get(i).getCaNo() == null){
                                    totAmt =list_cards.get(i).getTotAmt();
                                    list_cards.remove(i);
                                    // the next entry moved into slot i
                                    i--;
                                     }else {

                                    tv_card_no.setText(list_cards.get(i).getCaNo());
                                    tv_name_on_card.setText(list_cards.get(i).getNameOnCard());
                                    tv_card_type.setText(list_cards.get(i).getCardType());
                                    tv_card_balance.setText(list_cards.get(i).getCardBalance());
                                    tv_user_type.setText(list_cards.get(i).getUserType());
                                    tv_loyalty_card_balnace.setText(list_cards.get(i).getLoyaltyCardBalance());

                                   }
                            }

                            // The filtered list is kept as the payload for requestReissueCard; the
                            // cast goes through Object, so the elements are neither checked nor
                            // converted here.
                            list_reissue_cards = (ArrayList<CardListForReissue>) (Object) (list_cards);

                            DialogUtility.pauseProgressDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<ShowReissuanceCardListResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }

            });
        } else {
            Toast.makeText(RequestForReIssueCardActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the request from loginID, a fixed payment mode and card preference, the trimmed
     * remarks, totAmt and the card list kept by showReissuedCardList, then reports the first reply
     * entry through showdialog.
     */
    public void requestReissueCard() {

        // Example: a list reply with no total entry leaves totAmt null, so "0" is sent as the
        // amount.
        if(totAmt== null || totAmt.isEmpty()){
            totAmt ="0";
        }
        payMod ="";
        cardPreference="V";
        remarks=et_remarks.getText().toString().trim();

        if (NetworkUtility.checkInternetConn(RequestForReIssueCardActivity.this)) {
            DialogUtility.showProgressDialog(RequestForReIssueCardActivity.this, true, "Please wait...");
            apiInterface.requestReissueCard(new ReIssueCardRequest(loginID,payMod,cardPreference,remarks,totAmt,list_reissue_cards)).enqueue(new Callback<List<ReIssueCardResponse>>() {
                @Override
                public void onResponse(Call<List<ReIssueCardResponse>> call, Response<List<ReIssueCardResponse>> response) {
                    if (response != null) {

                        try {
                            DialogUtility.pauseProgressDialog();

                            // Only the first reply entry is read: a success message wins over a
                            // failure message, and with neither the generic error text is shown.
                            if(response.body().get(0).getSucMsg() !=null){
                                showdialog(response.body().get(0).getSucMsg(),1);
                            }else if(response.body().get(0).getFailMsg() !=null){
                                showdialog(response.body().get(0).getFailMsg(),0);
                            }else {
                                showdialog(getResources().getString(R.string.error_occured),0);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<ReIssueCardResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }

            });
        } else {
            Toast.makeText(RequestForReIssueCardActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the message with one OK button. Tag 1 dismisses the dialog and closes the activity,
     * and any other tag only dismisses it. The dialog is kept in alertDialog so the listener can
     * reach it.
     */
    public void showdialog(String message, final int tag)
    {
        alertDialog = new AlertDialog.Builder(RequestForReIssueCardActivity.this).create();
        alertDialog.setTitle("Reissue Card");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1)
                {
                    alertDialog.dismiss();
                    finish();
                }
                else
                {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }
}
