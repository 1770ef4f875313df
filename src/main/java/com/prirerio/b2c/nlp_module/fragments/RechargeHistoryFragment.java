/*
 * Shows a recharge history list for the ID stored under SharedPreference.CU_NUMBER_NLP, limited to
 * a date range the user picks. Tapping either date field opens a picker. Once both fields hold
 * text, getRechargeHistoryList converts them to day-abbreviated-month-year form and posts them
 * with loginID through Retrofit. A non-null response body replaces list_recharge_history, and
 * showList either binds it to the RecyclerView or shows the empty-history text. A broadcast with
 * the action "RechargeHistory", registered in onResume, starts the same reload using whatever the
 * date fields hold at that moment.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.RechargeHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryData;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryRequest;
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

public class RechargeHistoryFragment extends Fragment {


    SharedPreference share;

    ApiInterface apiInterface;

    RecyclerView rv_recharge_list;
    protected RecyclerView.LayoutManager layoutManager;
    AlertDialog alertDialog;

    TextView tv_fromdate, tv_todate, tv_no_history;

    /**
     * Read in onCreateView and again in each onResume, so a request uses the stored value from the
     * latest resume.
     */
    String loginID = "";
    String fromDate = "";
    String toDate = "";
    BroadcastReceiver broadcastReceiver;
    RechargeHistoryAdapter rechargeHistoryAdapter;
    /**
     * Replaced as a whole by each non-null response body; showList reads it to decide between the
     * list and the empty-history text.
     */
    public List<RechargeHistoryData> list_recharge_history = new ArrayList<>();
    /**
     * Holds the last converted dates that were sent; they are null when the matching field was
     * empty or could not be parsed.
     */
    String formattedfromDate = "";
    String formattedToDate = "";
    /**
     * Set to today's date each time a picker opens and passed to the dialog as its first
     * selection.
     */
    private int mYear, mMonth, mDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_recharge_history, container, false);

        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        rv_recharge_list = (RecyclerView) view.findViewById(R.id.rv_recharge_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_recharge_list.setLayoutManager(layoutManager);

        tv_fromdate = view.findViewById(R.id.tv_fromdate);
        tv_todate = view.findViewById(R.id.tv_todate);
        tv_no_history = view.findViewById(R.id.tv_no_history);
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // Kept hidden until a response arrives with no items, so the screen starts with neither
        // the list nor the empty message visible.
        tv_no_history.setVisibility(View.GONE);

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
     * Opens a date picker that starts on today and writes the chosen date into textView. The
     * request is only sent from here when the other date field is already filled; otherwise a
     * toast asks for the missing date.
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
                        // DatePicker months count from zero, hence the +1. Picking the 9th of
                        // March writes "9-3-" followed by the year, with no zero padding, which
                        // formatDate still parses.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                + "-" + year);
                        // The text view's id tells which field was just set, so the check looks at
                        // the opposite field.
                        switch (textView.getId()) {
                            case R.id.tv_fromdate:
                                if (!tv_todate.getText().
                                        toString().trim().
                                        equalsIgnoreCase("")) {
                                    getRechargeHistoryList();
                                } else {
                                    Toast.makeText(getActivity(), "Please select To-Date", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case R.id.tv_todate:
                                if (!tv_fromdate.getText().
                                        toString().trim().
                                        equalsIgnoreCase("")) {
                                    getRechargeHistoryList();
                                } else {
                                    Toast.makeText(getActivity(), "Please select From-Date", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, mYear, mMonth, mDay);
        // Caps the picker at the current moment, so no future day can be chosen for either field.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read so that a value stored while the fragment was paused is used by
        // broadcast-triggered reloads.
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // A new receiver is created on each resume, and the field keeps only the latest one;
        // onDestroy unregisters that stored instance.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intentIs) {
                getRechargeHistoryList();
            }
        };

        IntentFilter intentFilter = new IntentFilter("RechargeHistory");
        // Registers on the host activity, so the receiver fires only while that activity's
        // registration lasts.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onResume never ran, so there is nothing to unregister.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Reads both date fields, converts them with formatDate and sends them with loginID. The
     * progress dialog stays open until a callback closes it. An empty field turns into a null date
     * in the request.
     */
    public void getRechargeHistoryList() {
        String frm_date = tv_fromdate.getText().toString().trim();
        String to_date = tv_todate.getText().toString().trim();

        formattedfromDate = formatDate(frm_date);
        formattedToDate = formatDate(to_date);

        // When offline no request is made and only a toast is shown, so the displayed list keeps
        // its previous content.
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait");

            apiInterface.getReChargeHistory(new RechargeHistoryRequest(loginID, formattedfromDate, formattedToDate)).enqueue(new Callback<List<RechargeHistoryData>>() {
                @Override
                public void onResponse(Call<List<RechargeHistoryData>> call, Response<List<RechargeHistoryData>> response) {
                    try {
                        // A null body, which Retrofit gives for a non-success status, leaves the
                        // current list as it was and shows an error toast.
                        if (response.body() != null) {
                            list_recharge_history = response.body();
                            showList();
                            DialogUtility.pauseProgressDialog();
                        } else {
                            DialogUtility.pauseProgressDialog();
                            Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Any exception while showing the result is logged, and the progress
                        // dialog is still closed so the screen is not left blocked.
                        ex.printStackTrace();
                        DialogUtility.pauseProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<RechargeHistoryData>> call, Throwable t) {
                    // Called for network or conversion errors. It closes the dialog and shows the
                    // error toast, leaving the list unchanged.
                    DialogUtility.pauseProgressDialog();
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts "dd-MM-yyyy" text to "dd-MMM-yyyy", e.g. "5-3-" plus year becomes "05-Mar-" plus
     * year. The month abbreviation is in English whatever the device's language. Returns null when
     * the text cannot be parsed, such as an empty field.
     */
    public String formatDate(String date_new) {
        // Stays null when parsing fails, for example on an empty string, and that null is
        // returned.
        String output_date = null;
        try {
            // The input pattern uses the device's default locale, while the output below is fixed
            // to English month names.
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(date_new);
            output_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output_date;
    }

    public void showList() {
        // An empty response hides the RecyclerView and shows the no-history text instead.
        if (list_recharge_history.size() > 0) {
            rv_recharge_list.setVisibility(View.VISIBLE);
            tv_no_history.setVisibility(View.GONE);
            // A new adapter is built for every load rather than updating the old one.
            rechargeHistoryAdapter = new RechargeHistoryAdapter(getActivity(), list_recharge_history);
            rv_recharge_list.setAdapter(rechargeHistoryAdapter);
        } else {
            tv_no_history.setVisibility(View.VISIBLE);
            rv_recharge_list.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the given text in a one-button alert titled "Recharge History". OK only dismisses it.
     */
    public void showdialog(String ntxt) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Recharge History");
        alertDialog.setMessage(ntxt);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
