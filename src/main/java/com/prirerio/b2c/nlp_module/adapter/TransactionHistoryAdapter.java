/*
 * Feeds a RecyclerView with transaction records, one row each. onCreateViewHolder inflates the row
 * layout, ViewInfoHolder finds eleven text views once, and onBindViewHolder copies the matching
 * fields of the record at that position into them. Only the amount is parsed and scaled; the other
 * fields are shown as received. Rows are counted from transction_list, the caller's list held by
 * reference, so caller changes need a RecyclerView notify call.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one transaction per row. Each field falls back to "NA" only when it is null. An empty
 * string passes through and is shown as an empty field, except the amount, which shows "NA" when
 * it is not a number.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewInfoHolder> {
    /**
     * Copy of the elements present at construction. Later changes to the caller's list do not
     * reach it.
     */
    public List<TransactionHistoryResponse> newlist = new ArrayList<TransactionHistoryResponse>();
    Context ctx;
    /**
     * Caller's list by reference. It is the list both the row count and the bind read.
     */
    public List<TransactionHistoryResponse> transction_list;


    /**
     * A null list makes addAll throw, so the caller must pass at least an empty list.
     */
    public TransactionHistoryAdapter(Context ctx, List<TransactionHistoryResponse> transction_list) {
        this.ctx = ctx;
        this.transction_list = transction_list;
        this.newlist.addAll(transction_list);
    }

    @NonNull
    @Override
    public ViewInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_transaction_history, viewGroup, false);
        return new ViewInfoHolder(v);
    }

    /**
     * Each field is set on both the null and non-null paths, so a recycled row never shows a value
     * left over from an earlier record.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewInfoHolder holder, final int i) {

        if (transction_list.get(i).getTranId() != null) {
            holder.tv_tranId.setText(transction_list.get(i).getTranId());
        } else {
            holder.tv_tranId.setText("NA");
        }
        //trnReqType
        if (transction_list.get(i).getTrnReqType() != null) {
            holder.tv_trnReqType.setText(transction_list.get(i).getTrnReqType());
        } else {
            holder.tv_trnReqType.setText("NA");
        }
        //trnAmt
        if (transction_list.get(i).getTrnAmt() != null) {
            // Double.parseDouble also accepts forms such as "1e4" or " 100 ", so those show as
            // numbers rather than NA.
            try {
                // positive amounts arrive in paise
                double amount = Double.parseDouble(transction_list.get(i).getTrnAmt());
                // Worked example: "12550" shows 125.5. "0" and "-300" show 0.0 and -300.0, undivided.
                // An empty or non-numeric amount shows "NA".
                if (amount>0) {
                    amount = amount / 100;
                }
                // Shown through Double.toString. For example, "12500" shows 125.0, and
                // "2000000000" shows 2.0E7 after division by 100.
                holder.tv_trnAmt.setText(amount + "");
            } catch (NumberFormatException e) {
                // A value that does not parse, including the empty string, shows NA and the rest
                // of the row still binds.
                holder.tv_trnAmt.setText("NA");
            }
        } else {
            holder.tv_trnAmt.setText("NA");
        }
        //trnTime
        if (transction_list.get(i).getTrnTime() != null) {
            // Time and date are shown as received, with no parsing or reformatting.
            String date_time = transction_list.get(i).getTrnTime();
            holder.tv_trnTime.setText(date_time);
        } else {
            holder.tv_trnTime.setText("NA");
        }
        //trnDate
        if (transction_list.get(i).getTrnDate() != null) {
            holder.tv_trnDate.setText(transction_list.get(i).getTrnDate());
        } else {
            holder.tv_trnDate.setText("NA");
        }
        //statusDesc
        if (transction_list.get(i).getStatusDesc() != null) {
            holder.tv_statusDesc.setText(transction_list.get(i).getStatusDesc());
        } else {
            holder.tv_statusDesc.setText("NA");
        }
        //payMode
        if (transction_list.get(i).getPayMode() != null) {
            holder.tv_payMode.setText(transction_list.get(i).getPayMode());
        } else {
            holder.tv_payMode.setText("NA");
        }
        //custName
        if (transction_list.get(i).getCustName() != null) {
            holder.tv_custName.setText(transction_list.get(i).getCustName());
        } else {
            holder.tv_custName.setText("NA");
        }
        //mobile
        if (transction_list.get(i).getMobile() != null) {
            holder.tv_mobile.setText(transction_list.get(i).getMobile());
        } else {
            holder.tv_mobile.setText("NA");
        }
        //caNO
        if (transction_list.get(i).getCaNo() != null) {
            holder.tv_caNo.setText(transction_list.get(i).getCaNo());
        } else {
            holder.tv_caNo.setText("NA");
        }
        //lPoints
        if (transction_list.get(i).getLPoints() != null) {
            holder.tv_lPoints.setText(transction_list.get(i).getLPoints());
        } else {
            holder.tv_lPoints.setText("NA");
        }

    }

    @Override
    public int getItemCount() {
        // Size of transction_list, not newlist.
        return transction_list.size();
    }


    class ViewInfoHolder extends RecyclerView.ViewHolder {

        TextView tv_tranId, tv_trnReqType, tv_trnAmt, tv_trnTime, tv_trnDate, tv_statusDesc;
        /**
         * Each holder keeps its views for its whole life, and the bind writes every one of them
         * each time.
         */
        TextView tv_payMode, tv_custName, tv_mobile, tv_caNo, tv_lPoints;

        public ViewInfoHolder(View itemView) {
            super(itemView);
            // A missing id in the row layout leaves the field null, which makes the bind throw on
            // setText.
            tv_tranId = (TextView) itemView.findViewById(R.id.tv_tranId);
            tv_trnReqType = (TextView) itemView.findViewById(R.id.tv_trnReqType);
            tv_trnAmt = (TextView) itemView.findViewById(R.id.tv_trnAmt);
            tv_trnTime = (TextView) itemView.findViewById(R.id.tv_trnTime);
            tv_trnDate = (TextView) itemView.findViewById(R.id.tv_trnDate);
            tv_statusDesc = (TextView) itemView.findViewById(R.id.tv_statusDesc);
            tv_payMode = (TextView) itemView.findViewById(R.id.tv_payMode);
            tv_custName = (TextView) itemView.findViewById(R.id.tv_custName);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_caNo = (TextView) itemView.findViewById(R.id.tv_caNo);
            tv_lPoints = (TextView) itemView.findViewById(R.id.tv_lPoints);

        }
    }
}
