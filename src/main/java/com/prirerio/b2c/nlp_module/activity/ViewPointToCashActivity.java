/*
 * Shows the customer's loyalty point balance with a list of entries from the server, and converts
 * an entered number of points to cash. onCreate shows the balance stored in SharedPreference at
 * once. getViewPointToCash then fetches the list, writes the new balance into the label and back
 * into SharedPreference, and showList fills the RecyclerView. The convert button hides the
 * keyboard and calls converPointToCash, which checks the entry against the balance read from the
 * label before posting it. showdialog reports the result and closes the screen after a success.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.ViewPointToCashAdapter;
import com.prirerio.b2c.nlp_module.bean.ConvertPointToCashRequest;
import com.prirerio.b2c.nlp_module.bean.ConvertPointToCashResponse;
import com.prirerio.b2c.nlp_module.bean.ViewPointToCashRequest;
import com.prirerio.b2c.nlp_module.bean.ViewPointToCashResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPointToCashActivity extends AppCompatActivity implements View.OnClickListener{

    RecyclerView rv_cash_points_list;
    protected RecyclerView.LayoutManager layoutManager;
    TextView tv_no_points_available,tv_loyalty_points;
    EditText et_convert_to_cash;

    Button btn_convert;
    String loginID ="";
    Toolbar toolbar;
    RelativeLayout bottom_layout;
    SharedPreference sharedPreference;
    ViewPointToCashAdapter viewPointToCashAdapter;

    /**
     * Holds the reply of the list call; showList removes its first entry, which carries the
     * balance, and hands the rest to the adapter.
     */
    List<ViewPointToCashResponse> list_view_points_to_cash = new ArrayList<>();
    List<ViewPointToCashResponse> new_list= new ArrayList<>();

    ApiInterface apiInterface;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_view_point_to_cash);

        sharedPreference=SharedPreference.getInstance(ViewPointToCashActivity.this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        rv_cash_points_list =(RecyclerView)findViewById(R.id.rv_cash_points_list);
        layoutManager = new LinearLayoutManager(ViewPointToCashActivity.this);
        rv_cash_points_list.setLayoutManager(layoutManager);

        tv_no_points_available =(TextView)findViewById(R.id.tv_no_points_available);
        tv_loyalty_points =(TextView)findViewById(R.id.tv_loyalty_points);
        et_convert_to_cash =(EditText)findViewById(R.id.et_convert_to_cash);
        // These views must be found before getViewPointToCash below, which sets bottom_layout
        // visible and whose reply writes the labels and the list.
        bottom_layout =(RelativeLayout)findViewById(R.id.bottom_layout);
        btn_convert =(Button)findViewById(R.id.btn_convert);

        loginID=sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);

        tv_no_points_available.setVisibility(View.GONE);
        // The stored balance is shown until the list reply replaces it, so the convert check still
        // has a figure if that call fails.
        tv_loyalty_points.setText(sharedPreference.getValue(SharedPreference.AVAILABLE_PETROMILES));

        btn_convert.setOnClickListener(this);

        // The call is asynchronous and its callbacks reach the main thread only after onCreate
        // returns, so setting up the toolbar after it is still in time.
        getViewPointToCash();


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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is inflated with its notification item hidden; returning true lets
        // the menu show.
        MenuItem notification = menu.findItem(R.id.notification_icon);
        notification.setVisible(false);
        return true;
    }

    @Override
    public void onClick(View v) {

        // Only the convert button is registered with this listener.
        switch (v.getId()){
            case R.id.btn_convert:
                 Utils.hideKeyboard(ViewPointToCashActivity.this);
                 converPointToCash();
                break;

        }

    }

    /*point to cash calling*/
    public void converPointToCash(){

        // Reads the entered points, checks them and posts them with the login id; the raw text,
        // not the parsed number, goes into the request.
        int petromiles=0;
        String enter_petromiles = et_convert_to_cash.getText().toString().trim();

        // An empty entry shows a toast and leaves petromiles at 0, which the check below also
        // rejects.
        if(enter_petromiles.equalsIgnoreCase(null) || enter_petromiles.equalsIgnoreCase("")){
            Toast.makeText(ViewPointToCashActivity.this,"Please Enter Petromiles",Toast.LENGTH_SHORT).show();
        }else{
            petromiles= Integer.parseInt(enter_petromiles);
        }
        // The balance is read back from the label, which holds either the stored value or
        // LPointsBal. An empty label (no balance known yet) counts as 0, and decimals are cut off.
        String balance = tv_loyalty_points.getText().toString().trim();
        int totPetromiles = balance.isEmpty() ? 0 : (int) Double.parseDouble(balance);

        // Example: with the label at "120.75" the balance is 120, so 0 is rejected, 121 gives
        // Insufficient Petromiles, and 120 is sent. With no connection only a toast is shown.
        if(petromiles <=0){

            Toast.makeText(ViewPointToCashActivity.this,"Petromiles should be greater than 0",Toast.LENGTH_SHORT).show();

        }else  if(petromiles >totPetromiles){
            Toast.makeText(ViewPointToCashActivity.this,"Insufficient Petromiles",Toast.LENGTH_SHORT).show();

        }else{

            if (NetworkUtility.checkInternetConn(ViewPointToCashActivity.this)) {
                DialogUtility.showProgressDialog(ViewPointToCashActivity.this, false, "Please wait...");
                apiInterface.convertPointtoCash(new ConvertPointToCashRequest(loginID,enter_petromiles)).enqueue(new Callback<List<ConvertPointToCashResponse>>() {
                    @Override
                    public void onResponse(Call<List<ConvertPointToCashResponse>> call, Response<List<ConvertPointToCashResponse>> response) {
                        if (response != null) {
                            try {

                                // Only the first reply entry is read: a success status comes
                                // before an error status, and with neither the generic error text
                                // is shown.
                                ConvertPointToCashResponse convertPointToCashResponse = response.body().get(0);

                                if(convertPointToCashResponse.getSuccessStatus() != null){
                                    // A success message ends the screen once OK is pressed, and an
                                    // error message keeps the screen open. Only a success hides the
                                    // list area, as the screen then closes.
                                    bottom_layout.setVisibility(View.GONE);
                                    showdialog(convertPointToCashResponse.getSuccessStatus(),1);

                                }else if(convertPointToCashResponse.getErrorStatus() != null){
                                    showdialog(convertPointToCashResponse.getErrorStatus(),0);
                                }else {
                                    showdialog(getResources().getString(R.string.error_occured),0);
                                }

                                // The progress dialog ends after the result dialog is shown; any
                                // exception, such as one from a null body, also ends it and shows
                                // nothing else.
                                DialogUtility.pauseProgressDialog();

                            }catch (Exception e){
                                e.printStackTrace();
                                DialogUtility.pauseProgressDialog();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<List<ConvertPointToCashResponse>> call, Throwable t) {
                        Log.e("DataMap", t.toString());
                        DialogUtility.pauseProgressDialog();
                    }

                });
            } else {
                Toast.makeText(ViewPointToCashActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Fetches the entries for the login id; the first entry's LPointsBal becomes the shown and
     * stored balance, and showList then handles the whole body.
     */
    public  void getViewPointToCash(){

        bottom_layout.setVisibility(View.VISIBLE);

        if (NetworkUtility.checkInternetConn(ViewPointToCashActivity.this)) {
            DialogUtility.showProgressDialog(ViewPointToCashActivity.this, true, "Please wait...");
            apiInterface.viewPointtoCash(new ViewPointToCashRequest(loginID)).enqueue(new Callback<List<ViewPointToCashResponse>>() {
                @Override
                public void onResponse(Call<List<ViewPointToCashResponse>> call, Response<List<ViewPointToCashResponse>> response) {
                    if (response != null) {
                        try {

                            ViewPointToCashResponse res = response.body().get(0);
                            tv_loyalty_points.setText(res.getLPointsBal());
                            // The stored value is taken back from the label, so the convert check
                            // and the next opening of this screen use the same figure.
                            sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES,tv_loyalty_points.getText().toString().trim());
                            list_view_points_to_cash = response.body();
                            showList();

                    DialogUtility.pauseProgressDialog();
                        }catch (Exception e){
                            // A null body or an empty list throws before the label is set, so the
                            // stored balance stays shown and only the progress dialog ends.
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<ViewPointToCashResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }

            });
        } else {
            Toast.makeText(ViewPointToCashActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the first entry, which holds only the balance, and binds the rest. Example: a reply
     * of three entries gives two rows, and a reply of one entry shows the no-points label instead.
     */
    public  void showList(){

                // The first entry only carries the points balance
                list_view_points_to_cash.remove(list_view_points_to_cash.get(0));

                if(list_view_points_to_cash.size() >0){
                    tv_no_points_available.setVisibility(View.GONE);
                    // A new adapter is made on each call, over the same list object that was just
                    // trimmed.
                    viewPointToCashAdapter = new ViewPointToCashAdapter(ViewPointToCashActivity.this,list_view_points_to_cash);
                    rv_cash_points_list.setAdapter(viewPointToCashAdapter);
                }else{
                    tv_no_points_available.setVisibility(View.VISIBLE);
                }
            }


    /**
     * Shows the result with one OK button. Tag 1 dismisses the dialog and finishes the activity.
     * Any other tag only dismisses it and leaves the entry in place for another try.
     */
    public void showdialog(String message, final int tag)
    {
        alertDialog = new AlertDialog.Builder(ViewPointToCashActivity.this).create();
        alertDialog.setTitle("Convert Point to Cash");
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
