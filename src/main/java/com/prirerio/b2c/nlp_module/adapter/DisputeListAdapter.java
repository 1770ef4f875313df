/*
 * Shows dispute tickets in a RecyclerView, one row per ticket. Each row has the ticket number, an
 * identifier, a closed date, the customer name, a request date, the complaint source, a mobile
 * number, and labels decoded from status and query-type codes. Only the request date is
 * reformatted, through the static formatDate helper, while the other fields are shown as raw
 * strings. Holders find their views once, and onBindViewHolder reads dispute_list, the list the
 * caller passed.
 */
package com.prirerio.b2c.nlp_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.DisputeListResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DisputeListAdapter extends RecyclerView.Adapter<DisputeListAdapter.ViewInfoHolder> {

    Context ctx;
    public List<DisputeListResponse> dispute_list;
    public List<DisputeListResponse> newlist = new ArrayList<>();

    public DisputeListAdapter(Context ctx, List<DisputeListResponse> dispute_list) {
        this.ctx = ctx;
        this.dispute_list = dispute_list;
        newlist.addAll(dispute_list);
   }

    public ViewInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_disput, parent, false);
        ViewInfoHolder viewInfoHolder = new ViewInfoHolder(view);
        return viewInfoHolder;
    }

    public void onBindViewHolder(ViewInfoHolder holder, final int position) {
         holder.tv_ticketno.setText(dispute_list.get(position).getTicketNo());
         holder.tv_acno.setText(dispute_list.get(position).getAccNoCardNoTerminalId());
         holder.tv_closed_Date.setText(dispute_list.get(position).getClosedDate());
         holder.tv_Custname.setText(dispute_list.get(position).getCustName());
         String strDate = dispute_list.get(position).getReqDate();
         // formatDate returns null when the string cannot be parsed, and setText then shows an
         // empty view.
         strDate= formatDate(strDate);
        holder.tv_reqDate.setText(strDate);
        holder.tv_complaint.setText(dispute_list.get(position).getComplaintSource());
        holder.tv_mobNo.setText(dispute_list.get(position).getMobileNo());

        String status = dispute_list.get(position).getStatus();
        // Only "O" and "C" set the status label; any other code sets nothing, so the view keeps
        // whatever text it already had.
        switch (status) {
            case "O":
                holder.tv_status.setText("Open");
                break;
            case "C":
                holder.tv_status.setText("Closed");
                break;
        }

        // A null query type shows NA, but a code outside the six listed sets no text, unlike the
        // null case.
        if(dispute_list.get(position).getQuertType()!=null){
            String queryType = dispute_list.get(position).getQuertType();
            switch (queryType) {
                case "CD":
                    holder.tv_quert_type.setText("Card Damage");
                    break;
                case "CL":
                    holder.tv_quert_type.setText("Card Lost");
                    break;
                case "EN":
                    holder.tv_quert_type.setText("Enrollment");
                    break;
                case "GN":
                    holder.tv_quert_type.setText("General");
                    break;
                case "LP":
                    holder.tv_quert_type.setText("Loyalty Points");
                    break;
                case "TR":
                    holder.tv_quert_type.setText("Transaction Related");
                    break;
            }
        } else{
            holder.tv_quert_type.setText("NA");
        }
    }

    @Override
    public int getItemCount() {
        return dispute_list.size();
    }

    class ViewInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_quert_type, tv_ticketno, tv_status, tv_acno, tv_closed_Date,
                tv_Custname, tv_reqDate, tv_complaint, tv_mobNo;
        RelativeLayout rl_card;

        public ViewInfoHolder(View itemView) {
            super(itemView);

            this.tv_quert_type = (TextView)itemView.findViewById(R.id.tv_quert_type);
            this.tv_ticketno = (TextView)itemView.findViewById(R.id.tv_ticketno);
            this.tv_status = (TextView)itemView.findViewById(R.id.tv_status);
            this.tv_acno = (TextView)itemView.findViewById(R.id.tv_acno);
            this.tv_closed_Date = (TextView)itemView.findViewById(R.id.tv_closed_Date);
            this.tv_Custname = (TextView)itemView.findViewById(R.id.tv_Custname);
            this.tv_reqDate = (TextView)itemView.findViewById(R.id.tv_reqDate);
            this.tv_complaint = (TextView)itemView.findViewById(R.id.tv_complaint);
            this.tv_mobNo = (TextView)itemView.findViewById(R.id.tv_mobNo);

            this.rl_card = (RelativeLayout) itemView.findViewById(R.id.rl_card);

        }
    }


    /**
     * Converts a yyyy-MM-dd string to the day, a short month name and the four-digit year; month
     * names follow the device's default locale because no Locale is passed.
     */
    public static String formatDate(String date_new){
        String new_date =null;
        try{
            // parse reads from the start of the string and ignores anything after the date, so a
            // value with a time appended still parses; text that does not start with a date throws
            // and is caught below.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(date_new);
            DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
            new_date = outputFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return new_date;
    }

}
