/*
 * Lists the customer's disputes for a chosen date range and status. onCreate loads the customer
 * number from shared preferences and wires the toolbar, the swipe refresh, the status label and
 * the two date labels, but fetches nothing. Picking a date sets its label, clears the status and
 * empties the list. Choosing Open or Closed (only once both dates are set) sets status and calls
 * getDisputeList. getDisputeList sends the login id, both dates reformatted by formatDate and the
 * status, then replaces list_disputes with the response. showList then toggles between the
 * RecyclerView and the empty-state text.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.DisputeListAdapter;
import com.prirerio.b2c.nlp_module.bean.DisputeListRequest;
import com.prirerio.b2c.nlp_module.bean.DisputeListResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisputeListActivity extends AppCompatActivity {

    ApiInterface apiInterface;
    DisputeListAdapter disputeListAdapter;
    RecyclerView rv_disputes;
    TextView tv_status;
    TextView tv_fromdate;
    TextView tv_todate;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tv_no_disputes;

    Toolbar toolbar;

    /**
     * Customer number read from shared preferences in onCreate; every list request sends it as the
     * login id.
     */
    String loginID = "";
    String fromDate = "";
    String toDate = "";
    SharedPreference share;
    /**
     * Status code sent with each request: empty until the status dialog sets "O" or "C", and reset
     * to empty whenever a date is picked.
     */
    String status = "";
    /**
     * Order matters: Status_Select preselects index 0, and the dialog's switch matches these exact
     * strings, so renaming an entry means changing its case too.
     */
    String[] StatusString = new String[3];
    int Status_Select = 0;

    /**
     * Replaced by each response body, so an adapter built earlier keeps pointing at the old list
     * until showList builds a new one.
     */
    public List<DisputeListResponse> list_disputes = new ArrayList<DisputeListResponse>();


    protected RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dispute_activity);
        share = SharedPreference.getInstance(this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        rv_disputes = (RecyclerView) findViewById(R.id.rv_dispute_list);
        layoutManager = new LinearLayoutManager(this);
        rv_disputes.setLayoutManager(layoutManager);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_fromdate = (TextView) findViewById(R.id.tv_fromdate);
        tv_todate = (TextView) findViewById(R.id.tv_todate);
        tv_no_disputes = (TextView) findViewById(R.id.tv_no_disputes);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // Starts in the empty state because nothing is fetched in onCreate; data arrives only
        // after a status choice or a swipe refresh.
        tv_no_disputes.setVisibility(View.VISIBLE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //Status Type List
        StatusString[0] = "Select";
        StatusString[1] = "Open";
        StatusString[2] = "Closed";

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusTypeDialog();
            }
        });

        tv_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(tv_fromdate);
            }
        });

        tv_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(tv_todate);
            }
        });

    }

    void refreshItems() {
        // The request is asynchronous, so onItemsLoadComplete runs at once against the current
        // list; the response callback calls showList again when data arrives.
        getDisputeList(loginID);
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        // Rebuild the list and stop the refresh indicator
        showList();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void showList() {
        // A new adapter is built on every non-empty call, which also binds it to whatever list
        // object list_disputes holds at that moment.
        if(list_disputes.size()>0){
            rv_disputes.setVisibility(View.VISIBLE);
            tv_no_disputes.setVisibility(View.GONE);
            disputeListAdapter = new DisputeListAdapter(this, list_disputes);
            rv_disputes.setAdapter(disputeListAdapter);
        }else{
            rv_disputes.setVisibility(View.GONE);
            tv_no_disputes.setVisibility(View.VISIBLE);
        }


    }

    /*Get Dispute List */
    public void getDisputeList(final String loginId) {
        // Both labels hold the d-M-yyyy text written by showDate; an empty or unparsable label
        // gives null from formatDate, and that null goes into the request.
        String srt_from_date = DisputeListActivity.formatDate(tv_fromdate.getText().toString().trim());
        String srt_to_date = DisputeListActivity.formatDate(tv_todate.getText().toString().trim());
        // Without a connection only a toast is shown, no request is made and the current list
        // stays.
        if (NetworkUtility.checkInternetConn(DisputeListActivity.this)) {
            // progress bar
            DialogUtility.showProgressDialog(DisputeListActivity.this, false, "Please wait...");
            Call<List<DisputeListResponse>> call = apiInterface.getDisputeList(new DisputeListRequest(loginId, srt_from_date, srt_to_date, status));
            call.enqueue(new Callback<List<DisputeListResponse>>() {
                @Override
                public void onResponse(Call<List<DisputeListResponse>> call, Response<List<DisputeListResponse>> response) {
                    if (response.body() != null) {
                        try {
                            // Clearing first empties the list object the current adapter holds,
                            // before the field is pointed at the new body.
                            list_disputes.clear();
                            list_disputes = response.body();
                            // The last entry of the response is dropped
                            if (list_disputes.size() > 0) {
                                list_disputes.remove(list_disputes.get(list_disputes.size() - 1));
                            }

                            showList();

                            // Every path through both callbacks hides the progress dialog,
                            // including a null body or an exception while building the list.
                            DialogUtility.pauseProgressDialog();

                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();

                        }
                    } else {
                        DialogUtility.pauseProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<DisputeListResponse>> call, Throwable t) {
                    // stop progressbar
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();


                }
            });

        } else {
            Toast.makeText(DisputeListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /* Show Status Type Dialog*/
    public void showStatusTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Status")
                .setSingleChoiceItems(StatusString, Status_Select, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on any tap; choosing Select leaves status, label and
                        // list unchanged.
                        dialog.cancel();
                        switch (StatusString[which]) {
                            case "Select":
                                dialog.cancel();
                                break;
                            case "Open":
                                // A status is applied only once both dates are set, because the
                                // request needs a date range; otherwise the label and status stay
                                // as they were.
                                if (tv_fromdate.getText().toString().trim().equalsIgnoreCase("") || tv_todate.getText().toString().trim().equalsIgnoreCase("")) {
                                    Toast.makeText(DisputeListActivity.this, "Please enter all fields", Toast.LENGTH_SHORT).show();
                                    dialog.cancel();
                                } else {
                                    // Open maps to the request code "O" and Closed to "C".
                                    status = "O";
                                    tv_status.setText(StatusString[which]);
                                    getDisputeList(loginID);
                                    dialog.cancel();
                                }
                                break;
                            case "Closed":
                                if (tv_fromdate.getText().toString().trim().equalsIgnoreCase("") || tv_todate.getText().toString().trim().equalsIgnoreCase("")) {
                                    Toast.makeText(DisputeListActivity.this, "Please enter all fields", Toast.LENGTH_SHORT).show();
                                    dialog.cancel();
                                } else {
                                    status = "C";
                                    tv_status.setText(StatusString[which]);
                                    getDisputeList(loginID);
                                    dialog.cancel();
                                }
                                break;

                        }

                    }
                });

        builder.show();


    }

    private int mYear, mMonth, mDay;


    /* Show Calendar for selecting a date */
    public void showDate(final TextView textView) {

        // The picker opens on today's date each time, not on the value already in the label.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker's month index is zero-based, so day 5 of index 2 shows as
                        // "5-3-" plus the year; formatDate later parses this single-digit form.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Changing either date clears the status and empties the list, so a status
                        // must be chosen again to fetch with the new range.
                        tv_status.setText("");
                        status = "";
                        if(list_disputes.size() > 0){
                            list_disputes.clear();
                        }
                        showList();

                    }
                }, mYear, mMonth, mDay);
        // Future dates cannot be selected.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    //09-10-2019  change to   09-Oct-2019
    public static String formatDate(String date_new)
    {
        // Stays null when parsing fails, for example on an empty label, so callers receive null
        // rather than an exception.
        String date_to_return = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(date_new);
            // Locale.ENGLISH keeps the month abbreviation in English whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            date_to_return = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date_to_return;
    }
}
