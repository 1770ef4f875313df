/*
 * Adapts a list of strings for an AdapterView, inflating fueltype_adapter rows and showing each
 * string in the row's title view.
 */
package com.prirerio.b2c.newfeature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirerio.b2c.R;

import java.util.ArrayList;

public class FuelTypeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> fueltype_list;
private int mSelectedIndex = 0;
    public FuelTypeAdapter(Context context, ArrayList<String> fueltype_list) {
        this.context = context;
        this.fueltype_list = fueltype_list;
    }


    @Override
    public int getCount() {
        return fueltype_list.size();
    }

    @Override
    public Object getItem(int i) {
        return fueltype_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so the ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is and only a null view is inflated. The title text is reset
        // on every call, so no old text carries over.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fueltype_adapter, viewGroup, false);
        }

        final TextView title = (TextView) view.findViewById(R.id.title);

        title.setText(String.valueOf(fueltype_list.get(position).toString()));

        return view;
    }


}
