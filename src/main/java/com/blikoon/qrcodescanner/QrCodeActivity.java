/*
 * Runs a camera preview and decodes each frame with ZXing until one yields QR text. onCreate wires
 * the views and asks for camera permission. startCamera is reached from onResume, surfaceCreated
 * and a permission grant, and opens the camera only when all of its preconditions hold. A
 * successful decode stops the camera and hands the text to scanned(), which either returns it at
 * once or parses its fields, shows the outlet and loads products on a background thread; done()
 * then checks the product and amount and returns everything as extras. The public static fields
 * are shared across the class and are reset in onCreate.
 */
package com.blikoon.qrcodescanner;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.utils.SharedPreference;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's QR scanner. It reads the camera's preview frames until one holds a QR code and returns
 * its text. Started with "from" and "type" (pay, repeat) it first shows the outlet's products and
 * takes an amount, and returns those with the text.
 */
public class QrCodeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        RecyclerViewHorizontalListAdapter.AdapterCallback {

    /**
     * Extra name under which the scanned text is returned, in both plain and payment mode.
     */
    public static final String RESULT_KEY = "com.blikoon.qrcodescanner.got_qr_scan_relult";
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * This class clears productCode and productName but never sets them afterwards; done() refuses
     * to finish while productCode is empty.
     */
    public static String type = "";
    public static String sapCode = "";
    public static String sapCode_saved = "";
    public static String productName = "";
    public static String productCode = "";
    public static String product_type = "";
    public static String finish_activity = "";

    Camera camera;
    Camera.Size previewSize;
    SurfaceView preview;
    boolean surfaceReady = false;
    LinearLayout product_layout;
    TextView outlet_name;
    RecyclerView product_list;
    EditText amount;
    ProgressDialog progressDialog;
    List<SapCodeList> sapCodeLists = new ArrayList<>();
    /**
     * A non-empty qrText marks a finished scan, and startCamera checks it so a resume after a scan
     * does not reopen the camera.
     */
    String qrText = "", midString = "", tidString = "", egency_name = "", city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        // A missing type becomes "", so the type.equals check in done() always has a string to
        // compare.
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        sapCode = "";
        sapCode_saved = SharedPreference.getInstance(this).getValue("sapCode");
        productName = "";
        productCode = "";
        product_type = "";

        preview = (SurfaceView) findViewById(R.id.camera_preview);
        // The holder callbacks set surfaceReady, which startCamera needs before it opens the
        // camera.
        preview.getHolder().addCallback(this);
        product_layout = (LinearLayout) findViewById(R.id.product_layout);
        outlet_name = (TextView) findViewById(R.id.outlet_name);
        product_list = (RecyclerView) findViewById(R.id.product_list);
        product_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        amount = (EditText) findViewById(R.id.amount);
        ((Button) findViewById(R.id.btn_done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

        // Only asks when permission is missing; if it is already granted, the camera starts from
        // onResume or surfaceCreated.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // startCamera still returns early here if the surface is not ready yet;
                // surfaceCreated retries later.
                startCamera();
            } else {
                Toast.makeText(this, "Permission Denied, You cannot access camera", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface usually does not exist yet, so this call returns early and
        // surfaceCreated opens the camera instead.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground; onResume opens it
        // again.
        stopCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    void startCamera() {
        // Returns early while there is no surface, the camera is already open, a code has already
        // been scanned, or permission is missing.
        if (!surfaceReady || camera != null || !qrText.equals("")
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            // The preview size is cached because onPreviewFrame needs the frame dimensions to read
            // the buffer.
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(preview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Camera.open and the setup calls throw when the camera is busy or missing; only a
            // toast is shown and the activity stays open with no preview.
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
        }
    }

    void stopCamera() {
        if (camera != null) {
            // The callback is cleared before the preview stops, so no further frames are delivered
            // to a camera being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Looks for a QR code in one preview frame (NV21: its first width x height bytes are the luminance). */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = previewSize;
        try {
            // The crop covers the whole frame (left 0, top 0, full width and height), and false
            // means the image is not mirrored. Frames with no readable code throw a
            // ReaderException subclass.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // The camera is stopped first so that later frames are not decoded a second time.
            stopCamera();
            scanned(text);
        } catch (ReaderException e) {
            // no readable code in this frame: wait for the next one
        }
    }

    void scanned(String text) {
        qrText = text;
        // Without "from", the scan alone is the result and no fields are parsed.
        if (getIntent().getStringExtra("from") == null) {
            Intent data = new Intent();
            data.putExtra(RESULT_KEY, qrText);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        try {
            // Each TLV entry: 2-digit tag, 2-digit length, then the value
            String rest = text;
            // Example: "0903ABC5905Hello" reads tag 09, length 03, value "ABC" into sapCode; then
            // tag 59, length 05, value "Hello" into egency_name. Unknown tags are read and
            // skipped.
            while (rest.length() > 0) {
                String keyString = rest.substring(0, 2);
                int length = Integer.parseInt(rest.substring(2, 4));
                String value = rest.substring(4, 4 + length);
                rest = rest.substring(4 + length);
                if (keyString.equals("10")) {
                    midString = value;
                } else if (keyString.equals("13")) {
                    tidString = value;
                } else if (keyString.equals("09")) {
                    sapCode = value;
                } else if (keyString.equals("59")) {
                    egency_name = value;
                } else if (keyString.equals("60")) {
                    city = value;
                }
            }
        } catch (Exception e) {
            // A short remainder or non-numeric length throws, so a malformed code closes the
            // activity without a result.
            Toast.makeText(this, "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Shown as "name,city"; either part is empty when its tag was absent.
        outlet_name.setText(egency_name.trim() + "," + city.trim());
        // The lookup sends sapCode, which is "" when the code had no 09 entry.
        new GetDetail_List().execute();
    }

    @Override
    public void onMethodCallback(SapCodeList sapCodeList) {
        // Choosing a product only moves focus to the amount field.
        amount.requestFocus();
    }

    void done() {
        String amount_str = amount.getText().toString().trim();
        if (productCode.equals("")) {
            Toast.makeText(this, "Please select  product", Toast.LENGTH_SHORT).show();
        } else if (amount_str.equals("")) {
            amount.setError("Please enter amount");
        } else if (amount_str.equals(".") || Double.parseDouble(amount_str) <= 0) {
            amount.setError("Please enter valid amount");
        } else {
            Intent data = new Intent();
            data.putExtra(RESULT_KEY, qrText);
            data.putExtra("amount", amount_str);
            data.putExtra("sapCode", sapCode);
            // Type "2" returns camelCase product extras; every other type returns snake_case names
            // plus the tid, mid and agency fields from the code.
            if (type.equals("2")) {
                data.putExtra("productCode", productCode);
                data.putExtra("productName", productName);
            } else {
                data.putExtra("product_name", productName);
                data.putExtra("product_code", productCode);
                data.putExtra("tidString", tidString);
                data.putExtra("midString", midString);
                data.putExtra("egency_name", egency_name);
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Loads the products of the scanned outlet (sapCode) on a background thread. */
    class GetDetail_List extends AsyncTask<String, String, List<SapCodeList>> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request starts; the dialog cannot be dismissed by
            // an outside touch.
            progressDialog = new ProgressDialog(QrCodeActivity.this);
            progressDialog.setMessage("Please wait");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected List<SapCodeList> doInBackground(String... params) {
            // Runs off the UI thread, so the blocking OkHttp execute() is allowed here.
            List<SapCodeList> list = new ArrayList<>();
            try {
                JSONObject object = new JSONObject();
                // Request body is a JSON object with the trimmed sapCode.
                object.put("sapCode", sapCode.trim());
                Request request = new Request.Builder()
                        .url(ApiClient_NLP.BASE_URL + "sapCodeDtlsQR")
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                        .build();
                String body = new OkHttpClient().newCall(request).execute().body().string();
                // The response is read as a JSON array of SapCodeList; entries with a null product
                // code are dropped.
                List<SapCodeList> answer = new Gson().fromJson(body, new TypeToken<List<SapCodeList>>() {
                }.getType());
                for (SapCodeList product : answer) {
                    if (product.getProdCode() != null) {
                        list.add(product);
                    }
                }
            } catch (Exception e) {
                // Any network or parse failure is only logged, and whatever was collected (usually
                // nothing) is returned.
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<SapCodeList> list) {
            // Back on the UI thread: the dialog is always dismissed, and an empty list shows a
            // toast without making product_layout visible.
            progressDialog.dismiss();
            sapCodeLists = list;
            if (sapCodeLists.size() == 0) {
                Toast.makeText(QrCodeActivity.this, "No Data found for given Sapcode", Toast.LENGTH_SHORT).show();
                return;
            }
            product_layout.setVisibility(View.VISIBLE);
            // The activity is passed both as the context and as the adapter's callback.
            product_list.setAdapter(new RecyclerViewHorizontalListAdapter(sapCodeLists, QrCodeActivity.this, QrCodeActivity.this));
        }
    }
}
