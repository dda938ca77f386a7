/*
 * Handles incoming Firebase Cloud Messaging messages. It logs the sender and payloads, reads the
 * "message", "image" and "AnotherActivity" data fields, and downloads the image over HTTP. It then
 * posts a system notification that opens activityHome. onMessageReceived drives the whole flow: it
 * calls getBitmapfromUrl first and passes the result to sendNotification, and it also keeps the
 * downloaded bitmap in the bitmap field.
 */
package com.apps.srashtasoft.livecricketbuzz.FirebaseService;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessageService";
    /**
     * Holds the last downloaded image. It is overwritten on every message and is null when the
     * download failed.
     */
    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Data keys that are absent come back as null. A null image URL makes getBitmapfromUrl
        // fail inside its try block and return null.
        String msg = remoteMessage.getData().get("message");
        String image = remoteMessage.getData().get("image");
        String activity = remoteMessage.getData().get("AnotherActivity");

        // The download runs synchronously before the notification is built, so a slow image server
        // delays the notification by the same amount.
        bitmap = getBitmapfromUrl(image);
        sendNotification(msg, bitmap, activity);
    }

    private void sendNotification(String messageBody, Bitmap image, String activity) {
        Intent intent = new Intent(this, activityHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The value of the AnotherActivity data field travels under the extra key "activityHome",
        // so the opened screen receives it.
        intent.putExtra("activityHome", activity);
        // Request code 0 is the same for every message. FLAG_ONE_SHOT lets this pending intent
        // fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                .setSmallIcon(R.drawable.splash)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                .setContentText(messageBody)
                .setContentTitle("CricketBuzz")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification ID 0 is reused, so each new message replaces the notification shown before
        // it instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {

            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap b1 = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return b1;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
