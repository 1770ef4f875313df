/*
 * Binds one facility per row, with its name, a Picasso image and a selected or unselected look,
 * and toggles that look on click. Unlike the activity variant, it takes the Context as a separate
 * argument from the host. Each click updates the OutlateService flag, the shared static names and
 * the row's views, in that order. It then sends the comma-joined names to the host's
 * getSelectedFacilities.
 */
package com.prirerio.b2c.nlp_module.adapter;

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
import com.prirerio.b2c.nlp_module.fragments.homechild.LocateUsActivity;
import com.prirerio.b2c.drawer_fragments.HomeFragmentNew;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Same facility strip as FacilitiesAdapternew, but the selection is reported to a HomeFragmentNew host.
 * It still reads and writes LocateUsActivity.selectedFacilitiesNames, so both adapters share one
 * selection.
 */
public class FacilitiesAdapternewFragment extends RecyclerView.Adapter<FacilitiesAdapternewFragment.MyViewHolder> {

    /**
     * Receives the joined selection after every click; it is never used as a Context.
     */
    HomeFragmentNew homeFragmentNew;
    Context ctx;
    private List<OutlateService> horizontalFacilitiesList;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtView;
        public ImageView facility_img;
        public RelativeLayout ro_faci_layout;
        public View ro_fac_view_yellow;

        public MyViewHolder(View view) {
            super(view);

            txtView = (TextView) view.findViewById(R.id.txtView);
            facility_img = (ImageView) view.findViewById(R.id.iv_facility);
            ro_faci_layout = (RelativeLayout) view.findViewById(R.id.ro_faci_layout);
            ro_fac_view_yellow = (View) view.findViewById(R.id.ro_fac_view_yellow);

        }
    }


    /**
     * The first argument is the callback host and the third is the Context. Picasso and the color
     * lookup use only the third.
     */
    public FacilitiesAdapternewFragment(HomeFragmentNew context, List<OutlateService> horizontalFacilitiesList, Context contexct) {
        this.horizontalFacilitiesList = horizontalFacilitiesList;
        this.ctx = contexct;
        this.homeFragmentNew = context;
    }

    /**
     * Returns the same list the adapter draws, so the caller sees the selected flags that clicks
     * wrote.
     */
    public List<OutlateService> getMyList() {
        return horizontalFacilitiesList;
    }


    @Override
    public FacilitiesAdapternewFragment.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ro_facilities_btm_recycler_item, parent, false);
        return new FacilitiesAdapternewFragment.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FacilitiesAdapternewFragment.MyViewHolder holder, final int position) {
        holder.txtView.setText(horizontalFacilitiesList.get(position).getDisplayName());


        // Picasso shows the progress drawable while the image loads and the placeholder drawable
        // if the load fails.
        Picasso.with(ctx).load(horizontalFacilitiesList.get(position).getServiceImageUrl())
                .placeholder(R.drawable.progress_animation) // optional
                .error(R.drawable.placeholder) // optional
                .into(holder.facility_img);

        System.out.println("Selected Facilities : " + LocateUsActivity.selectedFacilitiesNames);

        // A row counts as selected when its service name, not its display name, is in the shared
        // names, so two services with the same service name both draw as selected. Holders are
        // reused, so both branches set every styled property; otherwise a previous row's look
        // would carry over.
        if (LocateUsActivity.selectedFacilitiesNames.contains(horizontalFacilitiesList.get(position).getServiceName())) {
            holder.ro_faci_layout.setSelected(true);
            holder.ro_faci_layout.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_selector));
            // The extra view is hidden in both states, so selection shows only through the
            // background and text colors.
            holder.ro_fac_view_yellow.setVisibility(View.GONE);
            holder.txtView.setTextColor(Color.parseColor("#017DC7"));

        } else {
            holder.ro_faci_layout.setBackgroundColor(Color.WHITE);
            holder.ro_fac_view_yellow.setVisibility(View.GONE);
            holder.txtView.setTextColor(Color.parseColor("#787878"));
            holder.ro_faci_layout.setSelected(false);
        }


        // The listener captures this bind's position and holder, and each rebind installs a fresh
        // one.
        holder.ro_faci_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle direction comes from the shared names, which the bind draws. The flag
                // and the shared names are flipped together so a later bind matches this state.
                if (LocateUsActivity.selectedFacilitiesNames.contains(horizontalFacilitiesList.get(position).getServiceName())){
                    horizontalFacilitiesList.get(position).setSelected(false);
                    LocateUsActivity.selectedFacilitiesNames.remove(horizontalFacilitiesList.get(position).getServiceName());
                    holder.ro_faci_layout.setBackgroundColor(Color.WHITE);
                    holder.ro_fac_view_yellow.setVisibility(View.GONE);
                    holder.txtView.setTextColor(Color.parseColor("#787878"));
                    holder.ro_faci_layout.setSelected(false);

                }else {
                    horizontalFacilitiesList.get(position).setSelected(true);
                    // An add happens only when the name is absent, so clicks alone never put a
                    // duplicate into the shared names, including names added through the activity
                    // adapter.
                    LocateUsActivity.selectedFacilitiesNames.add(horizontalFacilitiesList.get(position).getServiceName());
                    holder.ro_faci_layout.setSelected(true);
                    holder.ro_faci_layout.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_selector));
                    holder.ro_fac_view_yellow.setVisibility(View.GONE);
                    holder.txtView.setTextColor(Color.parseColor("#017DC7"));

                }

                // Joins the names in the shared collection's iteration order. For example, Air
                // then Water selected gives "Air,Water", and this string goes to the host.
                String myselectedfaci1 = TextUtils.join(",", LocateUsActivity.selectedFacilitiesNames);

                homeFragmentNew.getSelectedFacilities(myselectedfaci1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return horizontalFacilitiesList.size();
    }

}
