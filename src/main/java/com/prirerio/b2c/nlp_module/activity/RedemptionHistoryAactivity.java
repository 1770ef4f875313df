/*
 * Shows a member's redemption history for a chosen date range, fetched from the NLP API into a
 * RecyclerView. The user picks a From date and a To date with pickers capped at today. Once both
 * text views hold a date, getRedemptionHistoryList converts them with formatDate and enqueues the
 * request; on reply it drops error entries and calls showList, which switches between the list and
 * the empty-state text. Pull-to-refresh reruns the same fetch for the dates currently shown. The
 * login ID is read once when the view is created and reused for every request.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.RedemptionHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.RedemptionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.RedemptionHistoryResponse;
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

/**
 * Extends Fragment, so its views come from onCreateView, and getActivity() supplies the context
 * for dialogs, toasts and the adapter.
 */
public class RedemptionHistoryAactivity extends Fragment {

    RedemptionHistoryAdapter redemptionHistoryAdapter;
    RecyclerView rv_redemption_list;
    protected RecyclerView.LayoutManager layoutManager;
    TextView tv_fromdate, tv_todate, tv_no_history;
    View rootView;
    /**
     * Overwritten with today's date on each showDate call, so the picker always opens on today
     * rather than on the last chosen date.
     */
    private int mYear, mMonth, mDay;
    String loginID = "", fromDate = "", toDate = "";
    SharedPreference share;
    Toolbar toolbar;
    ApiInterface apiInterface;
    /**
     * Replaced by the response body on each fetch that returns one; showList builds a new adapter
     * from it.
     */
    public List<RedemptionHistoryResponse> list_redemption_history = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_redemption_history, container, false);
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        rv_redemption_list = (RecyclerView) rootView.findViewById(R.id.rv_redemption_list);
        layoutManager = new LinearLayoutManager((getActivity()));
        rv_redemption_list.setLayoutManager(layoutManager);
        tv_fromdate = (TextView) rootView.findViewById(R.id.tv_fromdate);
        tv_todate = (TextView) rootView.findViewById(R.id.tv_todate);
        tv_no_history = (TextView) rootView.findViewById(R.id.tv_no_history);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // Read once here, so every later request from this view sends the same login ID.
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // The empty-state text starts hidden, so it shows nothing until the first fetch completes.
        tv_no_history.setVisibility(View.GONE);

        // Pull-to-refresh refetches with whatever is in the date views, even if one is still
        // empty; formatDate then yields null for that date.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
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

        return rootView;
    }

    /**
     * getRedemptionHistoryList only enqueues the call, so onItemsLoadComplete runs before the
     * reply arrives. It renders the list held now and stops the spinner, and the callback calls
     * showList again when the data comes in.
     */
    void refreshItems() {
        getRedemptionHistoryList();
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {

        showList();
        // Stop refresh animation
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens a date picker that starts on today and writes the pick as day-month-year, without zero
     * padding, into the given text view. For example, picking the 5th of the third month shows
     * "5-3-" plus the year, because monthOfYear is zero-based. A fetch starts only when the other
     * date is also filled; otherwise a toast asks for it.
     */
    public void showDate(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                // The text view's id decides which other field must already hold a date.
                int id = textView.getId();
                if (id == R.id.tv_fromdate)
                {
                    if(!tv_todate.getText().toString().trim().equalsIgnoreCase(""))
                    {
                        getRedemptionHistoryList();
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Please select To-Date", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (id == R.id.tv_todate)
                {
                    if(!tv_fromdate.getText().toString().trim().equalsIgnoreCase(""))
                    {
                        getRedemptionHistoryList();
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Please select From-Date", Toast.LENGTH_SHORT).show();
                    }
                }


            }


        }, mYear, mMonth, mDay);
        // Caps the picker at the current time, so neither date can be in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }



    /**
     * Builds a new adapter over the current list on every call rather than notifying an existing
     * one. An empty list hides the RecyclerView and shows the no-history text.
     */
    public void showList() {
        if (list_redemption_history.size() > 0) {
            rv_redemption_list.setVisibility(View.VISIBLE);
            tv_no_history.setVisibility(View.GONE);
            redemptionHistoryAdapter = new RedemptionHistoryAdapter(getActivity(), list_redemption_history);
            rv_redemption_list.setAdapter(redemptionHistoryAdapter);
        } else {
            rv_redemption_list.setVisibility(View.GONE);
            tv_no_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both dates are reformatted from the text views at call time, and an empty or unparsable
     * field becomes null in the request. The progress dialog is closed on every outcome below,
     * including a null body and a failure.
     */
    public void getRedemptionHistoryList() {
        String fDate = formatDate(tv_fromdate.getText().toString().trim());
        String tDate = formatDate(tv_todate.getText().toString().trim());
        if (NetworkUtility.checkInternetConn(getActivity())) {

            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");
            apiInterface.getRedemptionHistory(new RedemptionHistoryRequest(loginID, fDate, tDate)).enqueue(new Callback<List<RedemptionHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<RedemptionHistoryResponse>> call, Response<List<RedemptionHistoryResponse>> response) {

                    if (response.body() != null) {
                        try {
                            // The response list replaces the field, so the removals below change
                            // the body list itself.
                            list_redemption_history = response.body();
                            for(int i = 0; i<list_redemption_history.size(); i++)
                            {
                                // Entries that carry an error message are dropped, so a reply made
                                // only of error entries ends up empty and shows the no-history
                                // text.
                                if(list_redemption_history.get(i).getErrorMessage() != null)
                                {
                                    list_redemption_history.remove(i);
                                    // Re-check the element that shifted into this index
                                    i--;
                                }
                            }
                            showList();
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
                public void onFailure(Call<List<RedemptionHistoryResponse>> call, Throwable t) {
                    // Failures are only logged; the list and its visibility stay as they were
                    // before the call.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            // Without a connection nothing is sent, and the list already on screen stays.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Turns picker text such as "5-3-yyyy" into "05-Mar-yyyy"; the month name is in English whatever
     * the device's language. Returns null when the text fails to parse, including empty text.
     */
    public String formatDate(String date_new) {
        // Stays null if parsing throws, and that null is what gets returned.
        String formattedDate = null;
        try {
            String inputPattern = "dd-MM-yyyy";
            String outputPattern = "dd-MMM-yyyy";
            // Parses with the device's default locale; numeric "dd" and "MM" also accept the
            // single digits the picker writes, such as "5-3".
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            Date date = inputFormat.parse(date_new);
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }








}
