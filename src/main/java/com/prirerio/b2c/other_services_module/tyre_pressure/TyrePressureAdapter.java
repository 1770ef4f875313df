/*
 * Supplies the entries of one of the three cascading spinners, chosen by the platform string
 * "TYPE", "BRAND" or "MODEL". The constructor fills a string list once from the type to brand to
 * model map: a placeholder at position 0, then the vehicle types, the brands of the given type, or
 * the model names of the given type and brand. When the type or brand has no entry, the lookup
 * throws and the exception is swallowed, leaving only the placeholder.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirerio.b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TyrePressureAdapter extends BaseAdapter {

    private List<String> listArray = new ArrayList<>();
    private Context mContext;
    private HashMap<String, HashMap<String,List<ModelArray_Bean>>>  vehiclesModelList;
    /**
     * Set only for the TYPE list; getView uses it to add a suffix to type names.
     */
    Boolean field_vehicle_type = false;

    public TyrePressureAdapter(Context c, String platform, String type, String brand, HashMap<String, HashMap<String,List<ModelArray_Bean>>>  vehiclesModelList) {
        this.mContext 		= c;

        // Any other platform string leaves the adapter empty, and a null one throws, as a switch
        // on a null String does.
        switch (platform) {
            case "TYPE":
                this.field_vehicle_type = true;
                listArray.add("Select Type");
                try {
                    for (String s : vehiclesModelList.keySet()) {
                        listArray.add(s);
                    }
                } catch (Exception e) {
                }
                break;
            case "BRAND":
                listArray.add("Select Brand");
                try {
                    for (String s : vehiclesModelList.get(type).keySet()) {
                        listArray.add(s);
                    }
                } catch (Exception e) {
                }
                break;
            case "MODEL":
                listArray.add("Select Model");
                try {
                    // Model names keep their list order, so duplicate names appear as repeated
                    // entries.
                    for (int i = 0; i < vehiclesModelList.get(type).get(brand).size(); i++) {
                        listArray.add(vehiclesModelList.get(type).get(brand).get(i).getModelName());
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public int getCount() {
        return this.listArray.size();
    }

    @Override
    public String getItem(int position) {
        return this.listArray.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are reused through v when one is given, and the context must be an Activity for the
     * inflater cast. As BaseAdapter's getDropDownView calls getView, drop-down rows look the same
     * as the selected row.
     */
    public View getView(int position, View v, ViewGroup p) {

        try {
            if (v == null) {

                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                v = inflater.inflate(R.layout.state_tv_layout, p, false);

            }

            TextView tv_state = (TextView) v.findViewById(R.id.state_tv_adp);

            if (this.field_vehicle_type) {
                // For example, a type "2" shows as "2 Wheelers" and the placeholder shows
                // unchanged; brand and model entries, placeholder included, are upper-cased.
                if (position > 0)
                    tv_state.setText(this.listArray.get(position)+" Wheelers");
                else
                    tv_state.setText(this.listArray.get(position));
            } else {
                tv_state.setText(this.listArray.get(position).toUpperCase());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

}
