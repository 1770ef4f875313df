/*
 * Shows each SapCodeList entry as a tappable button labelled with its product type, and keeps one
 * of them highlighted as the chosen product. The chosen entry is copied into static fields on
 * QrCodeActivity and passed to the AdapterCallback. This happens when the user taps a row. Before
 * any tap, it also happens when binding finds the row whose product code matches the saved
 * "productCode" preference. The fields selected_position, chk_product and click carry this choice
 * from one bind call to the next.
 */
package com.blikoon.qrcodescanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.custom_fonts.Custom_Btntxt;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.List;

public class RecyclerViewHorizontalListAdapter extends RecyclerView.Adapter<RecyclerViewHorizontalListAdapter.GroceryViewHolder>{
    /**
     * Index of the highlighted row; it starts at 0 but has no visible effect until chk_product
     * becomes true.
     */
    int selected_position = 0;
    /**
     * Stays false until a row is chosen, so before any selection every row keeps its layout's
     * default look.
     */
    boolean chk_product = false;
    /**
     * Set to "yes" on the first tap, which stops the saved-preference preselection from overriding
     * the user's choice on later binds.
     */
    String click = "no";
    private List<SapCodeList> horizontalGrocderyList;

    Context context;
    private RecyclerViewHorizontalListAdapter.AdapterCallback mAdapterCallback;

    public RecyclerViewHorizontalListAdapter(List<SapCodeList> horizontalGrocderyList, Context context, RecyclerViewHorizontalListAdapter.AdapterCallback adapterCallback) {
        this.horizontalGrocderyList = horizontalGrocderyList;
        this.context = context;
        mAdapterCallback = adapterCallback;
    }

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new GroceryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GroceryViewHolder holder, final int position) {
        holder.txtview.setText(horizontalGrocderyList.get(position).getProdType());

        // Once a choice exists, styling is applied on every bind because a recycled holder may
        // still carry the look of a different row.
        if(chk_product == true)
        {
            holder.txtview.setTextColor(selected_position == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
            holder.txtview.setBackground(selected_position == position ? context.getResources().getDrawable(R.drawable.btn_bg_blue_solid) : context.getResources().getDrawable(R.drawable.btn_bg_blue_strock));

        }

        // Preselect the previously saved product until the user picks one
        if(QrCodeActivity.type.equals("2") && QrCodeActivity.sapCode_saved.equals(QrCodeActivity.sapCode)) {
            // This step runs only when QrCodeActivity.type is "2" and the saved SAP code equals
            // the current one. The matching row is restyled inside this block because the styling
            // block above ran before chk_product and selected_position were updated.
            String productSaved = SharedPreference.getInstance(context).getValue("productCode");
            if (horizontalGrocderyList.get(position).getProdCode().toString().equals(productSaved) && click.equals("no")) {

                chk_product = true;
                QrCodeActivity.productName = horizontalGrocderyList.get(position).getProdName().toString();
                QrCodeActivity.productCode = horizontalGrocderyList.get(position).getProdCode().toString();
                QrCodeActivity.product_type = horizontalGrocderyList.get(position).getProdType().toString();
                selected_position = position;
                // Until the user taps, this callback fires each time the matching row is bound,
                // not just once.
                mAdapterCallback.onMethodCallback(horizontalGrocderyList.get(position));

                holder.txtview.setTextColor(selected_position == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
                holder.txtview.setBackground(selected_position == position ? context.getResources().getDrawable(R.drawable.btn_bg_blue_solid) : context.getResources().getDrawable(R.drawable.btn_bg_blue_strock));


            }
        }

        holder.txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = "yes";
                chk_product = true;
                QrCodeActivity.productName = horizontalGrocderyList.get(position).getProdName().toString();
                QrCodeActivity.productCode = horizontalGrocderyList.get(position).getProdCode().toString();
                QrCodeActivity.product_type = horizontalGrocderyList.get(position).getProdType().toString();
                mAdapterCallback.onMethodCallback(horizontalGrocderyList.get(position));
                // The old row is refreshed first and the new one after. Both rebinds run later and
                // read the updated selected_position, so the old row switches to the outline
                // background and the new one to the solid background.
                notifyItemChanged(selected_position);
                selected_position = position;
                notifyItemChanged(selected_position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return horizontalGrocderyList.size();
    }

    public class GroceryViewHolder extends RecyclerView.ViewHolder{
        Custom_Btntxt txtview;

        public GroceryViewHolder(View view) {
            super(view);
            // The view with id type in R.layout.item must be a Custom_Btntxt, otherwise this cast
            // throws ClassCastException.
            txtview = (Custom_Btntxt) view.findViewById(R.id.type);

        }
    }
    /**
     * Implemented by the host to receive the chosen SapCodeList from both the tap path and the
     * preselection path.
     */
    public interface AdapterCallback {
        void onMethodCallback(SapCodeList sapCodeList);
    }
}
