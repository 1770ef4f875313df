/*
 * Shows each profile of a list as a RecyclerView row with its card number, a primary or add-on
 * label and a profile status label, each label decoded from a one-letter code. onCreateViewHolder
 * inflates the row, and the holder finds its views once. onBindViewHolder then reads the caller's
 * list by position and only sets text. The row count and every bind read cardlist directly, while
 * newlist holds a copy of the elements taken at construction.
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
import com.prirerio.b2c.nlp_module.bean.GetProfileListResponse;

import java.util.ArrayList;
import java.util.List;

public class AddOnCardListAdapter extends RecyclerView.Adapter<AddOnCardListAdapter.ViewInfoHolder> {

    Context ctx;
    public List<GetProfileListResponse> cardlist;
    public List<GetProfileListResponse> newlist = new ArrayList<>();

    /**
     * Keeps the caller's list as the data source, so later changes to it show once the
     * RecyclerView is notified; newlist gets only the elements present at this moment.
     */
    public AddOnCardListAdapter(Context ctx, List<GetProfileListResponse> cardlist) {
        this.ctx = ctx;
        this.cardlist = cardlist;
        newlist.addAll(cardlist);
   }

    public AddOnCardListAdapter.ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches rows itself; passing
        // parent still lets the row layout's own width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_on_card, parent, false);
        AddOnCardListAdapter.ViewInfoHolder viewInfoHolder = new AddOnCardListAdapter.ViewInfoHolder(view);
        return viewInfoHolder;
    }

    public void onBindViewHolder(AddOnCardListAdapter.ViewInfoHolder holder, final int position) {
         holder.tv_card_no.setText(cardlist.get(position).getAddOnCardNo());

        String parentFlag = cardlist.get(position).getParentFlag();
        // A missing flag, or any code other than "P" or "C", shows NA, so the view never keeps
        // the text it held before.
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

        String profileStatus = cardlist.get(position).getAddOnProfileStatus();
        // Same rule for the profile status: a missing status or a code other than "U" or "S"
        // shows NA.
        switch (String.valueOf(profileStatus)) {
            case "U":
                holder.tv_profile_status.setText("Active");
                break;
            case "S":
                holder.tv_profile_status.setText("Suspend");
                break;
            default:
                holder.tv_profile_status.setText("NA");
        }
     }

    @Override
    public int getItemCount() {
        // The row count follows cardlist, so an empty list shows no rows and onBindViewHolder is
        // never called.
        return cardlist.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_card_no, tv_parent_flag, tv_profile_status;
        RelativeLayout rl_card;

        /**
         * Looks up the views once per holder, so binding a recycled row only changes their text.
         */
        public ViewInfoHolder(View itemView) {
            super(itemView);

            this.tv_card_no = (TextView)itemView.findViewById(R.id.tv_card_no);
            this.tv_parent_flag = (TextView)itemView.findViewById(R.id.tv_parent_flag);
            this.tv_profile_status = (TextView)itemView.findViewById(R.id.tv_profile_status);
            this.rl_card = (RelativeLayout) itemView.findViewById(R.id.rl_card);

        }
    }
}
