/*
 * Shows a user's transaction history for a date range picked in two date dialogs, and embeds
 * OldTransactionHistoryFragment in its old_transactions container. Picking either date fetches the
 * history once the other date is also set, and swipe-to-refresh repeats the fetch with whatever
 * dates are on screen. getTransactionHistoryList converts the shown dates with formatDate and
 * posts them with the CU number read from preferences. It then sorts and filters the reply into
 * list_transaction_history, which showList hands to a new TransactionHistoryAdapter. A message on
 * the first reply element is treated as a notice and shown in a dialog instead of the list.
 */
package com.prirerio.b2c.nlp_module.activity;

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
import com.prirerio.b2c.nlp_module.adapter.TransactionHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.TrasectionHistoryItem;
import com.prirerio.b2c.nlp_module.fragments.OldTransactionHistoryFragment;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Fragment, so its views are built in onCreateView, and getActivity supplies the context for
 * dialogs, toasts and preferences.
 */
public class MyTransactionsActivity extends Fragment {

    View view;
    RecyclerView rv_transaction_list;
    protected RecyclerView.LayoutManager layoutManager;
    SharedPreference share;
    TransactionHistoryAdapter transactionHistoryAdapter;
    ApiInterface apiInterface;
    String loginID = "", fromDate = "", toDate = "";
    TextView tv_fromdate, tv_todate, tv_no_history;
    private int mYear, mMonth, mDay;
    /**
     * Replaced entirely by each non-null reply and read by showList. It starts empty, so showList
     * shows the no-history text until data arrives.
     */
    public List<TransactionHistoryResponse> list_transaction_history = new ArrayList<>();
    ArrayList<TrasectionHistoryItem> newlist = new ArrayList<>();
    AlertDialog alertDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.ui_transaction_history_fragment, container, false);
        share = SharedPreference.getInstance(getActivity());
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        rv_transaction_list = (RecyclerView) view.findViewById(R.id.rv_transaction_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_transaction_list.setLayoutManager(layoutManager);

        tv_fromdate = (TextView) view.findViewById(R.id.tv_fromdate);
        tv_todate = (TextView) view.findViewById(R.id.tv_todate);
        tv_no_history = (TextView) view.findViewById(R.id.tv_no_history);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The CU number saved by the login screen is the ID sent with every history request.
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);


        tv_no_history.setVisibility(View.GONE);
        // The older-history fragment is placed into its own container each time this view is
        // created.
        getChildFragmentManager().beginTransaction().replace(R.id.old_transactions, new OldTransactionHistoryFragment()).commit();

        // A pull to refresh fetches again with the dates currently shown. The spinner is stopped
        // by onItemsLoadComplete in both callbacks, or directly in the no-internet branch.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );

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
        return view;
    }


    void refreshItems() {
        getTransactionHistoryList();
    }

    void onItemsLoadComplete() {
        // Update the adapter
        showList();
        // Stop refresh animation
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens a date picker preset to today and capped at today, then writes the chosen date into
     * the tapped view. The view's id decides which other date must already be filled before a
     * fetch runs.
     */
    public void showDate(final TextView textView) {

        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Day and month are written without zero padding, and the month is shifted
                        // from the picker's zero-based index. For example, day 5 of month index 2
                        // becomes 5-3-<year>.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                + "-" + year);

                        // Picking a date fetches only when the opposite date is non-empty;
                        // otherwise a toast asks for that date.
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
                        }
                    }
                }, mYear, mMonth, mDay);


        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    public void getTransactionHistoryList() {
        String fromDate = "", toDate = "";

        fromDate = tv_fromdate.getText().toString().trim();
        toDate = tv_todate.getText().toString().trim();
        // formatDate turns 5-3-<year> into 05-Mar-<year>. An empty view, as on a refresh before
        // both dates are picked, makes it return null, and that null is what gets sent.
        String new_frmdate = formatDate(fromDate);
        String new_todate = formatDate(toDate);

        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");

            Log.d("transaction_history11", "hist req " + String.valueOf(new TransactionHistoryRequest(loginID, new_frmdate, new_todate)));
            Log.d("transaction_history11", "hist req " + loginID + " formdate " + new_frmdate + " todate: " + new_todate);

            // The request body is made of loginID from preferences and the two converted dates.
            Call<List<TransactionHistoryResponse>> getTransactionHistory = apiInterface.getTransactionHistory(new TransactionHistoryRequest(loginID, new_frmdate, new_todate));
            getTransactionHistory.enqueue(new Callback<List<TransactionHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<TransactionHistoryResponse>> call, Response<List<TransactionHistoryResponse>> response) {
                    try {
                        // This runs before the new list is assigned, so it redraws the previous
                        // list and stops the refresh spinner; the new data is drawn further down.
                        onItemsLoadComplete();

                        Log.d("transaction_history", "hist req " + String.valueOf(response.body()));

                        if (response.body() != null) {
                            list_transaction_history = response.body();

                            // Sorts the reply list in place, in descending order of getTrnDate as
                            // that value's compareTo defines it.
                            Collections.sort(list_transaction_history, new Comparator<TransactionHistoryResponse>() {
                                @Override
                                public int compare(TransactionHistoryResponse o1, TransactionHistoryResponse o2) {
                                    return o2.getTrnDate().compareTo(o1.getTrnDate());
                                }
                            });

                            Log.d("transaction_history11", "list size : " + list_transaction_history.size());

                            // A message on the first element after sorting means the server sent a
                            // notice instead of rows. The list is hidden, the no-history text is
                            // shown, and the notice opens in a dialog.
                            if (!list_transaction_history.isEmpty() && list_transaction_history.get(0).getMessage() != null) {
                                tv_no_history.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                showdialog(response.body().get(0).getMessage());

                            } else if (list_transaction_history.isEmpty() || list_transaction_history.get(0).getMessage() == null) {
                                // Rows without a transaction ID are dropped. The index steps back
                                // after each removal so the element that slides into its place is
                                // checked too. For example, IDs [a, null, null, b] leave [a, b].
                                for (int i = 0; i < list_transaction_history.size(); i++) {
                                    if (list_transaction_history.get(i).getTranId() == null) {
                                        list_transaction_history.remove(i);
                                        // Recheck the element shifted into this index
                                        i--;
                                    }
                                }
                                showList();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtility.pauseProgressDialog();

                        } else {
                            DialogUtility.pauseProgressDialog();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                        // Any exception from the body, the sort or a row still closes the progress
                        // dialog here.
                        DialogUtility.pauseProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<TransactionHistoryResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    // A failed call still stops the spinner and redraws the current list.
                    onItemsLoadComplete();
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            // Without a connection no request is made, so the spinner is stopped here directly.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The dialog is kept in a field so the OK handler can dismiss that same instance; each call
     * builds a new one.
     */
    public void showdialog(String message) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(" Transaction History");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public static void reverse(List<TransactionHistoryResponse> array) {
    }

    /**
     * Parses the d-M-yyyy text with pattern dd-MM-yyyy and reformats it with English month
     * abbreviations, so the output does not depend on the device locale. Any parse failure is
     * caught, and null is returned.
     */
    public String formatDate(String date_new) {
        String crnt_date = null;
        try {
            String input = date_new;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(input);
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            input = sdf.format(date);
            crnt_date = input;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return crnt_date;
    }

    /**
     * Builds a new adapter over list_transaction_history on each call rather than updating the old
     * one. An empty list replaces the RecyclerView with the no-history text.
     */
    public void showList() {
        if (list_transaction_history.size() > 0) {
            rv_transaction_list.setVisibility(View.VISIBLE);
            tv_no_history.setVisibility(View.GONE);
            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), list_transaction_history);
            rv_transaction_list.setAdapter(transactionHistoryAdapter);
        } else {
            tv_no_history.setVisibility(View.VISIBLE);
            rv_transaction_list.setVisibility(View.GONE);
        }
    }
}
