/*
 * Lists balance transfer history entries in a RecyclerView, one row per entry, showing account
 * name, account number, petromiles, a card-type label and a cash balance. onBindViewHolder first
 * fills name, number and petromiles from the add-on fields. For "P" the parent flag then replaces
 * name and number with the primary account's values. The cash balance string is read as a count of
 * hundredths and shown divided by 100.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.BalanceTransferHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class BalanceTransferHistoryAdapter extends RecyclerView.Adapter<BalanceTransferHistoryAdapter.ViewInfoHolder> {

    Context ctx;
    public List<BalanceTransferHistoryResponse> history_list;
    public List<BalanceTransferHistoryResponse> newlist = new ArrayList<>();

    public BalanceTransferHistoryAdapter(Context ctx, List<BalanceTransferHistoryResponse> history_list) {
        this.ctx = ctx;
        this.history_list = history_list;
        newlist.addAll(history_list);
   }

    public ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bal_transfer_history, parent, false);
        ViewInfoHolder viewInfoHolder = new ViewInfoHolder(view);
        return viewInfoHolder;
    }

    /**
     * The add-on values set here are what a row shows when the flag is neither "P" nor "C".
     */
    public void onBindViewHolder(ViewInfoHolder holder, final int position) {
         holder.tv_card_name.setText(history_list.get(position).getAddOnAccountName());
         holder.tv_acct_number.setText(history_list.get(position).getAddOnAccountNo());
         holder.tv_petromiles.setText(history_list.get(position).getPetromiles());

        String parentFlag = history_list.get(position).getParentFlag();
        // Only "P" and "C" set the card-type label; "P" switches name and number to the primary
        // account, while petromiles comes from the same getter in every branch.
        switch (parentFlag) {
            case "P":
                holder.tv_card_name.setText(history_list.get(position).getPrimaryAccountName());
                holder.tv_acct_number.setText(history_list.get(position).getPrimaryAccountNo());
                holder.tv_petromiles.setText(history_list.get(position).getPetromiles());
                holder.tv_card_type.setText("Primary Card");
                break;
            case "C":
                holder.tv_card_name.setText(history_list.get(position).getAddOnAccountName());
                holder.tv_acct_number.setText(history_list.get(position).getAddOnAccountNo());
                holder.tv_petromiles.setText(history_list.get(position).getPetromiles());
                holder.tv_card_type.setText("Add-On Card");
                break;
        }

        // Values above zero are divided by 100 and turned into text by string concatenation, so
        // "12345" shows 123.45 and "500" shows 5.0; zero or a negative value shows 0.0.
        double cash_Bal = Double.parseDouble(history_list.get(position).getCashBal());
        if(cash_Bal >0){
            holder.tv_bal.setText(cash_Bal/100 +"");
         }else{
            holder.tv_bal.setText("0"+".0");
        }
    }

    @Override
    public int getItemCount() {
        return history_list.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_card_name, tv_acct_number, tv_petromiles, tv_bal, tv_card_type;


        /**
         * Finds the five text views once per holder; each id must exist in
         * list_item_bal_transfer_history because every bind writes to the views it needs.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

            this.tv_card_name = (TextView)itemView.findViewById(R.id.tv_card_name);
            this.tv_acct_number = (TextView)itemView.findViewById(R.id.tv_acct_number);
            this.tv_card_type = (TextView)itemView.findViewById(R.id.tv_card_type);
            this.tv_petromiles = (TextView)itemView.findViewById(R.id.tv_petromiles);
            this.tv_bal = (TextView)itemView.findViewById(R.id.tv_bal);

        }
    }
}
