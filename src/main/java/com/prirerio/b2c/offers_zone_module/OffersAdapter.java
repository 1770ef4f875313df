/*
 * Shows OfferArrayBean items as offer_zone_item rows with a title, a description and a
 * Picasso-loaded image. Tapping a row starts OfferDetail with the item's title, image, desc and
 * video under the extra keys that screen reads.
 */
package com.prirerio.b2c.offers_zone_module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    /**
     * Held by reference, so changes show only after the adapter is notified, and a null list fails
     * in getItemCount.
     */
    List<OfferArrayBean> offerArrays;
    Context context;

    public OffersAdapter(Context context, List<OfferArrayBean> offerArrays) {
        this.offerArrays = offerArrays;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_zone_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_offer_title.setText(offerArrays.get(position).getOfferTitle());
        holder.tv_offer_subtitle.setText(offerArrays.get(position).getOfferDesc());
        // Picasso refuses an empty path, so an empty image is loaded as a missing one is.
        Picasso.with(context).load(TextUtils.isEmpty(offerArrays.get(position).getOfferImage()) ? null : offerArrays.get(position).getOfferImage()).placeholder(R.drawable.progress_animation).error(R.drawable.placeholder).into(holder.iv_offer);

        // The listener reads the item at the position captured when the row was bound, so the list
        // must not shift without the rows being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view's own context starts the activity; the adapter's context field is
                // used only for Picasso.
                Context context = v.getContext();
                Intent intent = new Intent(context, OfferDetail.class);
                intent.putExtra("title", offerArrays.get(position).getOfferTitle());
                intent.putExtra("image", offerArrays.get(position).getOfferImage());
                intent.putExtra("desc", offerArrays.get(position).getOfferDesc());
                intent.putExtra("video", offerArrays.get(position).getOfferVideo());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView never reuses a
     * holder across positions and onCreateViewHolder runs for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return offerArrays.size();
    }

    /**
     * Looks up the row's three views once, so later binds don't search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_offer_title, tv_offer_subtitle;
        ImageView iv_offer;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_offer_title = itemView.findViewById(R.id.tv_offer_title);
            iv_offer = itemView.findViewById(R.id.iv_offer);
            tv_offer_subtitle = itemView.findViewById(R.id.tv_offer_subtitle);

        }
    }
}
