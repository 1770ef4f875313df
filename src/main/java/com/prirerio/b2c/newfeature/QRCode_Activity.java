/*
 * Runs a fuel payment screen: the user picks a fuel type from a single-choice dialog, enters an
 * amount limited to two decimals, and taps pay. The pay handler checks both inputs, asks for
 * confirmation, and on Yes shows a success popup. fueltypdialog writes the shared fields
 * fuel_typeString and selected_id, which the pay check and the next opening of the dialog read.
 * onActivityResult reads a scan result string returned under request code 101.
 */
package com.prirerio.b2c.newfeature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;

import java.util.ArrayList;

public class QRCode_Activity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * onActivityResult acts only on results that come back with this request code.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    EditText enter_amount_ediittext;
    Button btn_pay;
    LinearLayout circle_linear;
    ArrayList<String> fueltype_list = new ArrayList<>();
    TextView fuel_type;
    /**
     * This is the placeholder text, and the pay handler compares against this exact string to tell
     * that no fuel type has been chosen yet, so both must stay identical.
     */
    String fuel_typeString = "Select fuel type";
    /**
     * Each position holds the label whose index is stored in selected_id.
     */
    String[] fueltype_array = new String[5];
    /**
     * This is the item shown checked when the dialog opens. It starts at 0, so Petrol appears
     * checked before any choice even though fuel_typeString is still the placeholder.
     */
    int selected_id = 0;
    /**
     * Kept as a field so the close button listener, created before the dialog exists, can reach it
     * at click time.
     */
    AlertDialog payment_dialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_);

        // Installs a VM policy built with no detections enabled, replacing whatever process-wide
        // VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enter_amount_ediittext = findViewById(R.id.enter_amount_ediittext);
        btn_pay = findViewById(R.id.btn_pay);
        fuel_type = findViewById(R.id.fuel_type);
        fuel_type.setText(fuel_typeString);

        //Restrict two digit after decimal
        enter_amount_ediittext.addTextChangedListener(new DecimalInputTextWatcher(enter_amount_ediittext, 2));

        fuel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fueltypdialog();
            }
        });

        // Set after setSupportActionBar so it replaces the navigation handler that call installs,
        // making the back arrow close the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text and a lone point are mapped to "0.0" because parseDouble rejects them;
                // the empty-field and zero checks below still catch them.
                String prod_value = enter_amount_ediittext.getText().toString();
                String text = "";
                if (prod_value.equals("") || prod_value.equals(".")) {
                    text = "0.0";
                } else {
                    text = prod_value;
                }
                double amount = Double.parseDouble(text);
                // Checks run in order: fuel type, then empty, then literal zero spellings, then
                // the parsed value. Other zero forms such as "000" parse to 0.0 and are caught by
                // amount <= 0.
                if (fuel_typeString.equals("Select fuel type")) {
                    Toast.makeText(QRCode_Activity.this, "Please selct fuel type", Toast.LENGTH_SHORT).show();
                } else if (enter_amount_ediittext.getText().toString().trim().equals("")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter amount");
                } else if (enter_amount_ediittext.getText().toString().trim().equals("0")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else if (enter_amount_ediittext.getText().toString().trim().equals("0.0")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else if (enter_amount_ediittext.getText().toString().trim().equals("0.00")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else if (enter_amount_ediittext.getText().toString().trim().equals("00.00")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else if (amount <= 0) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else {
                    // Reached only with a chosen fuel type and a positive amount. The dialog is
                    // not cancelable, so only Yes or No closes it.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(QRCode_Activity.this);
                    builder1.setMessage("Are you sure for continue payment").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    paymentdialog();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder1.create();
                    // show can throw BadTokenException when the activity window is no longer
                    // valid. It is swallowed, so the tap then has no visible effect.
                    try {
                        alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alert.show();
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            }
        });
    }

    /**
     * The labels are rewritten on every call, and the tapped label is mapped back to its index and
     * text by the switch below.
     */
    public void fueltypdialog() {
        fueltype_array[0] = "Petrol";
        fueltype_array[1] = "Diesel";
        fueltype_array[2] = "Speed";
        fueltype_array[3] = "Hi-Speed Diesel";
        fueltype_array[4] = "Speed-97";
        androidx.appcompat.app.AlertDialog.Builder alert_builder = new androidx.appcompat.app.AlertDialog.Builder(QRCode_Activity.this);
        alert_builder.setTitle("Select fuel type").setSingleChoiceItems(fueltype_array, selected_id, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling on the first tap makes the single-choice list act as a pick-and-close
                // menu.
                dialog.cancel();
                // Each case updates fuel_typeString, selected_id and the TextView together, so the
                // label, the check mark and the validated value agree. For example, tapping
                // "Diesel" gives selected_id 1.
                switch (fueltype_array[which]) {
                    case "Petrol":
                        fuel_typeString = "Petrol";
                        selected_id = 0;
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;
                    case "Diesel":
                        fuel_typeString = "Diesel";
                        selected_id = 1;
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;
                    case "Speed":
                        fuel_typeString = "Speed";
                        selected_id = 2;
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;
                    case "Hi-Speed Diesel":
                        selected_id = 3;
                        fuel_typeString = "Hi-Speed Diesel";
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;
                    case "Speed-97":
                        selected_id = 4;
                        fuel_typeString = "Speed-97";
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;
                }
            }
        });
        alert_builder.show();
    }

    /**
     * Inflates the success layout on its own; neither the amount nor the fuel type is passed into
     * it.
     */
    public void paymentdialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(QRCode_Activity.this);
            View view = getLayoutInflater().inflate(R.layout.payment_suucessful_popup, null);
            Button close = view.findViewById(R.id.close);
            ImageView img = findViewById(R.id.img);

            // payment_dialog is read when the button is clicked, by which time the create call
            // below has assigned it.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_dialog.cancel();
                }
            });

            builder.setView(view);
            payment_dialog = builder.create();
            payment_dialog.show();
            // The background is set after show, once the dialog window exists. Making it
            // transparent lets the layout's own shape show.
            payment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when no intent comes back, for example after a cancelled scan. Otherwise the
     * scanned text is read from the extra into a local.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
        }
    }
}
