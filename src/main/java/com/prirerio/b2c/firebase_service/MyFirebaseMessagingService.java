/*
 * Handles incoming FCM data messages. It unwraps the JSON inside the "data" entry, downloads the
 * message image on the same thread, and posts a notification. It then appends a NotificationBean
 * to the list kept in SharedPreference under NOTIFICATION_LIST. All of this runs inside one try,
 * so a parse or download exception stops the remaining steps and is only printed. The fields
 * share, notificationBean, notification_list and bitmap are reassigned on every message. They
 * carry no state from one message to the next that the code relies on.
 */
package com.prirerio.b2c.firebase_service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.notifications.NotificationBean;
import com.prirerio.b2c.utils.SharedPreference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM Service";
    SharedPreference share;

    ArrayList<NotificationBean> notification_list;
    NotificationBean notificationBean;
    Bitmap bitmap;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        share = SharedPreference.getInstance(this);

        try {


            System.out.println("PUSH NOTIFICATION RECEIVED");
            Map<String, String> params = remoteMessage.getData();
            for (String key : params.keySet()) {
                String value = params.get(key);
                System.out.println("Key: " + key + " Value: " + value);
            }

            // If the map lacks a "data" key, data is null and the contains call throws; the catch
            // below absorbs it.
            if (params.size() > 0) {

                String data = params.get("data");

                // This is only a substring test; the JSON parsing below is what actually checks
                // the structure.
                if (data.contains("message")) {

                    JSONObject jsonObject = new JSONObject(data);

                    String message_main = jsonObject.getString("message");

                    // The payload is nested three levels deep, each inner level a JSON string.
                    // Title sits in the second level, while description, type and image sit in the
                    // third.
                    JSONObject jsonObject1 = new JSONObject(message_main);

                    String message = jsonObject1.getString("message");

                    JSONObject message_json = new JSONObject(message);

                    String descripton = message_json.getString("description");

                    String title = jsonObject1.getString("title");

                    String type = message_json.getString("type");

                    // getString throws when a key is absent, so a message must carry an "image"
                    // key, even if it is empty, or nothing is shown or stored.
                    String img_url = message_json.getString("image");

                    // A failed or empty URL yields null here, and generateNotification then keeps
                    // the text-only style.
                    bitmap = getBitmapfromUrl(img_url);

                    generateNotification(MyFirebaseMessagingService.this,title,descripton,bitmap,type);

                    // The stored list is read, extended and written back whole. The notification
                    // is already shown before this step, so a failure here still leaves it on
                    // screen.
                    notification_list = share.getnotificationlist(share.NOTIFICATION_LIST);
                    notificationBean = new NotificationBean();
                    notificationBean.setTitle(title);
                    notificationBean.setDescription(descripton);
                    notificationBean.setImage(img_url);
                    notificationBean.setType(type);

                    notification_list.add(notificationBean);

                    share.setnotificationlist(share.NOTIFICATION_LIST,notification_list);







                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }


    }


    /**
     * Builds and posts one high-priority notification with sound, vibration, and a big-text or
     * big-picture style. A tap opens MainActivity when type is the empty string and
     * NotificationActivity otherwise. type must be non-null; the caller always passes a value from
     * getString.
     */
    public void generateNotification(Context ctx,String title,String descrip,Bitmap bitmap,String type) {
        NotificationCompat.Builder mBuilder = null;
        mBuilder = new NotificationCompat.Builder(ctx)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.app_icon_new)
                .setContentText(descrip);


			mBuilder.setSound(RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setColor(Color.TRANSPARENT);
            mBuilder.setVibrate(new long[]{100L, 100L, 100L, 100L, 100L});
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(descrip);
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.setSummaryText(descrip);
            mBuilder.setStyle(bigTextStyle);

            // setStyle replaces the big-text style, so with a picture the expanded view shows the
            // image instead of the long description.
            if(bitmap!= null){

                mBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bitmap));

            }

        Intent resultIntent = null;


        if(type.equalsIgnoreCase("")){

            resultIntent = new Intent(ctx, MainActivity.class);

        }else{

            resultIntent = new Intent(ctx, NotificationActivity.class);

        }

        // The back stack is always built from NotificationActivity's parents, even when the target
        // is MainActivity.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);

            // Adds the back stack for the Intent (but not the Intent itself)
            stackBuilder.addParentStack(NotificationActivity.class);

            // Adds the Intent that starts the Activity to the top of the stack
            stackBuilder.addNextIntent(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it for
            // each new notification.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotifyMgr =
                    (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is a constant, so each new notification replaces the previous one instead of
            // stacking.
            mNotifyMgr.notify(84545, mBuilder.build());
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            // When the screen is off, it is turned on for 10 seconds and the CPU is held for 20
            // seconds. Both locks are released by their timeouts.
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                wl_cpu.acquire(20000);
            }





    }

    /**
     * Downloads and decodes the image synchronously on the calling thread. Any exception, such as
     * an empty or malformed URL or a network error, returns null, and decodeStream also returns
     * null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
