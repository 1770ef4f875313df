/*
 * Binds each vehicle record to a row showing its brand and model, fuel type, registration number,
 * PUC date and insurance date. Tapping the edit icon, the row's main layout or the whole item
 * opens AddNewVehicle with every field of that vehicle as extras; the first two also send
 * "true_has" set to true. The delete icon opens a confirmation dialog, and confirming sends a
 * delete request with the vehicle id and the stored mobile number. The row leaves the list only
 * after the server replies, and the list is the same object the caller passed in, so the caller's
 * reference sees the removal.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter listing the user's saved vehicles with edit and delete actions.
 */
public class MyVehicleAdapter extends RecyclerView.Adapter<MyVehicleAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's own list, so the starting empty list is never
     * used once the adapter is built.
     */
    List<UserVehicleArray> vehicle_list = new ArrayList<>();
    Context context;
    /**
     * A separate copy taken at construction, so deletions made through vehicle_list do not change
     * it.
     */
    List<UserVehicleArray> newlist=new ArrayList<>();
    EditText et_vehicle_no;
    /**
     * Set on every bind, and read by deleteVehicleList, which can only run from a row that has
     * already been bound.
     */
    SharedPreference share;
    MyVehicles myVehicles;


    public MyVehicleAdapter(Context context, List<UserVehicleArray> fetch_users_data_list ) {
        this.context = context;
        this.vehicle_list = fetch_users_data_list;
        // Copies the entries, so this list keeps the starting contents whatever later happens to
        // the caller's list.
        newlist.addAll(fetch_users_data_list);
        this.myVehicles=myVehicles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_myvehicle, parent, false);
        return new MyVehicleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Title-cases brand and model and joins them with a dash, e.g. "HONDA" and "city" give
        // "Honda-City"; an empty or null brand or model throws when substring runs.
        holder.tv_vehicle_model.setText(vehicle_list.get(position).getVehicleBrand().substring(0,1).toUpperCase()+
                vehicle_list.get(position).getVehicleBrand().substring(1).toLowerCase()+"-"+
                vehicle_list.get(position).getVehicleModel().substring(0,1).toUpperCase()+
                vehicle_list.get(position).getVehicleModel().substring(1).toLowerCase());
        holder.tv_insurance_date.setText("(Insurance Date)"+vehicle_list.get(position).getInsuranceDate());
        holder.tv_Registration_number.setText("(Reg.No)"+vehicle_list.get(position).getVehicleNo());
        holder.tv_puc_date.setText("(PUC Date)"+vehicle_list.get(position).getPucDate());
        // The fuel type is shown in the mileage view with the same casing, e.g. "PETROL" becomes
        // "Petrol"; an empty value throws here as well.
        holder.tv_milage.setText(vehicle_list.get(position).getFuelType().substring(0,1).toUpperCase()+
                vehicle_list.get(position).getFuelType().substring(1).toLowerCase());

        share=SharedPreference.getInstance(context);

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is the one captured at bind time; notifyDataSetChanged after each
                // delete rebinds the rows so that later clicks get current positions.
                showDialog(position);
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = view.getContext();
                // "true_has" is sent only by this listener and the main-layout listener, not by
                // the whole-item listener below; the image extras are passed as the strings the
                // server sent.
                Intent intent = new Intent(context, AddNewVehicle.class);
                intent.putExtra("true_has", true);
                intent.putExtra("vehicle_type", vehicle_list.get(position).getVehicleType());
                intent.putExtra("vehicle_brand", vehicle_list.get(position).getVehicleBrand());
                intent.putExtra("vehicle_model", vehicle_list.get(position).getVehicleModel());
                intent.putExtra("fuel_type", vehicle_list.get(position).getFuelType());
                intent.putExtra("vehicle_no", vehicle_list.get(position).getVehicleNo());
                intent.putExtra("service_date", vehicle_list.get(position).getServiceDate());
                intent.putExtra("puc_date", vehicle_list.get(position).getPucDate());
                intent.putExtra("insurance_date", vehicle_list.get(position).getInsuranceDate());
                intent.putExtra("insurance_img", vehicle_list.get(position).getInsuranceImage());
                intent.putExtra("driving_img", vehicle_list.get(position).getDrivingLicense());
                intent.putExtra("registration_img", vehicle_list.get(position).getRegistrationImage());
                context.startActivity(intent);
            }
        });
        holder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = view.getContext();
                Intent intent = new Intent(context, AddNewVehicle.class);
                intent.putExtra("true_has", true);
                intent.putExtra("vehicle_type", vehicle_list.get(position).getVehicleType());
                intent.putExtra("vehicle_brand", vehicle_list.get(position).getVehicleBrand());
                intent.putExtra("vehicle_model", vehicle_list.get(position).getVehicleModel());
                intent.putExtra("fuel_type", vehicle_list.get(position).getFuelType());
                intent.putExtra("vehicle_no", vehicle_list.get(position).getVehicleNo());
                intent.putExtra("service_date", vehicle_list.get(position).getServiceDate());
                intent.putExtra("puc_date", vehicle_list.get(position).getPucDate());
                intent.putExtra("insurance_date", vehicle_list.get(position).getInsuranceDate());
                intent.putExtra("insurance_img", vehicle_list.get(position).getInsuranceImage());
                intent.putExtra("driving_img", vehicle_list.get(position).getDrivingLicense());
                intent.putExtra("registration_img", vehicle_list.get(position).getRegistrationImage());
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = view.getContext();
                Intent intent = new Intent(context, AddNewVehicle.class);
                // Same extras as the edit icon but without "true_has", so AddNewVehicle gets no
                // value for that flag.
                intent.putExtra("vehicle_type", vehicle_list.get(position).getVehicleType());
                intent.putExtra("vehicle_brand", vehicle_list.get(position).getVehicleBrand());
                intent.putExtra("vehicle_model", vehicle_list.get(position).getVehicleModel());
                intent.putExtra("fuel_type", vehicle_list.get(position).getFuelType());
                intent.putExtra("vehicle_no", vehicle_list.get(position).getVehicleNo());
                intent.putExtra("service_date", vehicle_list.get(position).getServiceDate());
                intent.putExtra("puc_date", vehicle_list.get(position).getPucDate());
                intent.putExtra("insurance_date", vehicle_list.get(position).getInsuranceDate());
                intent.putExtra("insurance_img", vehicle_list.get(position).getInsuranceImage());
                intent.putExtra("driving_img", vehicle_list.get(position).getDrivingLicense());
                intent.putExtra("registration_img", vehicle_list.get(position).getRegistrationImage());
                context.startActivity(intent);


            }
        });

    }
    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null, by catching the NullPointerException from
        // size().
        try {
        return vehicle_list.size() ;
        }catch (NullPointerException ne)
        {
            return 0;
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_vehicle_model,tv_Registration_number,tv_insurance_date,tv_puc_date,tv_milage;
        public ImageView iv_edit,iv_delete;
        public RelativeLayout layout_main;
        public LinearLayout btn_add_new_vehicle;

        public ViewHolder(View v) {
            super(v);
            tv_vehicle_model = (TextView) v.findViewById(R.id.tv_vehicle_model);
            tv_Registration_number = (TextView)v.findViewById(R.id.tv_Registration_number);
            tv_insurance_date = (TextView) v.findViewById(R.id.tv_insurance_date);
            tv_puc_date = (TextView) v.findViewById(R.id.tv_puc_date);
            tv_milage = (TextView) v.findViewById(R.id.tv_milage);
            iv_edit = (ImageView) v.findViewById(R.id.iv_edit);
            iv_delete=(ImageView)v.findViewById(R.id.iv_delete);
            layout_main=(RelativeLayout)v.findViewById(R.id.layout_main);
            // Looked up in the row layout; if the row has no view with this id the field stays
            // null.
            btn_add_new_vehicle=(LinearLayout) v.findViewById(R.id.btn_add_new_vehicle);
        }
    }

    private void deleteVehicleList(final int position) {

        NetworkUtility.checkInternetConn(context);
        // Keeps the record itself so the reply removes this vehicle even if earlier deletes have
        // shifted its index.
        final UserVehicleArray vehicle = vehicle_list.get(position);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The server gets the record id and the mobile number saved in preferences; there is no
        // optimistic removal, so the row stays visible until onResponse runs.
        Call<DeleteVehicle> call = apiInterface.deleteVehicleList(
                vehicle_list.get(position).getId(),
                share.getValue(SharedPreference.NLP_USER_MOBILENO)
        );
        call.enqueue(new Callback<DeleteVehicle>() {
            @Override
            public void onResponse(Call<DeleteVehicle> call, Response<DeleteVehicle> response) {

                response.code();

                // Any non-null body counts as success, and no status field is checked. The row is
                // removed locally only after the server has replied, by the vehicle itself, since an
                // earlier delete may have shifted its position.
                if (response.body() != null) {
                    vehicle_list.remove(vehicle);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Vehicle Deleted", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();

                    }

            }

            @Override
            public void onFailure(Call<DeleteVehicle> call, Throwable t) {

                // A network failure leaves the list unchanged, so the row stays and the user can
                // try again.
                Toast.makeText(context, "No Response From Server", Toast.LENGTH_SHORT).show();
            }
            });



        }
    public void showDialog(final int pos) {
        // Uses the AppCompat dialog, which requires the context to carry an AppCompat theme,
        // otherwise creating it throws IllegalStateException.
        new AlertDialog.Builder(context)
                .setTitle("Delete Vehicle")
                .setMessage("Are you sure want to delete vehicle?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The request is only queued here, so the dialog closes at once, without
                        // waiting for the server.
                        deleteVehicleList(pos);
                        dialog.dismiss();
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).show();
    }




}
