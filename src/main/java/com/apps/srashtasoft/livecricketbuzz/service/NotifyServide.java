/*
 * Posts a quote notification each time a broadcast arrives. The day of the month picks an entry
 * from one of three quote lists in QuotesData, and the month picks the list, so months three apart
 * share a list. The notification plays the default notification sound and opens activityHome when
 * tapped.
 */
package com.apps.srashtasoft.livecricketbuzz.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateFormat;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.model.QuotesData;

import java.util.ArrayList;

public class NotifyServide extends BroadcastReceiver {

    QuotesData quotesData;
    ArrayList<String> data;
    DatabaseHandler database;
    String todaysQuotes;

    /**
     * Notification id, incremented after each post.
     */
    int MID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        quotesData = new QuotesData();
        data = new ArrayList<>();


        long milis = System.currentTimeMillis();
        // Day and month come from the device clock; "dd" and "MM" give two-digit text such as
        // "07", which parseInt reads as 7.
        String date = (String) DateFormat.format("dd", milis);
        int today = Integer.parseInt(date);

        String month = (String) DateFormat.format("MM", milis);
        int monthOfYear = Integer.parseInt(month);



        // Months are grouped by their position within the quarter. Example: May (5) shares list 2
        // with February, August and November. Each monthN() call fills its list before the
        // matching getter returns it.
        if (monthOfYear == 1 || monthOfYear == 4 || monthOfYear == 7 || monthOfYear == 10) {
            quotesData.month1();
            data = quotesData.getmonth1();
        } else if (monthOfYear == 2 || monthOfYear == 5 || monthOfYear == 8 || monthOfYear == 11) {
            quotesData.month2();
            data = quotesData.getmonth2();
        } else if (monthOfYear == 3 || monthOfYear == 6 || monthOfYear == 9 || monthOfYear == 12) {
            quotesData.month3();
            data = quotesData.getmonth3();
        }


        todaysQuotes = "";
        // Takes entry today-1, so the 15th gives index 14; a day beyond the list's length leaves
        // the text empty.
        for (int j = 0; j < data.size(); j++) {
            if (today == j + 1) {
                todaysQuotes = data.get(j);
            }
        }


        //Send notification
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent mIntent = new Intent(context, activityHome.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with a matching intent, so repeated posts share one PendingIntent.
        PendingIntent aIntent = PendingIntent.getActivity(context, 0, mIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                .setContentTitle("CricketBuzz")
                .setSmallIcon(R.drawable.ic_notification_active)
                .setContentText(todaysQuotes)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(aIntent);
        manager.notify(MID, nBuilder.build());
        MID++;

    }
}
