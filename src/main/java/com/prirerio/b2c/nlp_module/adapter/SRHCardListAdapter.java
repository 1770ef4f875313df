/*
 * Lists a customer's cards in a RecyclerView. Each row shows the add-on card number and turns the
 * parent flag and the status code into readable labels. Tapping a row starts CardDetailActivity
 * with the raw number, flag and status of that card. The caller's list is read at bind time and
 * again at click time, so it must stay in step with the adapter's notify calls.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.CardDetailActivity;
import com.prirerio.b2c.nlp_module.bean.SRHCardListResponse;

import java.util.ArrayList;
import java.util.List;

public class SRHCardListAdapter extends RecyclerView.Adapter<SRHCardListAdapter.ViewInfoHolder> {
    /**
     * Copy of the elements present at construction. Later changes to the caller's list do not
     * reach it.
     */
    public List<SRHCardListResponse> newlist = new ArrayList<SRHCardListResponse>();
    Context ctx;
    /**
     * The caller's list held by reference. It drives the row count, the binding and the click
     * extras.
     */
    public List<SRHCardListResponse> list_of_cards;

    public SRHCardListAdapter(Context ctx,List<SRHCardListResponse> list_of_cards) {
        this.ctx = ctx;
        this.list_of_cards = list_of_cards;
        this.newlist.addAll(list_of_cards);
    }

    @NonNull
    @Override
    public ViewInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Not attached to the parent here, because RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_srh_list, viewGroup, false);
        return new ViewInfoHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewInfoHolder holder, final int i) {
        // The card number is shown exactly as received.
        holder.tv_card_no.setText(list_of_cards.get(i).getAddOnCardNo());
        // A new listener replaces the previous one on each bind, so a recycled row opens the card
        // it now shows. The position i is fixed at bind time, while the list is read at click
        // time.
        holder.rl_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ctx,CardDetailActivity.class);
                // The extras carry the raw flag and status codes, not the labels shown in the row.
                // CardDetailActivity must read them under these three keys.
                intent.putExtra("cardNumber",list_of_cards.get(i).getAddOnCardNo());
                intent.putExtra("parentFlag",list_of_cards.get(i).getParentFlag());
                intent.putExtra("cardStatus",list_of_cards.get(i).getAddOnCardStatus());
                ctx.startActivity(intent);
            }
        });
        // A missing flag, or any flag other than "P" or "C", shows NA, so a recycled row never
        // keeps its previous label.
        switch (String.valueOf(list_of_cards.get(i).getParentFlag())) {
            // String.valueOf turns a null flag into the text "null", so the string switch never
            // throws on it. Matching is exact and case-sensitive, so "p" shows NA.
            case "P":
                holder.tv_parent_flag.setText("Primary Card");
                break;
            case "C":
                holder.tv_parent_flag.setText("Add-On Card");
                break;
            default:
                holder.tv_parent_flag.setText("NA");
        }
        // Same rules as the flag switch: a missing status or an unlisted code shows NA.
        switch (String.valueOf(list_of_cards.get(i).getAddOnCardStatus())) {
            // Codes match as exact decimal text: "4" shows Active, but "04" or " 4" falls through
            // to NA. An Integer 4 also matches, because String.valueOf gives "4".
            case "4":
                holder.tv_Current_status.setText("Active");
                break;
            case "11":
                holder.tv_Current_status.setText("Dormant");
                break;
            case "12":
                holder.tv_Current_status.setText("Expired");
                break;
            case "6":
                holder.tv_Current_status.setText("Blocked");
                break;
            case "5":
                holder.tv_Current_status.setText("Deactivated (KYC Not Done)");
                break;
            case "10":
                holder.tv_Current_status.setText("Lost");
                break;
            case "3":
                holder.tv_Current_status.setText("Inactive");
                break;
            case "14":
                holder.tv_Current_status.setText("Closed");
                break;
            case "8":
                holder.tv_Current_status.setText("Reissued");
                break;
            case "13":
                holder.tv_Current_status.setText("Terminated");
                break;
            case "9":
                holder.tv_Current_status.setText("Suspended");
                break;
            case "7":
                holder.tv_Current_status.setText("Hotlisted");
                break;
            case "2":
                holder.tv_Current_status.setText("Card Pin is block");
                break;
            case "1":
                holder.tv_Current_status.setText("Card Generated");
                break;
            default:
                holder.tv_Current_status.setText("NA");
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from list_of_cards, the same list the bind and click read.
        return list_of_cards.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {

        TextView tv_card_no,tv_parent_flag,tv_Current_status,tv_card_balance,tv_loyalty_card_bal,tv_first_name,tv_cu_number;
        RelativeLayout rl_card;
        public ViewInfoHolder(View itemView) {
            super(itemView);
            tv_card_no = (TextView) itemView.findViewById(R.id.tv_card_no);
            tv_parent_flag= (TextView) itemView.findViewById(R.id.tv_parent_flag);
            tv_Current_status= (TextView) itemView.findViewById(R.id.tv_Current_status);
            // rl_card is the touch target that onBindViewHolder attaches the click listener to.
            rl_card= (RelativeLayout) itemView.findViewById(R.id.rl_card);
        }
    }

}
