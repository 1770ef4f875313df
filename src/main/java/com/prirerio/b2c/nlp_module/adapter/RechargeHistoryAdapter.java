/*
 * Shows recharge history entries as rows of text, one RechargeHistoryData per row. The view
 * lookups happen once per holder, and the texts are filled on every bind. Only the transaction
 * reference, payer VPA and remark fall back to NA when null; the other fields go to setText as the
 * data holds them. One known raw status is replaced with a customer-facing explanation.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryData;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.ViewInfoHolder>  {

    Context ctx;
    /**
     * Only newlist is initialized here. recharge_list is assigned in the constructor and is the
     * list that the bind and the item count read.
     */
    public List<RechargeHistoryData> recharge_list,newlist = new ArrayList<>();


    /**
     * recharge_list keeps the caller's list by reference, while newlist is a separate ArrayList
     * filled with its entries once. A null list throws at addAll.
     */
    public RechargeHistoryAdapter(Context ctx, List<RechargeHistoryData> recharge_list){

        this.ctx = ctx;
        this.recharge_list = recharge_list;
        newlist.addAll(recharge_list);
    }

    @Override
    public ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_recharge_history, parent, false);
        return new ViewInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewInfoHolder holder, final int position) {
        holder.tv_order_no.setText(recharge_list.get(position).getOrderNo());
        holder.tv_payment_type.setText(recharge_list.get(position).getPayType());
        holder.tv_acq_bank.setText(recharge_list.get(position).getAcqBank());
        // The amount text is shown as stored, without the division by 100 that the old-transaction
        // adapter applies.
        holder.tv_amount.setText(recharge_list.get(position).getTrnAmount());
        if (recharge_list.get(position).getTrnRefNo() == null){
            holder.tv_transaction_ref.setText("NA");
        }else {
            holder.tv_transaction_ref.setText(recharge_list.get(position).getTrnRefNo());
        }
        holder.tv_transaction_date.setText(recharge_list.get(position).getTrnDate());
        holder.tv_account_no.setText(recharge_list.get(position).getAccountNo());
        holder.tv_cust_name.setText(recharge_list.get(position).getAccountName());
        if (recharge_list.get(position).getPayVap() == null){
            holder.tv_payer_vpa.setText("NA");
        }else {
            holder.tv_payer_vpa.setText(recharge_list.get(position).getPayVap());
        }
        if (recharge_list.get(position).getRemark() == null){
            holder.tv_remarks.setText("NA");
        }else {
            holder.tv_remarks.setText(recharge_list.get(position).getRemark());
        }
        // The raw status is set first, so it stays visible when the check below does not match or
        // throws.
        String status = recharge_list.get(position).getCurrStatus();
        holder.tv_status.setText(status);


        try {
            // The comparison ignores case, so "PG Request Initiated" matches too. A null status
            // makes toLowerCase throw, and the empty catch keeps the text set above.
            if (status.toLowerCase().equalsIgnoreCase("pg request initiated")){
                holder.tv_status.setText("Transaction is yet to be cleared by customer's bank");
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {

        return recharge_list.size();
    }


    class ViewInfoHolder extends RecyclerView.ViewHolder {

        TextView tv_order_no, tv_payment_type,tv_acq_bank,tv_amount,tv_transaction_date,tv_transaction_ref,tv_account_no,tv_cust_name,
                tv_payer_vpa,tv_petromiles,tv_remarks,tv_status;


        /**
         * The lookups run once per inflated row. If an id is missing from
         * list_item_recharge_history, its field stays null and binding that field throws.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_payment_type = itemView.findViewById(R.id.tv_payment_type);
            tv_acq_bank = itemView.findViewById(R.id.tv_acq_bank);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_transaction_date = itemView.findViewById(R.id.tv_transaction_date);
            tv_transaction_ref = itemView.findViewById(R.id.tv_transaction_ref);
            tv_account_no = itemView.findViewById(R.id.tv_account_no);
            tv_cust_name = itemView.findViewById(R.id.tv_cust_name);
            tv_payer_vpa = itemView.findViewById(R.id.tv_payer_vpa);
            tv_petromiles = itemView.findViewById(R.id.tv_petromiles);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
            tv_status = itemView.findViewById(R.id.tv_status);

        }

    }
}
