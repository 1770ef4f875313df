/*
 * Drives QrCodeActivity under Robolectric with a camera frame that holds a generated QR code. scan
 * starts the scanner and feeds it the frame; pay then picks a product, types an amount, submits
 * and returns the result Intent. A plain code is read straight after scan, while the outlet
 * payment flow goes through pay. setUp grants the camera permission before any scanner starts.
 */
package com.blikoon.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    /** An outlet's QR code: merchant and terminal id, sap code, name and city as TLV fields. */
    public static final String OUTLET_QR = "1015MID000041000101" + "1308TID00101" + "090841000101"
            + "5916Dadar Fuel Point" + "6006Mumbai";

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scanner started with these extras (name, value, ...), its camera showing this QR code. */
    public static QrCodeActivity scan(String text, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra("title", "SmartDrive");
        // Extras come as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        // The surface callback is called by hand so that the scanner sets up its camera before
        // scanner.camera is read.
        scanner.surfaceCreated(scanner.preview.getHolder());
        Camera.Size size = scanner.camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // The buffer is a YUV 4:2:0 frame: one luminance byte per pixel followed by half as many
        // chroma bytes, so a 640 by 480 preview gives 460800 bytes. Only luminance is written. A
        // square code as tall as the frame sits at the left, with dark modules set to 0 and
        // everything else, including the columns past the code, set to 255.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the scanner's preview callback as if the camera had produced it.
        shadowOf(scanner.camera).invokePreviewCallback(frame);
        return scanner;
    }

    /** Picks the product at this position (unless -1), enters the amount and proceeds; the result. */
    public static Intent pay(QrCodeActivity scanner, int product, String amount) throws Exception {
        // Waits for rows first, because findViewHolderForAdapterPosition only returns rows that
        // are laid out.
        StandIn.idleUntil(() -> scanner.product_list.getChildCount() > 0);
        if (product >= 0) scanner.product_list.findViewHolderForAdapterPosition(product).itemView.performClick();
        ((EditText) scanner.findViewById(R.id.amount)).setText(amount);
        scanner.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void scanReturnsTheCode() throws Exception {
        // as DashBoardNLPFragment starts it: only a title
        QrCodeActivity scanner = scan("just a code");
        // Without the payment extras, the scanner finishes at once with the decoded text under
        // RESULT_KEY.
        assertEquals("just a code", shadowOf(scanner).getResultIntent().getStringExtra(QrCodeActivity.RESULT_KEY));
    }

    @Test
    public void payScanReturnsOutletProductAndAmount() throws Exception {
        // The TLV fields split as a two-digit tag, a two-digit length and the value. For example,
        // "1015MID000041000101" is tag 10 with length 15, which yields the midString asserted
        // below.
        Intent result = pay(scan(OUTLET_QR, "from", "101", "type", "1", "current_bal", "1000.00"), 1, "500");
        assertEquals(OUTLET_QR, result.getStringExtra(QrCodeActivity.RESULT_KEY));
        assertEquals("500", result.getStringExtra("amount"));
        assertEquals("HIGH SPEED DIESEL", result.getStringExtra("product_name"));
        assertEquals("HSD", result.getStringExtra("product_code"));
        assertEquals("MID000041000101", result.getStringExtra("midString"));
        assertEquals("TID00101", result.getStringExtra("tidString"));
        assertEquals("41000101", result.getStringExtra("sapCode"));
        assertEquals("Dadar Fuel Point", result.getStringExtra("egency_name"));
    }

    @Test
    public void repeatScanPreselectsTheSavedProduct() throws Exception {
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // The saved sap code equals the scanned outlet's, so the saved product code becomes the
        // selection, and pay is called with -1 to skip the click.
        prefs.setValue("sapCode", "41000101");
        prefs.setValue("productCode", "SPD");
        Intent result = pay(scan(OUTLET_QR, "from", "102", "type", "2"), -1, "250.50");
        assertEquals("250.50", result.getStringExtra("amount"));
        assertEquals("41000101", result.getStringExtra("sapCode"));
        // This flow reports the product under productCode and productName, not under the
        // product_code and product_name keys of the other flow.
        assertEquals("SPD", result.getStringExtra("productCode"));
        assertEquals("SPEED PETROL", result.getStringExtra("productName"));
    }
}
