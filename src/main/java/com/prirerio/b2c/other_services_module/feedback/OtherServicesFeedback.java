/*
 * Collects feedback and sends it as one multipart request. Titles come from the SharedPreference
 * cache, or from the server when that cache is empty, and are chosen in a dialog that records the
 * title's id. An optional image is picked through the system picker. onClick routes the three
 * tappable views, and sendFeedback validates, builds the parts and closes the screen only when the
 * server answers status "1".
 */
package com.prirerio.b2c.other_services_module.feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.Utils;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback form: the user picks a title, writes the feedback, may attach an image, and sends it.
 */
public class OtherServicesFeedback extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the image pick.
     */
    static final int PICK_IMAGE = 1;

    TextView tv_title;
    EditText et_feedback;
    ImageView iv_attach;
    LinearLayout btn_submit;
    SharedPreference share;
    ApiInterface apiService;
    /**
     * Titles shown in the dialog, in the same order, so dialog index i is titleList index i.
     */
    ArrayList<TitleTypeArray> titleList = new ArrayList<TitleTypeArray>();
    /**
     * Id of the chosen title; null until one is picked, and sending refuses while it is null.
     */
    String title_id;
    /**
     * The picked image, or null to send without one.
     */
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherservices_feedback);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        share = SharedPreference.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.feedback);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        iv_attach = (ImageView) findViewById(R.id.iv_attach);
        btn_submit = (LinearLayout) findViewById(R.id.btn_submit);
        tv_title.setOnClickListener(this);
        iv_attach.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // The cached result is used directly; only an empty list makes a fetch.
        titleList = share.getFeedbackTitleList(SharedPreference.FEEDBACK_TITLE_LIST);
        if (titleList.size() == 0) {
            // The fetch is asynchronous, so a title tap before it answers shows a dialog with no
            // items.
            getTitles();
        }
    }

    private void getTitles() {
        apiService.getBpclFeedbackRatingTitle().enqueue(new Callback<GetFeedbackTitle>() {
            @Override
            public void onResponse(Call<GetFeedbackTitle> call, Response<GetFeedbackTitle> response) {
                // A null body or a missing array keeps the current list; a network failure only
                // toasts.
                if (response.body() != null && response.body().getTitleTypeArray() != null) {
                    // Copied into a new ArrayList to fit the field's type, then cached so later
                    // visits skip the request.
                    titleList = new ArrayList<TitleTypeArray>(response.body().getTitleTypeArray());
                    share.setFeedbackTitleList(SharedPreference.FEEDBACK_TITLE_LIST, titleList);
                }
            }

            @Override
            public void onFailure(Call<GetFeedbackTitle> call, Throwable t) {
                Toast.makeText(OtherServicesFeedback.this, "No Response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                selectTitle();
                break;
            case R.id.iv_attach:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // PICK_IMAGE ties the result back to the attachment view.
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btn_submit:
                sendFeedback();
                break;
        }
    }

    private void selectTitle() {
        // Labels follow titleList order, so the index the dialog reports selects both the id and
        // the text shown.
        final String[] titles = new String[titleList.size()];
        for (int i = 0; i < titleList.size(); i++) {
            titles[i] = titleList.get(i).getTitleType();
        }
        new AlertDialog.Builder(this).setTitle("Select Title").setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is kept for the request, while the label is displayed and later sent as
                // "title".
                title_id = titleList.get(which).getTitleTypeId();
                tv_title.setText(titles[which]);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps any earlier image.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            iv_attach.setImageURI(imageUri);
        }
    }

    private void sendFeedback() {
        // The first failing check toasts and stops: a chosen title, non-blank feedback, then
        // connectivity.
        if (title_id == null) {
            Toast.makeText(this, "Please select title", Toast.LENGTH_SHORT).show();
        } else if (et_feedback.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please enter feedback", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtility.checkInternetConn(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            // Anyone not logged in is named "Guest", but the stored mobile number is sent either
            // way.
            String username = "Guest";
            if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                username = share.getValue(SharedPreference.USER_NAME);
            }
            Map<String, RequestBody> map = new HashMap<>();
            map.put("username", Utils.text(username));
            map.put("mobile", Utils.text(share.getValue(SharedPreference.NLP_USER_MOBILENO)));
            map.put("title_id", Utils.text(title_id));
            map.put("title", Utils.text(tv_title.getText().toString()));
            // Sent untrimmed; trimming only decided whether the feedback counted as empty.
            map.put("feedback", Utils.text(et_feedback.getText().toString()));
            // Stays null without a picked image and is passed to sendBpclFeedback as null.
            MultipartBody.Part image = null;
            if (imageUri != null) {
                try {
                    // The image is read fully into a byte array and sent as feedback.jpg under the
                    // "image" field.
                    image = MultipartBody.Part.createFormData("image", "feedback.jpg",
                            RequestBody.create(MediaType.parse("image/*"), Utils.readBytes(this, imageUri)));
                } catch (IOException e) {
                    Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
                    // A read failure stops before the dialog opens, so nothing is sent.
                    return;
                }
            }
            DialogUtility.showProgressDialog(this, false, "Please wait...");
            apiService.sendBpclFeedback(map, image).enqueue(new Callback<SendBpclFeedback>() {
                @Override
                public void onResponse(Call<SendBpclFeedback> call, Response<SendBpclFeedback> response) {
                    DialogUtility.pauseProgressDialog();
                    if (response.body() != null) {
                        // Any body's message is shown, but only status "1" closes the form, so
                        // otherwise the entries stay.
                        Toast.makeText(OtherServicesFeedback.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendBpclFeedback> call, Throwable t) {
                    // The dialog is closed on both outcomes, so it never outlives the request.
                    DialogUtility.pauseProgressDialog();
                    Toast.makeText(OtherServicesFeedback.this, "No Response", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
