/*
 * Lists cards that can be reissued, one RecyclerView row each with the card number, an update
 * status text and a decoded current state. Tapping a row opens RequestForReIssueCardActivity.
 * onBindViewHolder fills the texts and attaches a click listener that passes the card number and
 * the raw state code to that activity as intent extras. The adapter reads the caller's list
 * directly, and newlist keeps a copy of its elements taken at construction.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.RequestForReIssueCardActivity;
import com.prirerio.b2c.nlp_module.bean.ReIssuedCardListResponse;

import java.util.ArrayList;
import java.util.List;

public class CardsForReissuanceAdapter extends RecyclerView.Adapter<CardsForReissuanceAdapter.ViewInfoHolder> {

    Context ctx;
    public List<ReIssuedCardListResponse> cardlist;
    public List<ReIssuedCardListResponse> newlist = new ArrayList<>();

    public CardsForReissuanceAdapter(Context ctx, List<ReIssuedCardListResponse> cardlist) {
        this.ctx = ctx;
        this.cardlist = cardlist;
        newlist.addAll(cardlist);
   }

    public CardsForReissuanceAdapter.ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cards_for_reissuance, parent, false);
        CardsForReissuanceAdapter.ViewInfoHolder viewInfoHolder = new CardsForReissuanceAdapter.ViewInfoHolder(view);
        return viewInfoHolder;
    }

    public void onBindViewHolder(CardsForReissuanceAdapter.ViewInfoHolder holder, final int position) {
         holder.tv_card_no.setText(cardlist.get(position).getCaNo());
         // The update status is shown as the raw string; only the current status is decoded.
         holder.tv_update_status.setText(cardlist.get(position).getUpdateStatus());

        String currStatus = cardlist.get(position).getCurrStatus();
        // This is the same "1" to "14" status table as CardListAdapter, so keep both in step when
        // codes change. A missing status or any other value shows NA.
        switch (String.valueOf(currStatus)) {
            case "1":
                holder.tv_current_status.setText("Card Generated");
                break;
            case "2":
                holder.tv_current_status.setText("Card Pin is block");
                break;
            case "3":
                holder.tv_current_status.setText("Inactive");
                break;
            case "4":
                holder.tv_current_status.setText("Active");
                break;
            case "5":
                holder.tv_current_status.setText("Deactivated (KYC Not Done)");
                break;
            case "6":
                holder.tv_current_status.setText("Blocked");
                break;
            case "7":
                holder.tv_current_status.setText("Hotlisted");
                break;
            case "8":
                holder.tv_current_status.setText("Reissued");
                break;
            case "9":
                holder.tv_current_status.setText("Suspended");
                break;
            case "10":
                holder.tv_current_status.setText("Lost");
                break;
            case "11":
                holder.tv_current_status.setText("Dormant");
                break;
            case "12":
                holder.tv_current_status.setText("Expired");
                break;
            case "13":
                holder.tv_current_status.setText("Terminated");
                break;
            case "14":
                holder.tv_current_status.setText("Closed");
                break;
            default:
                holder.tv_current_status.setText("NA");
        }

        // A new listener is set on every bind, replacing the one a recycled row had, so a tap
        // refers to the position bound last.
        holder.rl_card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ctx, RequestForReIssueCardActivity.class);
                // The keys "CaNumber" and "currStatus" must match the ones the receiving activity
                // reads; currStatus is sent as the raw code, not the label shown in the row.
                intent.putExtra("CaNumber", cardlist.get(position).getCaNo());
                intent.putExtra("currStatus", cardlist.get(position).getCurrStatus());
                // Starting an activity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, which this intent does not set, so ctx is expected to be
                // an Activity.
                ctx.startActivity(intent);
             }
        });

    }

    @Override
    public int getItemCount() {
        return cardlist.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_card_no, tv_update_status, tv_current_status;
        RelativeLayout rl_card;

        /**
         * rl_card must be in the layout because onBindViewHolder sets its click listener; the
         * holder finds it once along with the three text views.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

            this.tv_card_no = (TextView)itemView.findViewById(R.id.tv_card_no);
            this.tv_update_status = (TextView)itemView.findViewById(R.id.tv_update_status);
            this.tv_current_status = (TextView)itemView.findViewById(R.id.tv_current_status);
            this.rl_card = (RelativeLayout) itemView.findViewById(R.id.rl_card);

        }
    }
}
