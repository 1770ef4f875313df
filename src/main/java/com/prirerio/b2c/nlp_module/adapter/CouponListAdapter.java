/*
 * RecyclerView adapter over a coupon list. Each row inflates list_item_coupon and shows a coupon's
 * item code and its total quantity, formatted through the coupon_quantity string.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.CouponList;

import java.util.List;

/**
 * Binds one coupon per row: its item code and its quantity.
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewInfoHolder> {

    /**
     * Held by reference, not copied; later changes to the caller's list show only after a notify
     * call.
     */
    List<CouponList> coupon_list;

    public CouponListAdapter(List<CouponList> coupon_list) {
        this.coupon_list = coupon_list;
    }

    @NonNull
    @Override
    public ViewInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_coupon, viewGroup, false);
        return new ViewInfoHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewInfoHolder holder, int i) {
        holder.tv_item_code.setText(coupon_list.get(i).getItemCode());
        // getTotQty fills the format argument of R.string.coupon_quantity.
        holder.tv_quantity.setText(holder.itemView.getContext().getString(R.string.coupon_quantity, coupon_list.get(i).getTotQty()));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; ShowCouponActivityNew passes one only when it is non-empty.
        return coupon_list.size();
    }

    /**
     * Looks up a row's views once when it is inflated, then reuses them on every bind.
     */
    class ViewInfoHolder extends RecyclerView.ViewHolder {

        TextView tv_item_code, tv_quantity;

        public ViewInfoHolder(View itemView) {
            super(itemView);
            tv_item_code = (TextView) itemView.findViewById(R.id.tv_item_code);
            tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
        }
    }
}
