/*
 * Collects a fuel type and an amount, asks for confirmation, then opens NFCPos_Activity with both
 * values. The fuel type comes from a single-choice dialog built by fueltypdialog, which stores the
 * choice in fuel_typeString and its index in selected_id. The next button treats the initial text
 * of fuel_typeString as meaning no fuel type was chosen. The amount is checked in the next
 * button's click handler before the confirmation dialog is shown, and both values are read again
 * when Yes is pressed.
 */
package com.prirerio.b2c.newfeature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;

import java.util.ArrayList;

public class NFCPayment_Activity extends AppCompatActivity {
    Toolbar toolbar;
    EditText enter_amount_ediittext;
    TextView fuel_type;
    Button btn_next;
    AlertDialog payment_dialog;
    ArrayList<String> fueltype_list = new ArrayList<String>();
    /**
     * Starts as the prompt text. btn_next compares against this exact literal, so the two must
     * stay identical.
     */
    String fuel_typeString = "Select fuel type";
    /**
     * Sized to match the five entries fueltypdialog writes into it; adding an entry needs a bigger
     * array.
     */
    String[] fueltype_array = new String[5];
    /**
     * Index of the current choice, passed to the dialog as the preselected item. Because it starts
     * at 0, the first entry is highlighted even before anything is chosen.
     */
    int selected_id = 0;
    private static final int REQUEST_CODE_QR_SCAN = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcpayment_);
        // Installs a VM policy built with no detections set, replacing whatever policy was active
        // for the process.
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
        btn_next = findViewById(R.id.btn_next);
        fuel_type = findViewById(R.id.fuel_type);
        fuel_type.setText(fuel_typeString);
        // DecimalInputTextWatcher receives the field and 2; whatever text it leaves in the field
        // is what the checks in btn_next see.
        enter_amount_ediittext.addTextChangedListener(new DecimalInputTextWatcher(enter_amount_ediittext, 2));

        fuel_type.setOnClickListener(view -> {

            fueltypdialog();
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text is parsed before any check runs. Only the empty string and a lone
                // dot are mapped to 0.0 here, so every other value must already parse as a double.
                String payamt = enter_amount_ediittext.getText().toString();
                if (payamt.equals("") || payamt.equals(".")) {
                    payamt = "0.0";
                }
                double doubleamt = Double.parseDouble(payamt);

                // Checks run in order and stop at the first hit: fuel type chosen, amount not
                // empty, amount not one of four literal zero spellings, and finally amount above
                // zero. The last test catches spellings the literals miss: for example, "0.000"
                // parses to 0.0 and fails doubleamt<=0.
                if (fuel_typeString.equals("Select fuel type")) {
                    Toast.makeText(NFCPayment_Activity.this, "Please selct fuel type", Toast.LENGTH_SHORT).show();
                } else if (enter_amount_ediittext.getText().toString().trim().equals(""))

                {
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
                }
                else if (doubleamt<=0) {

                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                }  else {

                     // Only reached with a chosen fuel type and a positive amount.
                     AlertDialog.Builder builder = new AlertDialog.Builder(NFCPayment_Activity.this);

                    builder.setMessage("Are you sure for continue payment")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // The extras are read when Yes is tapped, not when the dialog
                                    // opened. This activity is not finished, so going back from
                                    // NFCPos_Activity returns here with the fields still filled.
                                    Intent intent = new Intent(NFCPayment_Activity.this, NFCPos_Activity.class);
                                    intent.putExtra("amount", enter_amount_ediittext.getText().toString());
                                    intent.putExtra("fuel_type", fuel_typeString);
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //  Action for 'NO' Button
                                    dialog.cancel();

                                }
                            });
                    AlertDialog alert = builder.create();
                    try {
                        // setLayout is applied before show. A BadTokenException from show, raised
                        // when the window can't be attached, is caught, and the dialog then does
                        // not appear.
                        alert.getWindow().setLayout(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        alert.show();
                    }catch (WindowManager.BadTokenException e){
                    }
                }
            }
        });
    }

    /**
     * Refills the five names on every call and opens a single-choice dialog with selected_id
     * preselected.
     */
    public void fueltypdialog() {

        fueltype_array[0] = "Petrol";
        fueltype_array[1] = "Diesel";
        fueltype_array[2] = "Speed";
        fueltype_array[3] = "Hi-Speed Diesel";
        fueltype_array[4] = "Speed-97";

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select fuel type")
                .setSingleChoiceItems(fueltype_array, selected_id, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The dialog closes as soon as a row is tapped. The switch then maps the
                        // tapped name to fuel_typeString, its index to selected_id, and updates
                        // the label. Example: tapping Diesel gives which 1, so selected_id becomes
                        // 1 and the next dialog opens with Diesel highlighted.
                        dialog.cancel();
                        String selectedFuel = fueltype_array[which];
                        // Case labels must match the array entries exactly; a name with no case
                        // would close the dialog without changing the choice.
                        switch (selectedFuel) {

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
                })

                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_QR_SCAN is handled, and a null result intent returns at once.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
        }
    }
}
