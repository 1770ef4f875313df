/*
 * Feeds a RecyclerView with points-to-cash records, one row each showing points converted, cash
 * accrued and transaction date. onBindViewHolder reads the record at that position from the
 * caller's list and writes all three text views. Only the cash value is parsed and scaled.
 * getItemCount and the bind share the same list reference, so caller changes need a RecyclerView
 * notify call.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.ViewPointToCashResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one points-to-cash record per row. Each of the three fields shows "NA" for a missing or
 * empty value or the literal text "null".
 */
public class ViewPointToCashAdapter extends RecyclerView.Adapter<ViewPointToCashAdapter.ViewInfoHolder> {

    /**
     * Copy of the elements present at construction. Later changes to the caller's list do not
     * reach it.
     */
    public List<ViewPointToCashResponse> newlist = new ArrayList<ViewPointToCashResponse>();
    Context ctx;
    /**
     * Caller's list by reference. It drives both the row count and the bind.
     */
    public List<ViewPointToCashResponse> list;


    public ViewPointToCashAdapter(Context ctx, List<ViewPointToCashResponse> list) {
        this.ctx = ctx;
        this.list = list;
        // A null list throws here, so an empty list must be passed instead.
        this.newlist.addAll(list);
    }

    @NonNull
    @Override
    public ViewInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Not attached here, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_view_point_to_cash, viewGroup, false);
        return new ViewInfoHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewInfoHolder holder, final int i) {

        // Each value is read once into a local, so one record is not fetched again for each check.
        String strPetromileConverted = list.get(i).getPetromilesConverted();
        // The "null" comparison ignores case, so "NULL" also shows NA.
        if (strPetromileConverted == null || strPetromileConverted.equalsIgnoreCase("") || strPetromileConverted.equalsIgnoreCase("null")) {
            holder.tv_petromile_converted.setText("NA");
        } else {
            holder.tv_petromile_converted.setText(strPetromileConverted);
        }
        //Cash Accured
        String strCashAccured = list.get(i).getCashAccured();

        // Cash accrued goes through the same three checks as points converted before it is parsed.
        if (strCashAccured == null || strCashAccured.equalsIgnoreCase("") || strCashAccured.equalsIgnoreCase("null")) {
            holder.tv_cash_accured.setText("NA");
        } else {
            // positive amounts arrive in paise
            double amount = Double.parseDouble(strCashAccured);
            // Positive values are divided by 100. Zero and negatives are left as they are: "12550"
            // shows 125.5, "0" shows 0.0 and "-300" shows -300.0.
            if (amount>0) {
                amount = amount / 100;
            }
            // Double.toString shows at least one decimal place, so "500" appears as 5.0.
            holder.tv_cash_accured.setText(amount+"");
        }

        //Transaction Date
        String strTrasactionDate = list.get(i).getTransactionDate();
        // The date passes through unformatted once it clears the three NA checks.
        if (strTrasactionDate == null || strTrasactionDate.equalsIgnoreCase("") || strTrasactionDate.equalsIgnoreCase("null")) {
            holder.tv_transaction_date.setText("NA");
        } else {
            holder.tv_transaction_date.setText(strTrasactionDate);
        }

    }

    @Override
    public int getItemCount() {
        // Row count comes from list, the same list the bind reads.
        return list.size();
    }


    class ViewInfoHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder and rewritten on every bind, so recycled rows show only their
         * current record.
         */
        TextView tv_cash_accured, tv_petromile_converted, tv_transaction_date;
        LinearLayout ll_card;

        public ViewInfoHolder(View itemView) {
            super(itemView);
            tv_cash_accured = (TextView) itemView.findViewById(R.id.tv_cash_accured);
            tv_petromile_converted = (TextView) itemView.findViewById(R.id.tv_petromile_converted);
            tv_transaction_date = (TextView) itemView.findViewById(R.id.tv_transaction_date);
        }
    }
}
