/*
 * Tests of how the app handles push messages and device tokens. A push reaches
 * MyFirebaseMessagingService as intent extras, where "data" holds JSON whose "message" is itself a
 * JSON string with a title and a further JSON string. The service posts a notification, appends an
 * entry to the stored notification list, and NotificationActivity shows that list. The last test
 * checks that FirebaseIDService stores the refreshed token and that SplashActivity sends it to the
 * server once permissions are granted.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prirerio.b2c.firebase_service.FirebaseIDService;
import com.prirerio.b2c.firebase_service.MyFirebaseMessagingService;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.utils.SharedPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    SharedPreference share;
    /**
     * The platform NotificationManager; its shadow records every notification the service posts.
     */
    NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push with these extras and waits until the service is done with it. */
    static void push(Intent extras) throws Exception {
        // Creates the service with these extras and starts it with flags 0 and start id 7.
        ServiceController<MyFirebaseMessagingService> push = Robolectric.buildService(MyFirebaseMessagingService.class, extras)
                .create().startCommand(0, 7);
        // The service stops itself when done, possibly after work on another thread, so seeing
        // stopSelf with id 7 is how the test knows the push was fully handled.
        StandIn.idleUntil(() -> shadowOf(push.get()).getStopSelfId() == 7);
    }

    @Test
    public void dataPushIsPostedStoredAndShown() throws Exception {
        // Three levels of JSON, each turned into a string with toString: data, then message, then
        // message again, with description, type and image. The service must therefore parse
        // strings rather than nested objects.
        String inner = new JSONObject().put("description", "YOUR CASHBACK IS CREDITED").put("type", "cashback")
                .put("image", StandIn.server.url() + "images/offers/monsoon.png").toString();
        String data = new JSONObject().put("message",
                new JSONObject().put("title", "CASHBACK").put("message", inner).toString()).toString();
        push(new Intent().putExtra("data", data).putExtra("from", "sender"));

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("CASHBACK", shadowOf(posted).getContentTitle().toString());
        assertEquals(R.drawable.app_icon_new, posted.getSmallIcon().getResId());
        assertEquals(1, share.getnotificationlist(SharedPreference.NOTIFICATION_LIST).size());

        // Of the intents saved in the notification's PendingIntent, the last is the one that gets
        // shown; any earlier ones sit beneath it.
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView list = shown.findViewById(R.id.notification_list);
        StandIn.idleUntil(() -> list.getChildCount() == 1);
        // The list shows title and description in sentence case: "CASHBACK" becomes "Cashback",
        // and the upper-case description is lowered except for its first letter.
        assertEquals("Cashback", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Your cashback is credited", ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void pushWithAnEmptyTitleAndTextIsListed() throws Exception {
        // Empty title, description and image must still be stored and listed as empty texts.
        String inner = new JSONObject().put("description", "").put("type", "cashback").put("image", "").toString();
        String data = new JSONObject().put("message",
                new JSONObject().put("title", "").put("message", inner).toString()).toString();
        push(new Intent().putExtra("data", data).putExtra("from", "sender"));
        assertEquals(1, share.getnotificationlist(SharedPreference.NOTIFICATION_LIST).size());

        // Started without the notification's intent, so the row comes from the stored list alone.
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = shown.findViewById(R.id.notification_list);
        StandIn.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void pushWithoutDataIsDropped() throws Exception {
        // There is no "data" extra, so nothing is posted or stored. push still returns because the
        // service stops itself with id 7 in this case too.
        push(new Intent().putExtra("message", "{\"title\":\"HELLO\"}"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(share.getnotificationlist(SharedPreference.NOTIFICATION_LIST).isEmpty());
    }

    @Test
    public void refreshedTokenIsStoredAndSplashSendsIt() throws Exception {
        // Starting the token service writes the current Firebase token into preferences.
        Robolectric.buildService(FirebaseIDService.class).create().startCommand(0, 1);
        String token = share.getValue(SharedPreference.FIREBASE_DEVICE_TOKEN);
        assertFalse(token.isEmpty());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // The same four permissions the splash screen asks for, granted at app level so that the
        // package manager's answers agree with the results passed to the callback.
        String[] permissions = SplashActivityTest.PERMISSIONS;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int g = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(1501, permissions, new int[]{g, g, g, g});
        // The server records device tokens per platform; the stored token must arrive under
        // "android".
        StandIn.idleUntil(() -> token.equals(StandIn.server.deviceTokens.get("android")));
    }
}
