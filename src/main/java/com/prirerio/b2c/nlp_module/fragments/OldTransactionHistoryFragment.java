/*
 * Lets the user pick a from-date and a to-date, then fetches that range's transaction records for
 * the logged-in customer number and lists them in a RecyclerView. Each date pick through
 * showDate() writes the date text into its TextView and, once both fields are filled, calls
 * getTransactionHistoryList(); a swipe-to-refresh does the same with the dates already shown. The
 * request is sent asynchronously, and its callback stores the reply in list_transaction_history,
 * then either shows a server message in a dialog next to the empty-history text, or drops records
 * with no transaction id and draws the rest through showList().
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.OldTransactionHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.OldTransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.OldTransactionHistoryResponse;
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

public class OldTransactionHistoryFragment extends Fragment {

    RecyclerView rv_transaction_list;
    OldTransactionHistoryAdapter transactionHistoryAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    SharedPreference share;
    ApiInterface apiInterface;
    String loginID = "";
    String fromDate = "";
    String toDate = "";
    TextView tv_fromdate, tv_todate, tv_no_history;
    AlertDialog alertDialog;

    /**
     * Reset to today's date on each showDate() call and passed as the picker's starting date;
     * nothing else reads them.
     */
    private int mYear, mMonth, mDay;
    /**
     * Replaced by each response body; an error reply without one leaves it as it was. showList()
     * reads it, so it holds the result of the last fetch until the next one finishes.
     */
    public List<OldTransactionHistoryResponse> list_transaction_history = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ui_old_trasaction_history, container, false);
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        rv_transaction_list = (RecyclerView) view.findViewById(R.id.rv_transaction_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_transaction_list.setLayoutManager(layoutManager);
        tv_fromdate = (TextView) view.findViewById(R.id.tv_fromdate);
        tv_todate = (TextView) view.findViewById(R.id.tv_todate);
        tv_no_history = (TextView) view.findViewById(R.id.tv_no_history);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Customer number read once when the view is built and sent as the login id in every
        // history request.
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);
        tv_no_history.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        tv_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate(tv_fromdate);
            }
        });
        tv_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate(tv_todate);
            }
        });

        return view;
    }


    /**
     * Swipe-to-refresh entry point; it refetches with whatever dates the two TextViews show, so
     * with a date still empty formatDate() yields null for it.
     */
    void refreshItems() {
        // Load items
        getTransactionHistoryList();
    }

    /**
     * Draws the current list and stops the refresh spinner. The response callback calls it before
     * replacing the list, so this draw shows the previous result; the new one is drawn later in
     * the same callback.
     */
    void onItemsLoadComplete() {
        showList();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens a date picker on today for either date field; the callback tells the chosen field
     * apart by its view id.
     */
    public void showDate(final TextView textView) {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // The month from the picker counts from zero, hence +1; day 5 of the first month
                // gives "5-1-" and the year, unpadded, which formatDate()'s dd-MM-yyyy pattern
                // still parses.
                textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                // A fetch starts only when the other field already holds text; otherwise a toast
                // asks for it, so the first of the two picks never queries.
                switch (textView.getId()) {
                    case R.id.tv_fromdate:
                        if (!tv_todate.getText().toString().trim().equalsIgnoreCase("")) {
                            getTransactionHistoryList();
                        } else {
                            Toast.makeText(getActivity(), "Please select To-Date", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.tv_todate:
                        if (!tv_fromdate.getText().toString().trim().equalsIgnoreCase("")) {
                            getTransactionHistoryList();
                        } else {
                            Toast.makeText(getActivity(), "Please select From-Date", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }

            }
        }, mYear, mMonth, mDay);


        // Blocks picking any day after now.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Reads both date fields, converts them to the dd-MMM-yyyy form the request carries, and posts
     * one request; the reply is handled in Retrofit's callback.
     */
    public void getTransactionHistoryList() {
        String fromDateText = tv_fromdate.getText().toString().trim();
        String toDateText = tv_todate.getText().toString().trim();
        String formattedFromDate = formatDate(fromDateText);
        String formattedToDate = formatDate(toDateText);
        // Without a connection no request is made; only a toast shows and the refresh spinner is
        // stopped.
        if (NetworkUtility.checkInternetConn(getActivity())) {
            // The progress dialog is shown as not cancelable, so it must be dismissed on every
            // path. The failure callback, the catch and both branches on the body call
            // pauseProgressDialog().
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");
            Call<List<OldTransactionHistoryResponse>> transactionHistory = apiInterface.getOldTransactionHistory(new OldTransactionHistoryRequest(loginID, formattedFromDate, formattedToDate));
            transactionHistory.enqueue(new Callback<List<OldTransactionHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<OldTransactionHistoryResponse>> call, Response<List<OldTransactionHistoryResponse>> response) {

                    try {
                        onItemsLoadComplete();
                        if (response.body() != null) {
                            list_transaction_history = response.body();
                            // A non-null message on the first element marks the reply as a notice
                            // rather than records: the list is hidden, the empty-history text
                            // shown and the message put in a dialog.
                            if (!list_transaction_history.isEmpty() && list_transaction_history.get(0).getMessage() != null) {
                                tv_no_history.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                showdialog(response.body().get(0).getMessage());
                            } else {
                                if (list_transaction_history.isEmpty() || list_transaction_history.get(0).getMessage() == null) {
                                    // Drops entries with no transaction id, editing the response
                                    // body in place. With ids [a, null, null, b], at i=1 the
                                    // remove gives [a, null, b] and i-- makes the next pass check
                                    // index 1 again, leaving [a, b].
                                    for (int i = 0; i < list_transaction_history.size(); i++) {
                                        if (list_transaction_history.get(i).getTranId() == null) {
                                            list_transaction_history.remove(i);
                                            // Re-check the element that shifted into this index
                                            i--;
                                        }
                                    }
                                    // Shows the filtered list, or the empty-history text if every
                                    // entry was dropped.
                                    showList();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                }

                            }
                            DialogUtility.pauseProgressDialog();
                        } else {
                            DialogUtility.pauseProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtility.pauseProgressDialog();
                    }

                }

                @Override
                public void onFailure(Call<List<OldTransactionHistoryResponse>> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                    // Stops the spinner here because onItemsLoadComplete() is not reached on
                    // failure.
                    mSwipeRefreshLayout.setRefreshing(false);
                    DialogUtility.pauseProgressDialog();

                }
            });

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Turns "dd-MM-yyyy" text into "dd-MMM-yyyy", e.g. day 7, month 3 gives "07-" plus that
     * month's short name, in English whatever the device's language.
     * Returns null if parsing fails.
     */
    public String formatDate(String date_new) {

        String finalString = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(date_new);
            finalString = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return finalString;

    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so the RecyclerView shows
     * the list object the field points to at that moment.
     */
    public void showList() {
        if (list_transaction_history.size() > 0) {
            rv_transaction_list.setVisibility(View.VISIBLE);
            tv_no_history.setVisibility(View.GONE);
            transactionHistoryAdapter = new OldTransactionHistoryAdapter(getActivity(), list_transaction_history);
            rv_transaction_list.setAdapter(transactionHistoryAdapter);
        } else {
            tv_no_history.setVisibility(View.VISIBLE);
            rv_transaction_list.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the dialog in a field so the OK listener can dismiss it; each call replaces the field
     * with a new dialog.
     */
    public void showdialog(String message) {

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Old Transaction History");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
