/*
 * Shows one RecyclerView row per card with the first name, a masked card number, a customer
 * number, loyalty and card balances, and two labels decoded from codes: primary or add-on, and one
 * of fourteen card states. Binding reads only cardlist, the caller's list, and sets each text view
 * in turn. onCreateViewHolder inflates the row and the holder finds its views once, so rebinding a
 * recycled row only overwrites text. Both switches have a default branch, so every bind rewrites
 * both labels.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.CardListResponse;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewInfoHolder> {

    SharedPreference sharedPreference;
    Context ctx;
    public List<CardListResponse> cardlist;
    public List<CardListResponse> newlist = new ArrayList<>();

    public CardListAdapter(Context ctx, List<CardListResponse> cardlist) {
        this.ctx = ctx;
        this.cardlist = cardlist;
        // newlist copies the elements present now. The adapter itself reads cardlist, which is
        // the same list object the caller passed.
        newlist.addAll(cardlist);
   }

    /**
     * Passing parent with attachToRoot false applies the row layout's size parameters without
     * attaching it; RecyclerView attaches rows itself.
     */
    public ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_list_item_card, parent, false);
        ViewInfoHolder viewInfoHolder = new ViewInfoHolder(view);
        return viewInfoHolder;
    }

    public void onBindViewHolder(ViewInfoHolder holder, final int position) {
         holder.tv_first_name.setText(cardlist.get(position).getFirstName());
         // The masked number keeps only the last four characters of caNo, so caNo must have at
         // least four characters.
         String caNo = cardlist.get(position).getCaNo(); int length = caNo.length();
         String last = caNo.substring(length -4);
         // Nine asterisks replace everything before those four, whatever the real length:
         // "1234567890123456" shows as *********3456, and a ten-character number shows the same
         // nine stars.
         holder.tv_card_no.setText("*********"+last);
         // The customer number and both balances are shown as the raw strings from the response,
         // with no formatting or scaling.
         holder.tv_cu_number.setText(cardlist.get(position).getCrnNo());
         holder.tv_loyalty_card_bal.setText(cardlist.get(position).getLoyaltyCardBalance());
         holder.tv_card_balance.setText(cardlist.get(position).getCardBalance());

        String parentFlag = cardlist.get(position).getParentFlag();
        // A missing flag, or a code other than "P" and "C", shows NA.
        switch (String.valueOf(parentFlag)) {
            case "P":
                holder.tv_parent_flag.setText("Primary Card");
                break;
            case "C":
                holder.tv_parent_flag.setText("Add-On Card");
                break;
            default:
                holder.tv_parent_flag.setText("NA");
        }

        String currStatus = cardlist.get(position).getCurrStatus();
        // Status codes are the strings "1" to "14" and are compared as text, so "04" or " 4" match
        // no case and, like a missing status, show NA.
        switch (String.valueOf(currStatus)) {
            case "1":
                holder.tv_Current_status.setText("Card Generated");
                break;
            case "2":
                holder.tv_Current_status.setText("Card Pin is block");
                break;
            case "3":
                holder.tv_Current_status.setText("Inactive");
                break;
            case "4":
                holder.tv_Current_status.setText("Active");
                break;
            case "5":
                holder.tv_Current_status.setText("Deactivated (KYC Not Done)");
                break;
            case "6":
                holder.tv_Current_status.setText("Blocked");
                break;
            case "7":
                holder.tv_Current_status.setText("Hotlisted");
                break;
            case "8":
                holder.tv_Current_status.setText("Reissued");
                break;
            case "9":
                holder.tv_Current_status.setText("Suspended");
                break;
            case "10":
                holder.tv_Current_status.setText("Lost");
                break;
            case "11":
                holder.tv_Current_status.setText("Dormant");
                break;
            case "12":
                holder.tv_Current_status.setText("Expired");
                break;
            case "13":
                holder.tv_Current_status.setText("Terminated");
                break;
            case "14":
                holder.tv_Current_status.setText("Closed");
                break;
            default:
                holder.tv_Current_status.setText("NA");
    }

    }

    @Override
    public int getItemCount() {
        // The item count is read from cardlist each time, so rows added to the caller's list
        // appear once the adapter is notified.
        return cardlist.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_first_name, tv_card_no, tv_parent_flag, tv_cu_number,
                tv_card_balance, tv_Current_status, tv_loyalty_card_bal;
        RelativeLayout rl_card;

        /**
         * Each id must be present in ui_list_item_card, since findViewById returns null for a
         * missing one and onBindViewHolder writes to every one of these text views.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

            this.tv_card_no = (TextView)itemView.findViewById(R.id.tv_card_no);
            this.tv_first_name = (TextView)itemView.findViewById(R.id.tv_first_name);
            this.tv_parent_flag = (TextView)itemView.findViewById(R.id.tv_parent_flag);
            this.tv_cu_number = (TextView)itemView.findViewById(R.id.tv_cu_number);
            this.tv_card_balance = (TextView)itemView.findViewById(R.id.tv_card_balance);
            this.tv_Current_status = (TextView)itemView.findViewById(R.id.tv_Current_status);
            this.tv_loyalty_card_bal = (TextView)itemView.findViewById(R.id.tv_loyalty_card_bal);
            this.rl_card = (RelativeLayout) itemView.findViewById(R.id.rl_card);
        }
    }
}
