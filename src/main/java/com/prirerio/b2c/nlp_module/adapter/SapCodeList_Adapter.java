/*
 * Shows product types in a RecyclerView for picking one on the QR payment screen. Tapping a row
 * writes that product's type, code and name into static members of QR_Payment_Activity and closes
 * its payment dialog. The adapter sets no result of its own, so the activity must read those
 * statics after the dialog closes. getItemCount remembers the last size it saw in count.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.QR_Payment_Activity;
import com.prirerio.b2c.nlp_module.bean.SapCodeList;

import java.util.List;

public class SapCodeList_Adapter extends RecyclerView.Adapter<SapCodeList_Adapter.MyViewHolder> {
    /**
     * Last item count seen by getItemCount. It is returned again when the list is null.
     */
    int count;
    private int selected_position = 0;
    List<SapCodeList> sapcode_list;
    Context ctx;

    public SapCodeList_Adapter(Context ctx, List<SapCodeList> sapcode_list) {
        this.sapcode_list = sapcode_list;
        this.ctx = ctx;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView spcode_name;

        public MyViewHolder(final View view) {
            super(view);
            // Looked up through itemView, which super(view) has just set to the same view.
            spcode_name = (TextView) itemView.findViewById(R.id.spcode_name);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sapcodelist_adapter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        holder.spcode_name.setText(sapcode_list.get(position).getProdType());
        // The listener reads the list at click time using the position captured at bind time. It
        // is replaced on every bind, so a recycled row selects the product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String product_type=(sapcode_list.get(position).getProdType());
                // fuel_type is a static view on QR_Payment_Activity, so the shown product type
                // updates there without any callback.
                QR_Payment_Activity.fuel_type.setText(product_type);


                    // productCode and productName are static fields that the payment screen reads
                    // after the pick.
                    QR_Payment_Activity.productCode = (sapcode_list.get(position).getProdCode());

                 QR_Payment_Activity.productName = (sapcode_list.get(position).getProdName());

                // Any exception from closing the dialog is swallowed. The selection already
                // written above still stands.
                try {
                    QR_Payment_Activity.payment_dialog.cancel();
                }catch (Exception e)
                {

                }
            }

        });


    }

    @Override
    public int getItemCount() {

        // A null sapcode_list is caught here. count keeps its previous value, which is 0 before
        // the first successful call.
        try {
            count = sapcode_list.size();
            if (count == 0) {
                count = 0;
            } else {
                count = sapcode_list.size();
            }
        } catch (NullPointerException e) {
        }

        // Returns 0 for an empty list and the list size otherwise.
        return count;
    }


}
