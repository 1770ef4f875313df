/*
 * Backs the tyre pressure RecyclerView: each row shows a model's name and its laden front and rear
 * pressures, read from the model beans. It keeps the list it was given plus a filtered view of
 * that list, and rows are bound only from the filtered view. getFilter replaces the filtered view
 * with the entries whose model name contains the typed text. Both lists start as the same object,
 * which is not copied.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;

import java.util.ArrayList;
import java.util.List;

public class TypePressureListAdapter extends RecyclerView.Adapter<TypePressureListAdapter.MyViewHolder> implements Filterable {

    /**
     * Full list that the filter searches; this adapter never changes it.
     */
    private List<ModelArray_Bean> tyrePressureList;
    /**
     * List actually shown; getItemCount and onBindViewHolder read only this one.
     */
    private List<ModelArray_Bean> tyrePressureListFiltered;
    private Context context;

     public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvModelName, tvPKH, tvAKH;

        public MyViewHolder(View view) {
            super(view);

            tvModelName = (TextView) view.findViewById(R.id.tvModelName);
            tvPKH = (TextView) view.findViewById(R.id.tvPKH);
            tvAKH = (TextView) view.findViewById(R.id.tvAKH);

        }
    }
    public TypePressureListAdapter(Context context, List<ModelArray_Bean> tyrePressureList) {
        this.context = context;
        this.tyrePressureList = tyrePressureList;
        this.tyrePressureListFiltered = tyrePressureList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tyre_pressure_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ModelArray_Bean pressure = tyrePressureListFiltered.get(position);

        holder.tvModelName.setText(pressure.getModelName());
        // tvAKH receives the front laden value and tvPKH the rear one.
        holder.tvAKH.setText(pressure.getPSFrontLadden());
        holder.tvPKH.setText(pressure.getPSRearLadden());
    }

    @Override
    public int getItemCount() {
        return tyrePressureListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, so the activity's watcher gets a fresh one on each
        // keystroke.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread, so the shown list is only replaced in publishResults.
                List<ModelArray_Bean> filtered;
                if (charString.isEmpty()) {
                    // Empty text shows the full list again.
                    filtered = tyrePressureList;
                } else {
                    List<ModelArray_Bean> filteredList = new ArrayList<>();
                    for (ModelArray_Bean row : tyrePressureList) {

                        // case-insensitive match on the model name
                        if (row.getModelName().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast requires the list given to the constructor to be an ArrayList, as the
                // activity passes; notifyDataSetChanged then redraws every row.
                tyrePressureListFiltered = (ArrayList<ModelArray_Bean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
