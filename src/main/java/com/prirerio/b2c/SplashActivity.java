/*
 * Splash screen that prepares shared state and then hands off to MainActivity. onCreate resets
 * global Const flags, builds the Retrofit service and the SharedPreference instance, then starts a
 * background task that sends the device token, asks for location and storage permissions and
 * stores default settings. When all four permissions are granted, the state and city list is
 * loaded (from the bundled asset on the first open, from storage afterwards), parsed into
 * stateList and saved to preferences, while MainActivity opens at once. It also holds HMAC-SHA256
 * hex helpers and a task that downloads the same list from a server and writes it to a file.
 */
package com.prirerio.b2c;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.prirerio.b2c.dashboard.statecity_bean.CityArray;
import com.prirerio.b2c.dashboard.statecity_bean.StateArray;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.GetDeviceToken;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {

    private static int SPLASH_TIME_OUT = 2000;
    SharedPreference share;
    ApiInterface apiService;
    /**
     * Shared buffer for parseStateCityList; it is cleared on every parse and filled from
     * background threads by the AsyncTasks below.
     */
    List<StateArray> stateList = new ArrayList<>();
    /**
     * Mirrors the IS_FISRT_TIME_OPEN_APP preference; it is false until the asset task has finished
     * once, which picks the asset or the storage source.
     */
    boolean isFisrtTimeOpen = false;

    String text = "";
    /**
     * Used by hashMac both as the key-spec algorithm and to look up the Mac instance.
     */
    static String HASH_ALGORITHM = "HmacSHA256";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global flags are reset as strings every time the splash starts, before any later screen
        // reads them.
        Const.dashboardOpen = "true";
        Const.forgotPin = "false";
        Const.loginWithMpin = "false";
        setContentView(R.layout.splash_screen);
        System.out.println("" + Utils.encrypt("ACMECORP"));

        // Encrypts and decrypts the same literal as a round trip and prints the result; the value
        // returned by the second decrypt call is not used.
        String encryptedStr = Utils.encrypt("ACMECORP");
        System.out.println("" + Utils.decrypt(encryptedStr));
        Utils.decrypt(encryptedStr);

        // apiService and share must be assigned before onStartService, because its background work
        // calls sendDeviceToken and setDefaultValues, which use both.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        share = SharedPreference.getInstance(this);

        onStartService();

        //test code
        try {
            // Computes an HMAC-SHA256 of a sample JSON payload and only logs the hex digest; a
            // SignatureException is logged instead of being rethrown.
            String mac = "{\"cu_number\":\"CU2000706273\",\"bill_amount\":\"120\",\"mobile\":\"9000000000\",\"transaction_id\":\"212358946\"}";
            String key = "YOUR_HMAC_SECRET_KEY";
            String hash = hashMac(mac, key);
            Log.d("get_hash_data", "data " + text + "-- hash_value-- " + hash);

        } catch (SignatureException e) {
            e.printStackTrace();
            Log.d("get_hash_data", "data " + text + "-- hash error -- " + e);
        }
    }


    /**
     * Each byte is formatted as two lowercase hex digits, so the output is always twice the input
     * length; negative bytes print as unsigned, e.g. {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hash = new StringBuilder(bytes.length * 2);
        // Create Foramtter
        Formatter formatter = new Formatter(hash);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return hash.toString();
    }

    /**
     * Key and text are turned into bytes with the platform default charset, so the same strings
     * can hash differently under another charset. HMAC-SHA256 gives 32 bytes, which becomes 64 hex
     * characters. Both checked crypto exceptions are rewrapped as SignatureException.
     */
    public static String hashMac(String text, String key)
            throws SignatureException {

        try {
            Key sk = new SecretKeySpec(key.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            final byte[] hmac = mac.doFinal(text.getBytes());
            return toHexString(hmac);
        } catch (NoSuchAlgorithmException e1) {
            throw new SignatureException(
                    "error building signature, no such algorithm in device "
                            + HASH_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException(
                    "error building signature, invalid key " + HASH_ALGORITHM);
        }
    }

    /**
     * Returns the raw 32-byte HMAC-SHA256 of message. Any failure is rethrown as RuntimeException,
     * so the method never returns its initial null.
     */
    public static byte[] calcHmacSha256(byte[] secretKey, byte[] message) {
        byte[] hmacSha256 = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "HmacSHA256");
            mac.init(secretKeySpec);
            hmacSha256 = mac.doFinal(message);
        } catch (Exception e) {
            throw new RuntimeException("Failed to calculate hmac-sha256", e);
        }
        return hmacSha256;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Writes data to StateCity.txt in the public Downloads directory using the default charset.
     * FileOutputStream is opened without append, so an existing file is replaced. IOExceptions are
     * only logged.
     */
    public void writeToFile(String data) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/");

        // The return value of mkdirs is ignored; a failure shows up later as an IOException when
        // the file is opened.
        if (!root.exists()) {
            root.mkdirs();
        }

        File gpxfile = new File(root, "StateCity" + ".txt");
        try {
            gpxfile.createNewFile();
            FileOutputStream stream = new FileOutputStream(gpxfile);
            OutputStreamWriter writer1 = new OutputStreamWriter(stream);
            writer1.append(data);
            writer1.close();
            stream.flush();
            stream.close();

        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1501 is handled, which matches the code used in requestPermission.
        switch (requestCode) {
            case 1501: {
                // grantResults can be empty when the request is interrupted. Indices 0 to 3 rely
                // on the permission order in requestPermission, so the two must be kept in step.
                if (grantResults.length > 0) {
                    boolean FineLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean coaresLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteStorage = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    // Despite its name, this is true only when all four permissions, storage
                    // included, are granted.
                    boolean locationPermission = FineLocation && coaresLocation && ReadStorage && WriteStorage;

                    if (locationPermission) {
                        // The asset task sets the preference to true when it finishes, so only the
                        // first successful grant reads the asset, and every later one reads from
                        // storage.
                        isFisrtTimeOpen = share.getBooleanValue(share.IS_FISRT_TIME_OPEN_APP);
                        if (!isFisrtTimeOpen) {
                            new getCityStateFromAssetAsycTask().execute();
                        } else {
                            new getCityStateFromStorageAsycTask().execute();
                        }

                        // MainActivity starts at once and this activity finishes without waiting
                        // for the loading task, which keeps running in the background.
                        Const.IS_IN_APP_FIRST_TIME = "true";
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // When the system would still show a rationale, the user is asked again.
                        // Otherwise, for example after the user chose not to be asked again, the
                        // app's settings page is opened so permissions can be granted by hand.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (rotationalPermission()) {
                                Toast.makeText(this, "Please Enable Permission First", Toast.LENGTH_SHORT).show();
                                requestPermission();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Send the user to the app's settings page to grant permissions manually
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
                                    // settings page out of this app's back stack and out of the
                                    // recents list.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(this, "Please Enable Permission First", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
            break;
        }
    }


    /**
     * Runs on the onStartService worker thread. Before Marshmallow, permissions are granted at
     * install time, so MainActivity opens directly. On later versions the permission result
     * callback decides what happens next.
     */
    private void requestPermissionOrOpenMain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                requestPermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Const.IS_IN_APP_FIRST_TIME = "true";
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The order of this array sets the grantResults indices read in onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1501);
    }

    private static final int MY_PERMISSIONS_REQUEST_Location = 24601;

    /**
     * Looks only at the two location permissions; the storage permissions do not affect whether
     * the request is shown again.
     */
    private boolean rotationalPermission() {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Builds a dialog with the message and a single OK button bound to okListener, with no cancel
     * button.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(SplashActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }

    /**
     * Fetches the state and city JSON over plain HTTP with 45-second connect, write and read
     * timeouts. The result is parsed and saved only if it passes isJSONValid. doInBackground
     * always returns null.
     */
    public class StateCityFromAPIAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient client;
            client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .build();

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://stationapp.example:8080/service/GetAllStateCity")
                    .build();

            okhttp3.Response response = null;
            try {
                response = client.newCall(request).execute();
                String responseStr = response.body().string();
                System.out.println("response string ===" + responseStr);

                // A response with fewer than 33 states, or one that is not valid JSON, is ignored,
                // so the stored list and file stay as they were.
                if (isJSONValid(responseStr)) {

                    try {
                        parseStateCityList(responseStr);
                        // The file is written only after parsing returns. parseStateCityList
                        // catches its own JSONException, so a partly bad body can still be
                        // written.
                        writeToFile(responseStr);
                    } catch (Exception c) {
                        c.printStackTrace();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            // The progress dialog is dismissed on the UI thread whether or not the download
            // succeeded.
            DialogUtility.pauseProgressDialog();
        }
    }


    /**
     * Loads the list through Utils.readFilefromInternalStorage and parses it. Unlike the asset
     * task, it leaves the first-open flag unchanged.
     */
    public class getCityStateFromStorageAsycTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String str = Utils.readFilefromInternalStorage();
            parseStateCityList(str);
            return null;
        }
    }

    /**
     * Reads the bundled JSON, copies the assets and parses the list. onPostExecute then marks the
     * first open as done, even if parsing failed quietly.
     */
    public class getCityStateFromAssetAsycTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String str = Utils.readFilefromAsset(SplashActivity.this);
            Utils.copyAssets(SplashActivity.this);
            parseStateCityList(str);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            share.setBooleanValue(share.IS_FISRT_TIME_OPEN_APP, true);
        }
    }


    /**
     * Expects
     * {"state_array":[{"state_id","state_name","city_array":[{"city_id","pincode","city_name"}]}]},
     * with every value read as a string. Each CityArray also carries its parent state_id. For
     * example, one state with two cities gives a stateList of size 1 whose city list has size 2.
     */
    public void parseStateCityList(String resultStr) {
        try {
            String state_id, city_id, Pincode, state_name, city_name;
            JSONObject res_object;
            JSONArray stateJsonArray = null;
            ArrayList<CityArray> list;
            // Clearing first stops repeated loads from adding states twice.
            stateList.clear();
            res_object = new JSONObject(resultStr);
            stateJsonArray = res_object.getJSONArray("state_array");
            for (int js1 = 0; js1 < stateJsonArray.length(); js1++) {

                JSONObject jsonObj = stateJsonArray.getJSONObject(js1);
                state_id = jsonObj.getString("state_id");
                state_name = jsonObj.getString("state_name");
                JSONArray cityJsonArray = jsonObj.getJSONArray("city_array");
                list = new ArrayList<>();

                for (int js2 = 0; js2 < cityJsonArray.length(); js2++) {
                    JSONObject jsonObj1 = cityJsonArray.getJSONObject(js2);
                    city_id = jsonObj1.getString("city_id");
                    Pincode = jsonObj1.getString("pincode");
                    city_name = jsonObj1.getString("city_name");

                    CityArray mCityArray = new CityArray(state_id, city_id, city_name, Pincode);
                    list.add(mCityArray);
                }
                StateArray region1 = new StateArray();
                region1.setStateId(state_id);
                region1.setStateName(state_name);
                region1.setCityArray(list);
                stateList.add(region1);
            }
            // Saving happens only after the whole loop. A JSONException partway through skips the
            // save, and an empty state_array leaves the earlier stored list in place.
            if (stateList.size() > 0) {
                share.setStateList(share.STATE_LIST, stateList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDefaultValues() {

        // Radius is set only when none is stored, so a value the user chose is kept; the fuel type
        // below is reset to petrol on every start.
        if (share.getValue(share.RADIUS).equalsIgnoreCase("")) {
            share.setValue(share.RADIUS, Const.DEFAULT_RADIUS);
        }

        share.setValue(share.SELECTED_FUEL_TYPE, "petrol");
}

    /**
     * Sends the stored Firebase token with type "android" through an asynchronous Retrofit call.
     * Both status branches only log the server message, and network failures are ignored.
     */
    public void sendDeviceToken() {

        if (NetworkUtility.checkInternetConn(SplashActivity.this)) {
            String token_type = "android";
            String token;

            token = share.getValue(share.FIREBASE_DEVICE_TOKEN);
            Call<GetDeviceToken> call = apiService.getDeviceToken(token, token_type);
            call.enqueue(new Callback<GetDeviceToken>() {
                @Override
                public void onResponse(Call<GetDeviceToken> call, Response<GetDeviceToken> response) {
                    try {
                        // For an unsuccessful HTTP response, Retrofit's body() is null; the
                        // NullPointerException that follows is caught and printed.
                        if (response != null) {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Log.e("send device token", response.body().getMessage());
                            } else {
                                Log.e("send device token", response.body().getMessage());
                            }
                        }
                    } catch (Exception c) {
                        c.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetDeviceToken> call, Throwable t) {
                }
            });
        } else {
            // This method runs on a background thread from onStartService, so the toast has to be
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SplashActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns true only for a JSON object whose state_array holds at least 33 entries, so 32
     * entries gives false. A missing key, a wrong type or malformed text raises JSONException,
     * which gives false.
     */
    public boolean isJSONValid(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray json = jsonObject.getJSONArray("state_array");
            if (json.length() >= 33)
                return true;
            else
                return false;

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The three steps run in order on the parallel thread pool rather than AsyncTask's serial
     * executor. An exception in one step skips the steps after it.
     */
    private void onStartService() {

        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                try {
                    sendDeviceToken();
                    requestPermissionOrOpenMain();
                    setDefaultValues();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Always throws; the View parameter lets it be bound to a layout's onClick attribute.
     */
    public void forceCrash(View view) {
        throw new RuntimeException("This is a crash");
    }

}
