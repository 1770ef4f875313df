/*
 * Shows a transaction history list for the ID stored under SharedPreference.CU_NUMBER_NLP within a
 * user-picked date range, with pull-to-refresh reloading the same range. Picking dates works as in
 * the recharge screen: the request is sent only when both fields hold text. Each successful
 * response is sorted by getTrnDate, newest first. If its first item carries a message, that
 * message is shown in a dialog instead of the list. Otherwise items without a transaction id are
 * dropped and the rest are displayed. Every callback path ends the refresh spinner through
 * onItemsLoadComplete, and the no-internet path ends it directly.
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
import com.prirerio.b2c.nlp_module.adapter.TransactionHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.TrasectionHistoryItem;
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

public class TransactionHistoryFragment extends Fragment {
    SharedPreference share;

    ApiInterface apiInterface;

    RecyclerView rv_transaction_list;
    protected RecyclerView.LayoutManager layoutManager;
    AlertDialog alertDialog;

    TextView tv_fromdate, tv_todate, tv_no_history;

    /**
     * Read once in onCreateView; each request, whether from the pickers or a pull, uses this
     * value.
     */
    String loginID = "";
    String fromDate = "";
    String toDate = "";
    TransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * Replaced by each non-null response body, then sorted and filtered in place before showList
     * reads it.
     */
    public List<TransactionHistoryResponse> list_transaction_history = new ArrayList<>();

    ArrayList<TrasectionHistoryItem> newlist = new ArrayList<>();
    /**
     * Set to today's date each time a picker opens and used as the dialog's first selection.
     */
    private int mYear, mMonth, mDay;

    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_transaction_history_fragment, container, false);

        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        rv_transaction_list = (RecyclerView) view.findViewById(R.id.rv_transaction_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_transaction_list.setLayoutManager(layoutManager);

        tv_fromdate = view.findViewById(R.id.tv_fromdate);
        tv_todate = view.findViewById(R.id.tv_todate);
        tv_no_history = view.findViewById(R.id.tv_no_history);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // Hidden until a load yields no items or a message response.
        tv_no_history.setVisibility(View.GONE);

        // A pull gesture reloads using the dates currently in the two fields, even if they are
        // empty, in which case formatDate yields nulls.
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

    /**
     * Indirection for the swipe gesture; it simply starts the same load the date pickers use.
     */
    void refreshItems() {
        getTransactionHistoryList();
    }

    /**
     * Redraws from list_transaction_history and stops the refresh spinner. It must run on every
     * completed request, or the spinner keeps turning after a pull.
     */
    void onItemsLoadComplete() {
        showList();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens a date picker that starts on today, writes the chosen date as day-month-year text, and
     * sends the request only when the other field is already filled.
     */
    public void showDate(final TextView textView) {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Months from DatePicker count from zero. The 9th of March becomes "9-3-"
                        // plus the year, which formatDate turns into "09-Mar-" plus the year.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                + "-" + year);

                        // The id of the field just set decides which of the two fields must
                        // already hold a date.
                        switch (textView.getId()) {
                            case R.id.tv_fromdate:
                                if (!tv_todate.getText().
                                        toString().trim().
                                        equalsIgnoreCase("")) {
                                    getTransactionHistoryList();
                                } else {
                                    Toast.makeText(getActivity(), "Please select To-Date", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case R.id.tv_todate:
                                if (!tv_fromdate.getText().
                                        toString().trim().
                                        equalsIgnoreCase("")) {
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
        // Limits both fields to dates up to now.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Converts both field texts to the server's date form and posts them with loginID. Conversion
     * failures give null dates rather than stopping the request. The progress dialog opened here
     * is closed by every callback branch.
     */
    public void getTransactionHistoryList() {
        String frm_date = tv_fromdate.getText().toString().trim();
        String to_date = tv_todate.getText().toString().trim();
        String formattedfromDate = formatDate(frm_date);
        String formattedToDate = formatDate(to_date);

        if (NetworkUtility.checkInternetConn(getActivity())) {
            Log.d("transaction_history11", "hist req " + new TransactionHistoryRequest(loginID, formattedfromDate, formattedToDate));
            Log.d("transaction_history11", "hist req " + loginID + " formdate " + formattedfromDate + " todate: " + formattedToDate);
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");

            apiInterface.getTransactionHistory(new TransactionHistoryRequest(loginID, formattedfromDate, formattedToDate)).enqueue(new Callback<List<TransactionHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<TransactionHistoryResponse>> call, Response<List<TransactionHistoryResponse>> response) {
                    try {
                        // Runs before the new body is read, so it redraws the list held from the
                        // previous load and stops the spinner. The new data is drawn later by
                        // showList.
                        onItemsLoadComplete();
                        Log.d("transaction_history11", "hist req " + String.valueOf(response.body()));
                        if (response.body() != null) {
                            list_transaction_history = response.body();

                            // Sorting swaps lhs and rhs, which puts greater getTrnDate values
                            // first. A null date on the receiving side throws, and the catch below
                            // then closes the dialog without redrawing.
                            Collections.sort(list_transaction_history, new Comparator<TransactionHistoryResponse>() {
                                @Override
                                public int compare(TransactionHistoryResponse lhs, TransactionHistoryResponse rhs) {
                                    return rhs.getTrnDate().compareTo(lhs.getTrnDate());
                                }
                            });
                            System.out.println("my list before shorting" + list_transaction_history.size());
                            // A non-null message on the first item, checked after sorting, is
                            // treated as a server notice rather than data. It hides the list and
                            // shows the notice in an alert.
                            if (!list_transaction_history.isEmpty() && (list_transaction_history.get(0).getMessage()) != null) {
                                tv_no_history.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                String item_mmsg = response.body().get(0).getMessage();
                                showdialog(item_mmsg);


                            } else if (list_transaction_history.isEmpty() || list_transaction_history.get(0).getMessage() == null) {

                                // Removes every item whose getTranId is null before display. For
                                // ids A, null, null, B: i=1 removes the first null, steps back,
                                // i=1 removes the second, and i=1 then keeps B, giving A, B.
                                for (int i = 0; i < list_transaction_history.size(); i++) {
                                    if (list_transaction_history.get(i).getTranId() == null) {
                                        list_transaction_history.remove(i);
                                        // step back so the element shifted into this index is checked too
                                        i--;
                                    }
                                }
                                showList();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                            }
                            // Closed only after the list or the notice dialog has been set up.
                            DialogUtility.pauseProgressDialog();
                        } else {
                            // A null body, which Retrofit gives for a non-success status, only
                            // closes the dialog; the list drawn by onItemsLoadComplete above
                            // stays.
                            DialogUtility.pauseProgressDialog();
                        }
                    } catch (Exception ex) {
                        // Any exception during sorting or display is logged, and the progress
                        // dialog is still closed.
                        ex.printStackTrace();
                        DialogUtility.pauseProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<TransactionHistoryResponse>> call, Throwable t) {
                    // Logs the error and redraws the previous list so the spinner stops; no toast
                    // is shown on this path.
                    Log.e("DataMap", t.toString());
                    onItemsLoadComplete();
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            // No callback will run when offline, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public String formatDate(String date_new) {
        // Returns null when the text is not in day-month-year form, such as an empty field.
        String output_date = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(date_new);
            // Month names are fixed to English regardless of the device language, so "09-03-" plus
            // a year becomes "09-Mar-" plus that year.
            output_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output_date;
    }

    public void showList() {
        // An empty list, including one emptied by the null-id filter, shows the no-history text
        // instead.
        if (list_transaction_history.size() > 0) {
            rv_transaction_list.setVisibility(View.VISIBLE);
            tv_no_history.setVisibility(View.GONE);

            // A fresh adapter is created for each load instead of updating the old one.
            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), list_transaction_history);

            rv_transaction_list.setAdapter(transactionHistoryAdapter);

        } else {
            tv_no_history.setVisibility(View.VISIBLE);
            rv_transaction_list.setVisibility(View.GONE);
        }
    }

    public static void reverse(List<TransactionHistoryResponse> data) {
    }

    /**
     * Shows the server's notice text in a one-button alert titled " Transaction History". OK only
     * dismisses it, and the list stays hidden.
     */
    public void showdialog(String ntxt) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(" Transaction History");
        alertDialog.setMessage(ntxt);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
