/*
 * RecyclerView adapter that binds each HelpTipsArrayBean to a row showing title, description and
 * an image loaded by Picasso. Tapping a row opens HelpAndTipsDetails with the item's title, image,
 * description and video in the extras "title", "image", "desc" and "video". The list is stored as
 * given, not copied, so changes to it show only once the caller notifies the adapter.
 */
package com.prirerio.b2c.help_and_tips_module;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HelpAndTipsAdapter  extends RecyclerView.Adapter<HelpAndTipsAdapter.ViewHolder> {

    List<HelpTipsArrayBean> helpTipsArrays;

    Context context;

    public HelpAndTipsAdapter(Context context, List<HelpTipsArrayBean> helpTipsArrays) {
        this.helpTipsArrays = helpTipsArrays;
        this.context = context;

    }

    @NonNull
    @Override
    public HelpAndTipsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.helpandtips_listitem, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull HelpAndTipsAdapter.ViewHolder holder, final int position) {

        holder.help_heading.setText(helpTipsArrays.get(position).getHelpTitle());
        holder.tv_desc.setText(helpTipsArrays.get(position).getHelpDesc());


        // The progress drawable shows while loading, and the placeholder drawable replaces it if
        // the load fails.
        Picasso.with(context).load(helpTipsArrays.get(position).getHelpImage()).
                placeholder(R.drawable.progress_animation).
                error(R.drawable.placeholder).
                into(holder.img);


            // The click handler reads the list at the position captured when the row was bound,
            // not at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Context context = v.getContext();
                Intent intent = new Intent(context, HelpAndTipsDetails.class);
                // These extra keys must match the ones HelpAndTipsDetails reads.
                intent.putExtra("title", helpTipsArrays.get(position).getHelpTitle());
                intent.putExtra("image", helpTipsArrays.get(position).getHelpImage());
                intent.putExtra("desc", helpTipsArrays.get(position).getHelpDesc());
                intent.putExtra("video", helpTipsArrays.get(position).getHelpVideo());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return helpTipsArrays.size();
    }

    /**
     * Each position becomes its own view type, so holders are never reused across positions.
     * onCreateViewHolder ignores viewType and inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once per inflation so binding does not search the hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView help_heading, tv_desc,youtube;
        RelativeLayout help1;
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            help_heading = itemView.findViewById(R.id.help_heading);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            youtube = itemView.findViewById(R.id.youtube);
            img=itemView.findViewById(R.id.img);

        }
    }
}
