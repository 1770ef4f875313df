/*
 * Static helpers for an Android app: hiding the soft keyboard, reading ANDROID_ID, validating
 * email and phone input, copying the bundled json.txt asset to the public Downloads folder and
 * reading it back, building multipart text parts, and AES encryption of strings to Base64.
 * copyAssets and readFilefromInternalStorage share the path Downloads/StateCity.txt, so the read
 * only finds content after a copy has run. copyFile is the stream pump shared by copyAssets and
 * readBytes.
 */
package com.prirerio.b2c.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Class for all common utility functions.
 */
public class Utils {

    /**
     * Each constant is 16 ASCII characters, so its UTF-8 bytes give a 16-byte AES-128 key or the
     * 16-byte IV that CBC needs. The encrypt and decrypt pairs hold the same values, which is what
     * lets decrypt reverse encrypt.
     */
    private static final String EnCryptIV = "AES_IV_16_CHARS_";
    private static final String EncryptKey = "AES_KEY_16_CHARS";
    private static final String DeCryptIV = "AES_IV_16_CHARS_";
    private static final String DeCryptKey = "AES_KEY_16_CHARS";

    /**
     * method to hide keyboard when not in focus.
     *
     * @param activity activity
     */
    public static void hideKeyboard(final Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is done.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) activity
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);

        }
    }

    public static String getDeviceToken(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmailValid(String email)
    {
        String regExpn =

                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(inputStr);


        // An empty string also counts as valid, so a blank optional field passes.
        if(matcher.matches())
            return true;
        else if (email.equals(""))
            return true;
        else
            return false;
    }


    /**
     * Only the length is tested, not the characters, so ten letters pass while 9 or 11 digits
     * fail.
     */
    public static boolean isPhoneNumberValid(String telNumber)
    {
        // Valid only when exactly 10 characters long
        if (telNumber.length()>=10  && telNumber.length()<=10 )
            return true;

        else

        {
            Log.d("tag","Number is not valid");
            return false;
        }

    }


    public static void copyAssets(Context c) {
        AssetManager assetManager = c.getAssets();
        InputStream in = null;
        OutputStream out = null;

        File filesDir=null;
        String filename="StateCity.txt";

        // The asset json.txt is written as StateCity.txt, replacing any existing file; failures
        // are logged rather than thrown.
        filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+"/");
        try {
            in = assetManager.open("json.txt");
            File outFile = new File(filesDir,filename);
            out = new FileOutputStream(outFile);
            copyFile(in, out);
        } catch (Exception e) {
            Log.e("tag", "Failed to copy asset file: " + filename, e);
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }

    }

    /** The bytes behind a content Uri, such as a picked image. */
    public static byte[] readBytes(Context c, Uri uri) throws IOException {
        try (InputStream in = c.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyFile(in, out);
            return out.toByteArray();
        }
    }

    /** A plain-text part of a multipart request. */
    public static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Reads 1 KB chunks until read returns -1. Neither stream is closed here, so callers keep
     * ownership of both.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    public static String readFilefromAsset(Context c){
        String json = null;
        try {
            InputStream is = c.getAssets().open("json.txt");
            // available() decides the buffer size and a single read fills it; the bytes are
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            // Unlike the other file helpers, which log or swallow errors, a failure here is
            // rethrown unchecked.
            throw new RuntimeException(ex);
        }
        return json;
    }

    public static String readFilefromInternalStorage() {

        String text="";
        File filesDir=null;
        String filename="StateCity.txt";

        filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+"/");
        File outFile = new File(filesDir,filename);

        StringBuilder text_st = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(outFile));
            String line;

            // readLine strips line endings, and each line is re-joined with '\n', so "a\r\nb"
            // comes back as "a\nb\n".
            while ((line = br.readLine()) != null) {
                text_st.append(line);
                text_st.append('\n');
            }
            text = text_st.toString();
            br.close();
        }
        catch (IOException e) {
            // ignored; the text read so far is not returned
        }

        return text;
    }

    public static String encrypt(String value) {
        try {
            IvParameterSpec iv = new IvParameterSpec(EnCryptIV.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(EncryptKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // The key and IV are fixed, so equal inputs always give equal output. PKCS5 padding
            // rounds up to whole 16-byte blocks: a 5-byte value becomes 16 bytes (24 Base64
            // characters), and a 16-byte value becomes 32 bytes (44 characters).
            byte[] encrypted = cipher.doFinal(value.getBytes());
            return new String(Base64.encodeBase64(encrypted));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // null is returned for any failure, so callers must check for it.
        return null;
    }

    public static String decrypt(String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(DeCryptIV.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(DeCryptKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // The text is Base64-decoded before decryption, and the plaintext bytes are read with
            // the default charset, matching getBytes() in encrypt.
            byte[] original = cipher.doFinal(Base64.decodeBase64(encrypted.getBytes()));
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
