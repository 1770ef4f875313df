/*
 * Builds an add-or-edit vehicle form and sends it as one multipart request. The type list comes
 * from the SharedPreference cache or, when that is empty, from getVehicleList, which caches it.
 * showTypes then fills the type spinner, and selections cascade: the type listener rebuilds the
 * brand spinner from that type's brands, and the brand listener rebuilds the model spinner. In
 * edit mode fill reselects the intent's brand and model each time those spinners are rebuilt.
 * Three image slots share arrays indexed 0 to 2, and the slot index doubles as the picker's
 * request code; submit validates in a fixed order and closes only on status "1".
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.other_services_module.tyre_pressure.ModelArray_Bean;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.Utils;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a vehicle, or with "true_has" edits the one whose details the extras carry (the vehicle
 * number names it, so it stays fixed). Type, brand and model come from the vehicle list; the
 * insurance, licence and registration images are picked from the device and open full screen.
 */
public class AddNewVehicle extends AppCompatActivity {

    /**
     * Multipart part names per image slot, in the order every slot array uses: 0 insurance, 1
     * driving licence, 2 registration.
     */
    static final String[] IMAGE_PARTS = {"insurance_image", "driving_license", "registration_image"};
    /**
     * Intent extra keys holding each slot's existing image URL, in the same slot order.
     */
    static final String[] IMAGE_EXTRAS = {"insurance_img", "driving_img", "registration_img"};

    Spinner sp_vehicle_type, sp_vehicle_brand, sp_vehicle_model, sp_fuel_type;
    EditText et_vehicle_no, et_service_date, et_puc_date, et_insurance_date;
    ImageView[] iv_images = new ImageView[3];
    TextView[] tv_uploads = new TextView[3];
    LinearLayout btn_submit;
    SharedPreference share;
    ApiInterface apiService;
    /**
     * Types as listed in the type spinner; spinner position p maps to index p - 1, because
     * position 0 is the prompt.
     */
    List<VehicleTypeArrayBean> vehicleTypes = new ArrayList<>();
    /**
     * Brands of the selected type, replaced on each type selection; the brand spinner maps its
     * positions here in the same p - 1 way.
     */
    List<VehicleBrandBean> brands = new ArrayList<>();
    /**
     * Uris picked on this device, per slot; each is null until a pick, and only the non-null ones
     * are uploaded.
     */
    Uri[] pickedImages = new Uri[3];
    /**
     * URLs from the intent, used to preview and to open full screen; they are never sent back.
     */
    String[] imageUrls = new String[3];
    /**
     * Names to reselect while editing; null when adding, so fill then leaves the prompt selected.
     */
    String wantedBrand, wantedModel;
    /**
     * Set from "true_has": it chooses the title, prefills the fields and disables the vehicle
     * number.
     */
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_vehicle);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        share = SharedPreference.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sp_vehicle_type = (Spinner) findViewById(R.id.sp_vehicle_type);
        sp_vehicle_brand = (Spinner) findViewById(R.id.sp_vehicle_brand);
        sp_vehicle_model = (Spinner) findViewById(R.id.sp_vehicle_model);
        sp_fuel_type = (Spinner) findViewById(R.id.sp_fuel_type);
        et_vehicle_no = (EditText) findViewById(R.id.et_vehicle_no);
        et_service_date = (EditText) findViewById(R.id.et_service_date);
        et_puc_date = (EditText) findViewById(R.id.et_puc_date);
        et_insurance_date = (EditText) findViewById(R.id.et_insurance_date);
        iv_images[0] = (ImageView) findViewById(R.id.iv_insurance);
        iv_images[1] = (ImageView) findViewById(R.id.iv_driving);
        iv_images[2] = (ImageView) findViewById(R.id.iv_registration);
        tv_uploads[0] = (TextView) findViewById(R.id.tv_upload_insurance);
        tv_uploads[1] = (TextView) findViewById(R.id.tv_upload_driving);
        tv_uploads[2] = (TextView) findViewById(R.id.tv_upload_registration);
        btn_submit = (LinearLayout) findViewById(R.id.btn_submit);

        // The fuel spinner has no prompt entry, so its position 0 is the first real fuel type.
        final List<String> fuels = Arrays.asList(getResources().getStringArray(R.array.fuel_types));
        sp_fuel_type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fuels));

        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("true_has", false);
        getSupportActionBar().setTitle(isEdit ? R.string.edit_vehicle : R.string.add_vehicle);
        if (isEdit) {
            wantedBrand = intent.getStringExtra("vehicle_brand");
            wantedModel = intent.getStringExtra("vehicle_model");
            // indexOf gives -1 for a missing or unknown fuel type, and Math.max turns that into 0,
            // the first fuel.
            sp_fuel_type.setSelection(Math.max(0, indexOf(fuels, intent.getStringExtra("fuel_type"))));
            et_vehicle_no.setText(intent.getStringExtra("vehicle_no"));
            et_vehicle_no.setEnabled(false);
            et_service_date.setText(intent.getStringExtra("service_date"));
            et_puc_date.setText(intent.getStringExtra("puc_date"));
            et_insurance_date.setText(intent.getStringExtra("insurance_date"));
        }

        for (int i = 0; i < 3; i++) {
            // Final copy of i so each listener keeps its own slot; for example, the second label
            // opens the picker with request code 1.
            final int slot = i;
            // A missing extra leaves null, which skips the preview and the url branch of the
            // full-screen listener.
            imageUrls[i] = intent.getStringExtra(IMAGE_EXTRAS[i]);
            if (imageUrls[i] != null && imageUrls[i].length() > 0) {
                // A failed load shows the placeholder; with no URL the layout's own image stays.
                Picasso.with(this).load(imageUrls[i]).error(R.drawable.placeholder).into(iv_images[i]);
            }
            tv_uploads[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startActivityForResult(pick, slot);
                }
            });
            iv_images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent full = new Intent(AddNewVehicle.this, Activity_FullscreenImage.class);
                    // A freshly picked image wins over the server URL and is sent as its Uri
                    // string under "path"; with neither, the tap does nothing.
                    if (pickedImages[slot] != null) {
                        full.putExtra("path", pickedImages[slot].toString());
                    } else if (imageUrls[slot] != null && imageUrls[slot].length() > 0) {
                        full.putExtra("url", imageUrls[slot]);
                    } else {
                        return;
                    }
                    startActivity(full);
                }
            });
        }

        sp_vehicle_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Type" prompt, so both it and a type without brands
                // give an empty brand list; position 1 maps to vehicleTypes index 0.
                brands = position == 0 || vehicleTypes.get(position - 1).getVehicleBrand() == null
                        ? new ArrayList<VehicleBrandBean>() : vehicleTypes.get(position - 1).getVehicleBrand();
                List<String> names = new ArrayList<>();
                for (VehicleBrandBean brand : brands) {
                    names.add(brand.getBrandName());
                }
                // wantedBrand is passed on every rebuild, so in edit mode a later type change also
                // preselects a brand of the same name, compared ignoring case.
                fill(sp_vehicle_brand, "Select Brand", names, wantedBrand);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_vehicle_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<String> names = new ArrayList<>();
                // Position 0, or a brand whose model_array is null, leaves names empty, so the
                // model spinner shows only its prompt.
                if (position > 0 && brands.get(position - 1).getModelArray() != null) {
                    for (ModelArray_Bean model : brands.get(position - 1).getModelArray()) {
                        names.add(model.getModelName());
                    }
                }
                fill(sp_vehicle_model, "Select Model", names, wantedModel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The cached list is used as is; only a null or empty cache triggers the network call.
        vehicleTypes = share.getVehicleList(SharedPreference.VEHICLE_LIST);
        if (vehicleTypes == null || vehicleTypes.size() == 0) {
            getVehicleList();
        } else {
            showTypes();
        }
    }

    /** Fills a spinner with a first "Select" entry and the names, selecting the wanted one if it is there. */
    void fill(Spinner spinner, String prompt, List<String> names, String wanted) {
        List<String> items = new ArrayList<>();
        items.add(prompt);
        items.addAll(names);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        // The prompt sits at index 0, so a name at names index k is selected at k + 1, and a
        // missing or null wanted gives -1, clamped to the prompt. Example: names [Honda, Bajaj]
        // with wanted "bajaj" selects position 2.
        spinner.setSelection(Math.max(0, indexOf(items, wanted)));
    }

    static int indexOf(List<String> items, String wanted) {
        // The null check in the loop condition makes a null wanted return -1 at once; the first
        // case-insensitive match wins, so duplicate names resolve to the earliest.
        for (int i = 0; wanted != null && i < items.size(); i++) {
            if (items.get(i).equalsIgnoreCase(wanted)) {
                return i;
            }
        }
        return -1;
    }

    void showTypes() {
        List<String> names = new ArrayList<>();
        // Names keep vehicleTypes order, so spinner position p stays aligned with vehicleTypes
        // index p - 1.
        for (VehicleTypeArrayBean type : vehicleTypes) {
            names.add(type.getVehicleType());
        }
        // Reselecting the intent's vehicle_type is what starts the brand and model cascade in edit
        // mode.
        fill(sp_vehicle_type, "Select Type", names, getIntent().getStringExtra("vehicle_type"));
    }

    public void getVehicleList() {
        // Offline, only a toast appears and the type spinner gets no adapter, so submit stops at
        // its type check.
        if (NetworkUtility.checkInternetConn(this)) {
            DialogUtility.showProgressDialog(this, false, "Please wait...");
            apiService.getVehicleList().enqueue(new Callback<VehicleDetail>() {
                @Override
                public void onResponse(Call<VehicleDetail> call, Response<VehicleDetail> response) {
                    DialogUtility.pauseProgressDialog();
                    // Status "1" means success: the list is cached for later visits and shown. Any
                    // other status toasts the server's message, and a null body only closes the
                    // dialog.
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        vehicleTypes = response.body().getVehicleTypeArray();
                        share.setVehicleList(SharedPreference.VEHICLE_LIST, vehicleTypes);
                        showTypes();
                    } else if (response.body() != null) {
                        Toast.makeText(AddNewVehicle.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VehicleDetail> call, Throwable t) {
                    DialogUtility.pauseProgressDialog();
                    Toast.makeText(AddNewVehicle.this, "No Response", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 0 to 2 are image slots; a cancelled pick or missing data keeps the previous
        // image.
        if (requestCode >= 0 && requestCode < 3 && resultCode == RESULT_OK && data != null) {
            // Stored so submit uploads it and the full-screen viewer prefers it over the URL.
            pickedImages[requestCode] = data.getData();
            iv_images[requestCode].setImageURI(data.getData());
        }
    }

    void submit() {
        // The first failing check toasts and stops: type, brand, model, vehicle number, then
        // connectivity. Spinner position 0 is the prompt and -1 means nothing is selected, so <= 0
        // catches both.
        if (sp_vehicle_type.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select vehicle type", Toast.LENGTH_SHORT).show();
        } else if (sp_vehicle_brand.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select vehicle brand", Toast.LENGTH_SHORT).show();
        } else if (sp_vehicle_model.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select vehicle model", Toast.LENGTH_SHORT).show();
        } else if (et_vehicle_no.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please enter vehicle number", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtility.checkInternetConn(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            // Every field goes as a text part built by Utils.text; the three dates are sent as
            // typed, even when empty.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("username", Utils.text(share.getValue(SharedPreference.NLP_USER_MOBILENO)));
            params.put("cu_number", Utils.text(share.getValue(SharedPreference.CU_NUMBER_NLP)));
            params.put("vehicle_type", Utils.text(sp_vehicle_type.getSelectedItem().toString()));
            params.put("vehicle_brand", Utils.text(sp_vehicle_brand.getSelectedItem().toString()));
            params.put("vehicle_model", Utils.text(sp_vehicle_model.getSelectedItem().toString()));
            params.put("fuel_type", Utils.text(sp_fuel_type.getSelectedItem().toString()));
            // Trimmed the same way as in the check above, so a number made only of spaces never
            // gets here.
            params.put("vehicle_no", Utils.text(et_vehicle_no.getText().toString().trim()));
            params.put("service_date", Utils.text(et_service_date.getText().toString()));
            params.put("puc_date", Utils.text(et_puc_date.getText().toString()));
            params.put("insurance_date", Utils.text(et_insurance_date.getText().toString()));
            // Only slots picked on this device add a part; slots showing a server URL send
            // nothing.
            List<MultipartBody.Part> images = new ArrayList<>();
            try {
                for (int i = 0; i < 3; i++) {
                    if (pickedImages[i] != null) {
                        // Each part uses its slot's name as both form field and file name; for
                        // example, slot 0 is sent as insurance_image.jpg.
                        images.add(MultipartBody.Part.createFormData(IMAGE_PARTS[i], IMAGE_PARTS[i] + ".jpg",
                                RequestBody.create(MediaType.parse("image/*"), Utils.readBytes(this, pickedImages[i]))));
                    }
                }
            } catch (IOException e) {
                // A read failure aborts before the dialog opens, so no request is sent.
                Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtility.showProgressDialog(this, false, "Please wait...");
            apiService.addMyVehicleResponse(params, images).enqueue(new Callback<AddMyVehicleResponse>() {
                @Override
                public void onResponse(Call<AddMyVehicleResponse> call, Response<AddMyVehicleResponse> response) {
                    DialogUtility.pauseProgressDialog();
                    if (response.body() != null) {
                        // The message shows for any body, but only status "1" closes the screen,
                        // so on failure the form stays filled for another try.
                        Toast.makeText(AddNewVehicle.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddMyVehicleResponse> call, Throwable t) {
                    DialogUtility.pauseProgressDialog();
                    Toast.makeText(AddNewVehicle.this, "No Response", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
