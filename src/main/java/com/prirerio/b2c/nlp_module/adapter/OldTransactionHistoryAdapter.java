/*
 * Displays past transactions, one row per OldTransactionHistoryResponse, with eleven text fields.
 * The holder looks up all eleven TextViews once per inflated row. The bind fills every one of them
 * on each call. This matters because RecyclerView reuses holders, and a field left unset would
 * keep the previous row's text. The amount is the only field that is converted; the others are
 * shown as the response holds them.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.OldTransactionHistoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per past transaction. Every field that is null is shown as "NA", and so is an amount
 * that is not a number.
 */
public class OldTransactionHistoryAdapter extends RecyclerView.Adapter<OldTransactionHistoryAdapter.ViewInfoHolder>  {

    Context ctx;
    /**
     * Only newlist has an initializer here. transction_list is assigned in the constructor, and
     * both binding and the item count read it.
     */
    public List<OldTransactionHistoryResponse> transction_list,newlist = new ArrayList<>();


    /**
     * The given list is kept by reference, so later changes to it show once the caller notifies
     * the adapter. newlist is a separate ArrayList filled once here with the same entries. An
     * empty list gives zero rows, and a null list throws at addAll.
     */
    public OldTransactionHistoryAdapter(Context ctx, List<OldTransactionHistoryResponse> transction_list){

        this.ctx = ctx;
        this.transction_list = transction_list;
        newlist.addAll(transction_list);

    }

    @Override
    public ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_old_transaction_history, parent, false);
        return new ViewInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewInfoHolder holder, final int position) {
        if (transction_list.get(position).getTranId() != null) {
            holder.tv_tranId.setText(transction_list.get(position).getTranId());
        }else {
            holder.tv_tranId.setText("NA");
        }
        if (transction_list.get(position).getTrnReqType() != null) {
            holder.tv_trnReqType.setText(transction_list.get(position).getTrnReqType());
        }else {
            holder.tv_trnReqType.setText("NA");
        }
        if (transction_list.get(position).getTrnAmt() != null) {
            try {
                // Amount text that does not parse as a number, such as an empty string, shows "NA".
                double amount = Double.parseDouble(transction_list.get(position).getTrnAmt());
                // The stored amount is divided by 100 only when it is positive. For example,
                // "12345" shows 123.45 and "250" shows 2.5. Zero and negative values are shown
                // unscaled, so "-500" shows -500.0.
                if (amount>0){
                    amount = amount/100;
                }
                // String concatenation uses Double's default text. Whole results gain a trailing
                // .0, as when "100" gives 1.0, and very large or very small values switch to
                // exponent form.
                holder.tv_trnAmt.setText(""+amount);
            } catch (NumberFormatException e) {
                holder.tv_trnAmt.setText("NA");
            }
        }else {
            holder.tv_trnAmt.setText("NA");
        }
        if (transction_list.get(position).getTrnTime() != null) {
            holder.tv_trnTime.setText(transction_list.get(position).getTrnTime());
        }else {
            holder.tv_trnTime.setText("NA");
        }
        if (transction_list.get(position).getTrnDate() != null) {
            holder.tv_trnDate.setText(transction_list.get(position).getTrnDate());
        }else {
            holder.tv_trnDate.setText("NA");
        }
        if (transction_list.get(position).getStatusDesc() != null) {
            holder.tv_statusDesc.setText(transction_list.get(position).getStatusDesc());
        }else {
            holder.tv_statusDesc.setText("NA");
        }
        if (transction_list.get(position).getPayMode() != null) {
            holder.tv_payMode.setText(transction_list.get(position).getPayMode());
        }else {
            holder.tv_payMode.setText("NA");
        }
        if (transction_list.get(position).getCustName() != null) {
            holder.tv_custName.setText(transction_list.get(position).getCustName());
        }else {
            holder.tv_custName.setText("NA");
        }
        if (transction_list.get(position).getMobile() != null) {
            holder.tv_mobile.setText(transction_list.get(position).getMobile());
        }else {
            holder.tv_mobile.setText("NA");
        }
        if (transction_list.get(position).getCaNo() != null) {
            holder.tv_caNo.setText(transction_list.get(position).getCaNo());
        }else {
            holder.tv_caNo.setText("NA");
        }
        if (transction_list.get(position).getLPoints() != null) {
            holder.tv_lPoints.setText(transction_list.get(position).getLPoints());
        }else {
            holder.tv_lPoints.setText("NA");
        }
    }

    @Override
    public int getItemCount() {

        return transction_list.size();
    }


    class ViewInfoHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-private so onBindViewHolder can set them directly on the holder.
         */
        TextView tv_tranId, tv_trnReqType, tv_trnAmt, tv_trnTime, tv_trnDate, tv_statusDesc, tv_payMode, tv_custName, tv_mobile, tv_caNo, tv_lPoints;


        /**
         * The lookups run once per inflated row, not on each bind. If an id is missing from
         * list_item_old_transaction_history, the matching field stays null and binding that field
         * throws.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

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
