/*
 * Shows a list of NotificationBean items as RecyclerView rows, one list_item_notification layout
 * per item. The constructor keeps the caller's list by reference and getMyList hands that same
 * list back, so edits made through either show up once the adapter is notified. Each bind
 * reformats the title and description and loads the row's picture through Picasso.
 */
package com.prirerio.b2c.notifications;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * This empty list is thrown away, because the constructor always replaces it with the list it
     * is given.
     */
    private ArrayList<NotificationBean> notification_list = new ArrayList<>();
    NotificationActivity ctx;

    public NotificationAdapter(NotificationActivity ctx,ArrayList<NotificationBean> notificationList) {
        this.notification_list = notificationList;
        this.ctx = ctx;
    }

    /**
     * Returns the live backing list, not a copy; its size is what getItemCount reports.
     */
    public List<NotificationBean> getMyList() {
        return this.notification_list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, description;
        public ImageView imageView_pic;
        RelativeLayout ll_main;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            imageView_pic = view.findViewById(R.id.imageView_pic);
            ll_main = view.findViewById(R.id.ll_main_one);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {



        // The first letter is upper-cased and the rest lower-cased, so "ORDER READY" becomes
        // "Order ready". A missing or empty title or description shows as empty.
        holder.title.setText(TextUtils.isEmpty(notification_list.get(position).getTitle()) ? "" : notification_list.get(position).getTitle().substring(0,1).toUpperCase()+notification_list.get(position).getTitle().substring(1).toLowerCase());
        holder.description.setText(TextUtils.isEmpty(notification_list.get(position).getDescription()) ? "" : notification_list.get(position).getDescription().substring(0,1).toUpperCase()+notification_list.get(position).getDescription().substring(1).toLowerCase());
        String image = notification_list.get(position).getImage();
        // A null image leaves the ImageView as it was, so a recycled row keeps whatever picture it
        // showed last.
        if (image != null){
            // An empty string falls back to the bundled user_pic drawable; any other value is
            // loaded as a path or URL, with the logo shown while it loads and if it fails.
            if (!image.equalsIgnoreCase("")){
                Picasso.with(ctx).load(image).placeholder(R.drawable.bpcl_toolbar_logo).error(R.drawable.bpcl_toolbar_logo).into(holder.imageView_pic);
            }else{
                Picasso.with(ctx).load(R.drawable.user_pic).placeholder(R.drawable.bpcl_toolbar_logo).error(R.drawable.bpcl_toolbar_logo).into(holder.imageView_pic);
            }
        }
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return notification_list.size();
    }
}
