/*
 * Binds a list of facility items into selectable tiles, one per row, each showing the item's
 * display name and an image loaded with Picasso. A tile counts as selected when its service name
 * is in the static HomeFragmentNew.selectedFacilitiesNames collection; the item's own selected
 * flag is only written, never read here. A click adds or removes that service name, restyles the
 * tile in place, then joins every selected name with commas and passes the string to the
 * fragment's getSelectedFacilities. The name collection is static and the fragment reads it, so
 * the adapter, the fragment and any other holder of that collection share the selection.
 */
package com.prirerio.b2c.dashboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.dashboard.ro_facilities_data.OutlateService;
import com.prirerio.b2c.drawer_fragments.HomeFragmentNew;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.MyViewHolder> {

    /**
     * The adapter keeps the caller's list object itself, and getMyList hands back that same
     * reference, so edits made through either side change what is bound and counted.
     */
    private List<OutlateService> horizontalFacilitiesList;
    Context ctx;
    HomeFragmentNew homeFragmentNew;

    public FacilitiesAdapter(HomeFragmentNew homeFragmentNew, List<OutlateService> horizontalFacilitiesList) {
        this.horizontalFacilitiesList = horizontalFacilitiesList;
        // getActivity is null until the fragment is attached, so the adapter must be built after
        // attachment; ctx is later used for Picasso and for resource colors.
        ctx = homeFragmentNew.getActivity();
        this.homeFragmentNew = homeFragmentNew;
    }

    public List<OutlateService> getMyList() {
        return this.horizontalFacilitiesList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtView;
        public ImageView facility_img;
        public RelativeLayout ro_faci_layout;
        public View ro_fac_view_yellow;

        public MyViewHolder(View view) {
            super(view);
            txtView = view.findViewById(R.id.txtView);
            facility_img = view.findViewById(R.id.iv_facility);
            ro_faci_layout = view.findViewById(R.id.ro_faci_layout);
            ro_fac_view_yellow = view.findViewById(R.id.ro_fac_view_yellow);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ro_facilities_btm_recycler_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtView.setText(horizontalFacilitiesList.get(position).getDisplayName());

        Picasso.with(ctx)
                .load(horizontalFacilitiesList.get(position).getServiceImageUrl())
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.placeholder)
                .into(holder.facility_img);

        System.out.println("Selected Facilities : " + HomeFragmentNew.selectedFacilitiesNames);

        // The service name decides selection, not the display name, so two rows with the same
        // service name show the same state. Both branches set the background, bar visibility, text
        // color and selected flag because view holders are recycled, and a tile left styled from
        // an earlier row would otherwise keep it.
        if (HomeFragmentNew.selectedFacilitiesNames.contains(horizontalFacilitiesList.get(position).getServiceName())) {
            holder.ro_faci_layout.setSelected(true);
            holder.ro_faci_layout.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_selector));
            holder.ro_fac_view_yellow.setVisibility(View.GONE);
            holder.txtView.setTextColor(Color.parseColor("#017DC7"));
        } else {
            holder.ro_faci_layout.setBackgroundColor(Color.WHITE);
            holder.ro_fac_view_yellow.setVisibility(View.GONE);
            holder.txtView.setTextColor(Color.parseColor("#787878"));
            holder.ro_faci_layout.setSelected(false);
        }

        // Each bind installs a new listener that replaces the previous one on this recycled
        // layout, so only the current row's handler runs.
        holder.ro_faci_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared name collection, which decides how the tile is drawn, decides the
                // toggle direction. The item's own flag is then updated to match.
                if (HomeFragmentNew.selectedFacilitiesNames.contains(horizontalFacilitiesList.get(position).getServiceName())) {
                    horizontalFacilitiesList.get(position).setSelected(false);
                    HomeFragmentNew.selectedFacilitiesNames.remove(horizontalFacilitiesList.get(position).getServiceName());
                    holder.ro_faci_layout.setBackgroundColor(Color.WHITE);
                    holder.ro_fac_view_yellow.setVisibility(View.GONE);
                    holder.txtView.setTextColor(Color.parseColor("#787878"));
                    holder.ro_faci_layout.setSelected(false);
                } else {
                    horizontalFacilitiesList.get(position).setSelected(true);
                    HomeFragmentNew.selectedFacilitiesNames.add(horizontalFacilitiesList.get(position).getServiceName());
                    holder.ro_faci_layout.setSelected(true);
                    holder.ro_faci_layout.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_selector));
                    holder.ro_fac_view_yellow.setVisibility(View.GONE);
                    holder.txtView.setTextColor(Color.parseColor("#017DC7"));
                }
                // The string lists every selected name in the collection's iteration order, so
                // {"atm","toilet"} gives "atm,toilet" and an empty selection gives "".
                String selectedFacility = TextUtils.join(",", HomeFragmentNew.selectedFacilitiesNames);
                homeFragmentNew.getSelectedFacilities(selectedFacility);
            }
        });

    }

    /**
     * An empty list yields zero rows, so onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return horizontalFacilitiesList.size();
    }

}
