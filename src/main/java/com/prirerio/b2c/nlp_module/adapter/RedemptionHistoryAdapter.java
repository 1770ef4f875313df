/*
 * Feeds a RecyclerView with redemption records, one row each. onCreateViewHolder inflates the row
 * layout, ViewInfoHolder looks up its text views once, and onBindViewHolder copies ten fields of
 * the record at that position into them. Both getItemCount and onBindViewHolder read
 * redemption_list, which is the caller's list held by reference. Any change the caller makes to
 * that list must therefore be followed by a RecyclerView notify call before the next layout pass,
 * or the row count and the bound data can disagree.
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
import com.prirerio.b2c.nlp_module.bean.RedemptionHistoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one redemption record per row. Each field shows "NA" only when its value is exactly the
 * empty string. A null field fails that check and goes straight to setText, except the amount,
 * which shows "NA" when null or not a number.
 */
public class RedemptionHistoryAdapter extends RecyclerView.Adapter<RedemptionHistoryAdapter.ViewInfoHolder>
{
    /**
     * Snapshot of the elements present at construction. Later additions to the caller's list reach
     * redemption_list but not this copy.
     */
    public List<RedemptionHistoryResponse> newlist = new ArrayList<RedemptionHistoryResponse>();
    Context ctx;
    /**
     * The same list object the caller passed in, not a copy. Row count and row contents both come
     * from it.
     */
    public List<RedemptionHistoryResponse> redemption_list;


    /**
     * ArrayList.addAll throws NullPointerException on a null list, so the caller must pass a list,
     * even an empty one.
     */
    public RedemptionHistoryAdapter(Context ctx, List<RedemptionHistoryResponse> redemption_list) {
        this.ctx = ctx;
        this.redemption_list = redemption_list;
        this.newlist.addAll(redemption_list);
    }

    @NonNull
    @Override
    public ViewInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's own width and height parameters apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_redemption_history, viewGroup, false);
        return new ViewInfoHolder(v);
    }

    /**
     * Every field is written in both branches of its check, so a recycled row never keeps text
     * from the record it showed before.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewInfoHolder holder, final int i) {

        //points
        if ("".equals(redemption_list.get(i).getPoints()))
        {
            holder.tv_points.setText("NA");
        }
        else
        {
            // The value is shown as received, with no trimming or formatting, so a value of blanks
            // shows as blank space rather than NA.
            holder.tv_points.setText(redemption_list.get(i).getPoints());
        }
        //TransactionId
        if ("".equals(redemption_list.get(i).getTransactionId()))
        {
            holder.tv_trasactionId.setText("NA");
        }
        else
        {
            holder.tv_trasactionId.setText(redemption_list.get(i).getTransactionId());
        }
        //Ro City
        if ("".equals(redemption_list.get(i).getRoCity()))
        {
            holder.tv_rocity.setText("NA");
        }
        else
        {
            holder.tv_rocity.setText(redemption_list.get(i).getRoCity());
        }
        //Transaction Date
        if ("".equals(redemption_list.get(i).getTransactionDate()))
        {
            holder.tv_trasaction_date.setText("NA");
        }
        else
        {
            holder.tv_trasaction_date.setText(redemption_list.get(i).getTransactionDate());
        }
        //Id
        if ("".equals(redemption_list.get(i).getId()))
        {
            holder.tv_id.setText("NA");
        }
        else
        {
            holder.tv_id.setText(redemption_list.get(i).getId());
        }
        //Transaction Amount
        if (redemption_list.get(i).getTransactionAmount() == null || "".equals(redemption_list.get(i).getTransactionAmount()))
        {
            holder.tv_tranaction_amount.setText("NA");
        }
        else
        {
            // The amount is the only field that is parsed; every other field is shown as plain
            // text.
            try {
                // positive amounts arrive in paise
                double amount = Double.parseDouble(redemption_list.get(i).getTransactionAmount());
                // Worked example: "12550" shows 125.5. Zero and negative values are shown undivided,
                // so "-300" shows -300.0. Text that does not parse as a double, such as "12,550",
                // shows "NA".
                if (amount>0) {
                    amount = amount / 100;
                }
                // Concatenation uses Double.toString, which always shows at least one decimal and
                // switches to exponent form at ten million. For example, "12500" shows 125.0, and
                // "2000000000" becomes 20000000.0 after division and shows 2.0E7.
                holder.tv_tranaction_amount.setText(amount + "");
            } catch (NumberFormatException e) {
                // An unparseable amount leaves the row showing NA instead of failing the whole
                // bind.
                holder.tv_tranaction_amount.setText("NA");
            }
        }
        //Ro Name
        if ("".equals(redemption_list.get(i).getRoName()))
        {
            holder.tv_roname.setText("NA");
        }
        else
        {
            holder.tv_roname.setText(redemption_list.get(i).getRoName());
        }
        //TransactionReqType
        if ("".equals(redemption_list.get(i).getTransactionReqType()))
        {
            holder.tv_transaction_request_type.setText("NA");
        }
        else
        {
            holder.tv_transaction_request_type.setText(redemption_list.get(i).getTransactionReqType());
        }
        //PaymentMode
        if ("".equals(redemption_list.get(i).getPaymentMode()))
        {
            holder.tv_paymentmode.setText("NA");
        }
        else
        {
            holder.tv_paymentmode.setText(redemption_list.get(i).getPaymentMode());
        }
        //CaNo
        if ("".equals(redemption_list.get(i).getCaNo()))
        {
            holder.tv_card_no.setText("NA");
        }
        else
        {
            holder.tv_card_no.setText(redemption_list.get(i).getCaNo());
        }
    }

    @Override
    public int getItemCount() {
        // Counts redemption_list, not newlist, so it follows later changes to the caller's list.
        return redemption_list.size();
    }


    class ViewInfoHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is found once per holder and reused across every record bound into it. A
         * layout without one of these ids leaves that field null, and the bind then throws when it
         * calls setText on it.
         */
        TextView tv_points,tv_trasactionId,tv_rocity,tv_trasaction_date,tv_id,tv_tranaction_amount,tv_roname,tv_transaction_request_type,tv_paymentmode,tv_card_no;
        LinearLayout ll_card;


        public ViewInfoHolder(View itemView) {
            super(itemView);
            tv_points = (TextView) itemView.findViewById(R.id.tv_points);
            tv_trasactionId = (TextView) itemView.findViewById(R.id.tv_trasactionId);
            tv_rocity= (TextView) itemView.findViewById(R.id.tv_rocity);
            tv_trasaction_date= (TextView) itemView.findViewById(R.id.tv_trasaction_date);
            tv_id= (TextView) itemView.findViewById(R.id.tv_id);
            tv_tranaction_amount= (TextView) itemView.findViewById(R.id.tv_tranaction_amount);
            tv_roname= (TextView) itemView.findViewById(R.id.tv_roname);
            tv_transaction_request_type= (TextView) itemView.findViewById(R.id.tv_transaction_request_type);
            tv_paymentmode= (TextView) itemView.findViewById(R.id.tv_paymentmode);
            tv_card_no= (TextView) itemView.findViewById(R.id.tv_card_no);
            ll_card = (LinearLayout)itemView.findViewById(R.id.ll_card);
        }
    }
}
