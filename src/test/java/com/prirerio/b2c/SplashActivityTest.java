/*
 * Tests of SplashActivity's start-up. It requests four permissions with request code 1501. When
 * all are granted, it stores the state list and the default radius, sets the first-time flag,
 * sends the device token, then starts MainActivity and finishes. Offline, it shows the no-internet
 * toast and still asks. When a permission is denied and a rationale is due, it shows a toast,
 * stays, and asks again.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The order matters: grant result arrays are matched by index, so index 0 is fine location,
     * which the denied test refuses.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    SharedPreference share;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // A known token, so the log line of the token upload can be compared exactly.
        share.setValue(SharedPreference.FIREBASE_DEVICE_TOKEN, "token-of-this-device");
    }

    /**
     * Starts the splash screen, waits until it has recorded a permission request, and checks that
     * the request code is 1501.
     */
    SplashActivity startAndAsk() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The request is made after work the looper has to run, so a single setup is not enough.
        StandIn.idleUntil(() -> shadow.getLastRequestedPermission() != null);
        assertEquals(1501, shadow.getLastRequestedPermission().requestCode);
        return splash;
    }

    @Test
    public void grantedPermissionsStoreStatesSendTokenAndOpenMain() throws Exception {
        SplashActivity splash = startAndAsk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int g = PackageManager.PERMISSION_GRANTED;
        // Calls the permission callback directly, as the system would after the user answered;
        // Robolectric does not invoke it on its own.
        splash.onRequestPermissionsResult(1501, PERMISSIONS, new int[]{g, g, g, g});

        // The first-time flag and the token log come from separate asynchronous steps, so the test
        // waits for both before asserting.
        StandIn.idleUntil(() -> share.getBooleanValue(SharedPreference.IS_FISRT_TIME_OPEN_APP)
                && ShadowLog.getLogsForTag("send device token").size() > 0);
        assertEquals("Maharashtra", share.getStateList(SharedPreference.STATE_LIST).get(0).getStateName());
        assertEquals("Token saved for android: token-of-this-device",
                ShadowLog.getLogsForTag("send device token").get(0).msg);
        // With no radius stored before, the splash screen stores the default one.
        assertEquals(com.prirerio.b2c.utils.Const.DEFAULT_RADIUS, share.getValue(SharedPreference.RADIUS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the permission request as a started intent with no component; those
        // are skipped until the explicit intent for MainActivity is reached.
        while (next.getComponent() == null) { // the permission request
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.getSupportActionBar());
        // MainActivity keeps its toolbar in the static toolbar_main field, which must point to the
        // view of the instance just built.
        assertTrue(MainActivity.toolbar_main == main.findViewById(R.id.toolbar_main));
    }

    @Test
    public void offlineStartSaysSoAndStillAsks() throws Exception {
        // A null active network makes the app's connectivity check report offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startAndAsk();
        // Even offline, the toast is shown and the default radius is stored before anything else
        // is checked.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && com.prirerio.b2c.utils.Const.DEFAULT_RADIUS.equals(share.getValue(SharedPreference.RADIUS)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionStaysAndSaysSo() throws Exception {
        SplashActivity splash = startAndAsk();
        Object asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        int g = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(1501, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, g, g, g});

        assertEquals("Please Enable Permission First", ShadowToast.getTextOfLatestToast());
        // Drains every started intent; only component-less ones, the permission requests, are
        // allowed, so MainActivity was never started.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the permission request
        }
        assertFalse(splash.isFinishing());
        // A new request object with the same code proves the screen asked again rather than
        // keeping the first request.
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertEquals(1501, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

}
