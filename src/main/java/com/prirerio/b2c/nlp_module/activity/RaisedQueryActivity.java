/*
 * Lets the user raise a support query. A complaint type is picked from a single-choice dialog, a
 * free-text description is typed, and both are sent to the NLP API; the reply is shown in an
 * alert. Picking a type in showComplaintTypeDialog stores a two-letter code in complaint_type and
 * puts the label in the text view. addNewDispute later reads that code, the description and the
 * login ID, validates them and enqueues the request. The callback reports the reply through
 * showdialog, whose OK button closes the screen only when the server returned a success status.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.ComplaintType;
import com.prirerio.b2c.nlp_module.bean.RaisedQueryRequest;
import com.prirerio.b2c.nlp_module.bean.RaisedQueryResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaisedQueryActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_complaint_type;
    EditText edit_desc;
    Button btn_send_query;
    /**
     * complaint_type holds the two-letter code sent to the server, not the label shown. It stays
     * empty until a real type is picked, and addNewDispute checks for that before sending.
     */
    String complaint_type ="", complaint_desc = "", loginID = "";
    /**
     * Labels for the picker dialog, in display order. showComplaintTypeDialog matches on these
     * exact strings, so renaming a label also means changing its case in that switch.
     */
    String complaintTypeString[] = new String[7];
    ApiInterface apiInterface;
    ComplaintType complaintTypeObject;
    /**
     * Index checked when the picker opens. Nothing in this class assigns it after its initial 0,
     * so the picker opens with "Select" checked each time.
     */
    int complaintTypeSelect = 0;
    /**
     * Holds the dialog built by the latest showdialog call; its OK listener dismisses the dialog
     * through this field.
     */
    AlertDialog alertDialog;
    SharedPreference sharedPreference;

    /**
     * Reused on each send: addNewDispute clears it and adds a single entry.
     */
    List<ComplaintType> list_complaint_type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.raised_query);

        // Kept so that addNewDispute reads the login ID at send time rather than once here.
        sharedPreference = SharedPreference.getInstance(RaisedQueryActivity.this);

        // Built once per activity; every query from this screen goes through this NLP client.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        tv_complaint_type = (TextView) findViewById(R.id.et_complaint_type);
        edit_desc = (EditText) findViewById(R.id.edit_desc);
        btn_send_query = (Button) findViewById(R.id.btn_send_query);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar back arrow only finishes the activity, whatever has been typed in the form.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Index 0 is a placeholder; picking it leaves any earlier choice and label in place.
        complaintTypeString[0] = "Select";
        complaintTypeString[1] = "Card Damage";
        complaintTypeString[2] = "Card Lost";
        complaintTypeString[3] = "Enrollment";
        complaintTypeString[4] = "General";
        complaintTypeString[5] = "Loyalty Points";
        complaintTypeString[6] = "Transaction Related";


        btn_send_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewDispute();
            }
        });

        tv_complaint_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComplaintTypeDialog();
            }
        });

    }

    /**
     * Reads the current inputs, validates them and sends one query. The type is checked first,
     * then the trimmed description; each failure shows a toast and sends nothing. With no
     * connection a toast is shown instead of sending. Calling it again while a request is pending
     * enqueues another request.
     */
    public void addNewDispute() {
        // Read on each send, so a login ID stored after the screen opened is still picked up.
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        complaint_desc = edit_desc.getText().toString().trim();
        complaintTypeObject = new ComplaintType();
        complaintTypeObject.setComplaintType(complaint_type);

        // The request always carries exactly the currently selected complaint type
        list_complaint_type.clear();
        list_complaint_type.add(complaintTypeObject);

        // complaint_type is empty only while no type has been chosen, because every
        // non-placeholder pick sets a code.
        if (complaint_type.equalsIgnoreCase("")) {
            Toast.makeText(RaisedQueryActivity.this, "Please select complaint type", Toast.LENGTH_SHORT).show();
        } else if (complaint_desc.equalsIgnoreCase("")) {
            Toast.makeText(RaisedQueryActivity.this, "Please enter complaint description", Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtility.checkInternetConn(RaisedQueryActivity.this)) {
                // Dismissed by pauseProgressDialog in the success, error-status, exception and
                // transport-failure paths below.
                DialogUtility.showProgressDialog(RaisedQueryActivity.this, false, "Please wait");
                apiInterface.doRaiseQuery(new RaisedQueryRequest(loginID, list_complaint_type, complaint_desc)).enqueue(new Callback<List<RaisedQueryResponse>>() {
                    @Override
                    public void onResponse(Call<List<RaisedQueryResponse>> call, Response<List<RaisedQueryResponse>> response) {

                        if (response != null) {
                            try {
                                // Only the first element of the reply list is used. A null body or
                                // an empty list throws here and lands in the catch, which closes
                                // the progress dialog without showing a message.
                                RaisedQueryResponse raisedQueryResponse = response.body().get(0);
                                // A non-null success status is shown as sent and tagged 1, so OK
                                // closes the screen. Otherwise a generic error string is shown
                                // with tag 0, which leaves the form filled in for another try.
                                if (raisedQueryResponse.getSuccessStatus() != null) {


                                    showdialog(raisedQueryResponse.getSuccessStatus(), 1);
                                    DialogUtility.pauseProgressDialog();
                                } else {
                                    showdialog(getResources().getString(R.string.error_occured), 0);

                                    DialogUtility.pauseProgressDialog();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogUtility.pauseProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RaisedQueryResponse>> call, Throwable t) {
                        // Network and conversion failures are only logged; the user sees the
                        // progress dialog close with no message.
                        Log.e("Raisedquery_fail", t.toString());
                        DialogUtility.pauseProgressDialog();
                    }
                });
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the type picker and applies a choice as soon as it is tapped, with no confirm button.
     * For example, tapping index 6 matches "Transaction Related", so complaint_type becomes "TR"
     * and the label view shows "Transaction Related".
     */
    public void showComplaintTypeDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Select Complaint Type").
                setSingleChoiceItems(complaintTypeString, complaintTypeSelect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on any tap, including a tap on "Select".
                        dialog.cancel();
                        // The switch goes by the label rather than the index, so the mapping stays
                        // correct if labels are reordered in complaintTypeString.
                        switch (complaintTypeString[which]) {

                            case "Select":
                                dialog.cancel();
                                break;

                            case "Card Lost":
                                complaint_type = "CL";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            case "Loyalty Points":
                                complaint_type = "LP";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            case "Enrollment":
                                complaint_type = "EN";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            case "Transaction Related":
                                complaint_type = "TR";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            case "General":
                                complaint_type = "GN";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            case "Card Damage":
                                complaint_type = "CD";
                                tv_complaint_type.setText(complaintTypeString[which]);
                                dialog.cancel();
                                break;

                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Shows a message in an alert with one button. Tag 1 means success, and OK dismisses the alert
     * and finishes the activity; any other tag only dismisses the alert.
     */
    public void showdialog(final String Message, final int tag) {

        // Uses the platform AlertDialog, not the AppCompat builder used by the picker.
        alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Raised query");
        alertDialog.setMessage(Message);
        // setButton with a label and a listener sets the positive button.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                    finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog.show();
    }


}
