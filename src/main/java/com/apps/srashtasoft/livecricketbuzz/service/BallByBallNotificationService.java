/*
 * Runs a started service that reloads the tracked match ids and their stored scores from the
 * database into two parallel lists, then fetches the match feed. It does this once on each start
 * command and again on a Handler loop that reposts itself. When the feed reports a live match,
 * storeDataToVar compares each tracked match's batting score with the stored one. On a change it
 * fills the shared title and text fields, posts them through notifyToNotification and writes the
 * new score back. A tracked match that is no longer in progress is removed; an empty table sends a
 * broadcast to the inner receiver, which stops the service and cancels the app's notifications.
 */
package com.apps.srashtasoft.livecricketbuzz.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.ConnectionDetector;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Batsman;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Inning;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Polls the match feed every 10 seconds and posts a score notification when a tracked match's runs
 * go up, or drop to a new innings. Tracked matches and their last scores live in the database; an
 * empty table makes the service stop itself.
 */
public class BallByBallNotificationService extends Service {

    DatabaseHandler databaseHandler;

    /**
     * Parallel lists: the score at index i is the last stored score for the match id at index i.
     * SQLdatabseHandling clears and refills both together, and storeDataToVar relies on that
     * pairing when it reads NOTIFICATION_MATCH_SCORE.get(i).
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID, NOTIFICATION_MATCH_SCORE;

    /**
     * Extra key and value the receiver checks; a missing key reads as 0, and any value other than
     * RQS_STOP_SERVICE does nothing.
     */
    public static final String STOP_SERVICE_BROADCAST_KEY = "StopServiceBroadcastKey";
    public static final int RQS_STOP_SERVICE = 1;

    ConnectionDetector connectionDetector;

    NotifyServiceReceiver notifyServiceReceiver;
    /**
     * Used both for the receiver's filter in onStartCommand and for the stop broadcast in
     * SQLdatabseHandling, so the two must stay equal.
     */
    public static final String ACTION = "NotifyServiceAction";

    PendingIntent pendingIntent;
    /**
     * Used as the string "0" for the channel id on Android O and later; the channel is created
     * only when none exists, so its name is whatever notificationTitle was at the first post.
     */
    int notificationChannelId = 0;

    /**
     * Scratch values for the score comparison in storeDataToVar; as instance fields they keep the
     * last compared match's values between calls.
     */
    int NewScore = 0, OldScore = 0;
    /**
     * Filled by storeDataToVar and read by notifyToNotification, which takes no arguments, so they
     * must be set before it is called; notificationTitle keeps its default until the first score
     * change.
     */
    String Teamname = "", TeamRuns = "", TeamWicket = "", TeamOver = "", TeamData = "", Team2name = "", Team2Runs = "", Team2Wicket = "", Team2Over = "", Team2Data = "",notificationTitle = "CricketBuzz";

    @Override
    public void onCreate() {

        super.onCreate();
        Log.e("DEBUG", "onCreate service of Live Matches");

        notifyServiceReceiver = new NotifyServiceReceiver();

        NOTIFICATION_MATCH_ID = new ArrayList<Integer>();
        NOTIFICATION_MATCH_SCORE = new ArrayList<Integer>();

        databaseHandler = new DatabaseHandler(getApplicationContext());

        connectionDetector = new ConnectionDetector(this);

        // The first poll runs one delay after creation, and each run reposts itself, so the loop
        // continues until onDestroy removes the callbacks; offline runs skip the reload and fetch
        // but still reschedule.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (connectionDetector.BackgroundConnectionCheck()) {
                    // Reloads before fetching so the response callback compares against the
                    // current table; an empty table here triggers the stop broadcast.
                    SQLdatabseHandling();
                    Constant.DISPLAY_ERROR = false;

                    Log.e("DEBUG", "onBallbyBall service of Live Matches");
                    //LiveMatchesCalling

                    getMatchs(false);
                }
                //the time - 10000 = 10 seconds
                handler.postDelayed(this, delay);

            }
        }, delay);
    }

    /**
     * Field initializers run in the constructor, before onCreate, so the handler and delay exist
     * when onCreate posts; the handler is bound to the looper of the thread constructing the
     * service.
     */
    Handler handler = new Handler();
    int delay = 10000; //1 second=1000 milisecond, 10*1000=10seconds


    /**
     * Registers the stop receiver and runs an immediate reload and fetch, so the first check does
     * not wait for the 10-second loop; the return value is the superclass default start mode.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("DEBUG", "onStartCommand service of Live Matches");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        registerReceiver(notifyServiceReceiver, intentFilter);

        Intent notificationIntent = new Intent(getApplicationContext(), activityHome.class);
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with request code 0 and a matching
        // intent before making this one; notifyToNotification builds its own before each post.
        pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        connectionDetector = new ConnectionDetector(this);

        if (connectionDetector.BackgroundConnectionCheck()) {
            SQLdatabseHandling();


            //LiveMatchesCalling
            getMatchs(false);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        Log.e("DEBUG", "onDestroy service of Live Matches");
        // Removes the pending poll Runnable, so no further fetch is scheduled by the loop.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(notifyServiceReceiver);

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {

        Log.e("DEBUG", "onBind service of Live Matches");

        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Fetches the feed asynchronously through DPSecurity; the callback runs later, so
     * storeDataToVar sees the id and score lists as they are when the response arrives.
     */
    private void getMatchs(final boolean _state) {
        RetrofitCallbacks<ModelMatchRes> retrofitCallbacks = new RetrofitCallbacks<ModelMatchRes>(getApplicationContext()) {

            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {

                super.onResponse(call, response);

                // A failed response, a non-200 code, a null match list or an empty one ends here
                // without touching the database or notifications.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {

                        Log.e("DEBUG", "onBallbyBall service of Live Matches in getMatches");

                        if (response.body().getMatches() != null) {
                            if (response.body().getMatches().size() > 0) {
                                for (int i = 0; i < response.body().getMatches().size(); i++) {
                                    // State checks ignore case. storeDataToVar gets the full list
                                    // and matches ids itself, so it runs once, at the first live
                                    // match; completed matches cause no call.
                                    if(response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress") || response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("stump") || response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("innings break")){
                                        storeDataToVar(response.body().getMatches());
                                        break;
                                    }else if(response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("complete")){
                                        // nothing to do for completed matches
                                    }
                                }
                            }

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                // Failures are handled only by the RetrofitCallbacks base; the next poll is the
                // only retry.
                super.onFailure(call, t);
            }
        };
        DPSecurity restClient = new DPSecurity();
        restClient.getCricketBuzz(retrofitCallbacks);


    }

    /**
     * For each tracked id, scans the feed for a match whose id equals it as text, ignoring case. A
     * match in progress is compared and notified; a listed match in any other state, including
     * "stump" and "innings break", is removed from tracking. Tracked ids absent from the feed are
     * left as they are.
     */
    private void storeDataToVar(List<Match> matches) {

        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {

            for (int notmatches = 0; notmatches < matches.size(); notmatches++) {

                if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(matches.get(notmatches).getMatchId())) {

                    if (matches.get(notmatches).getHeader().getState().equalsIgnoreCase("inprogress")) {

                        // Team 1's id, compared below with the batting side's id to decide which
                        // team is named first.
                        String id = matches.get(notmatches).getTeam1().getId();
                        // A side yet to bat has no innings entry: nothing to compare this poll.
                        if (matches.get(notmatches).getBatTeam().getInnings().size() == 0) {
                            continue;
                        }

                        //TestMatch
                        if (matches.get(notmatches).getHeader().getType().equalsIgnoreCase("TEST")) {
                            if (matches.get(notmatches).getBatTeam().getInnings().size() == 2) {
                                NewScore = Integer.parseInt(matches.get(notmatches).getBatTeam().getInnings().get(1).getScore());
                            } else {
                                NewScore = Integer.parseInt(matches.get(notmatches).getBatTeam().getInnings().get(0).getScore());
                            }

                        } else {
                            // A score string that is not a plain integer throws
                            // NumberFormatException out of the response callback.
                            NewScore = Integer.parseInt(matches.get(notmatches).getBatTeam().getInnings().get(0).getScore());
                        }

                        // i indexes both parallel lists, so this is the stored score for the same
                        // match id.
                        OldScore = NOTIFICATION_MATCH_SCORE.get(i);

                        // Notify on any change. For example, stored 145 and fetched 149 notifies
                        // and stores 149. Runs only rise within an innings, so a lower score is a
                        // new innings, such as the chasing side starting below the first side's
                        // total. An equal score does nothing and leaves the row unchanged.
                        if (NewScore != OldScore) {

                            // The batting side is named first. Example: if team 2 is batting,
                            // Teamname becomes team 2's short name and Team2name becomes team 1's.
                            if (matches.get(notmatches).getBatTeam().getId().equalsIgnoreCase(id)) {
                                Teamname = matches.get(notmatches).getTeam1().getSName();
                                Team2name = matches.get(notmatches).getTeam2().getSName();

                            } else {
                                Team2name = matches.get(notmatches).getTeam1().getSName();
                                Teamname = matches.get(notmatches).getTeam2().getSName();
                            }

                            //TestMatch
                            if (matches.get(notmatches).getHeader().getType().equalsIgnoreCase("TEST")) {

                                if (matches.get(notmatches).getBatTeam().getInnings().size() == 2) {
                                    TeamRuns = matches.get(notmatches).getBatTeam().getInnings().get(1).getScore();
                                    TeamWicket = matches.get(notmatches).getBatTeam().getInnings().get(1).getWkts();
                                    TeamOver = matches.get(notmatches).getBatTeam().getInnings().get(1).getOvers();

                                } else {
                                    TeamRuns = matches.get(notmatches).getBatTeam().getInnings().get(0).getScore();
                                    TeamWicket = matches.get(notmatches).getBatTeam().getInnings().get(0).getWkts();
                                    TeamOver = matches.get(notmatches).getBatTeam().getInnings().get(0).getOvers();
                                }


                            } else {
                                // Always true here, because the zero-innings case continued
                                // earlier.
                                if (matches.get(notmatches).getBatTeam().getInnings().size() > 0) {
                                    TeamRuns = matches.get(notmatches).getBatTeam().getInnings().get(0).getScore();
                                    TeamWicket = matches.get(notmatches).getBatTeam().getInnings().get(0).getWkts();
                                    TeamOver = matches.get(notmatches).getBatTeam().getInnings().get(0).getOvers();

                                }
                            }


                            String MatchDesc = matches.get(notmatches).getHeader().getMatchDesc().toString();
                            String state = matches.get(notmatches).getHeader().getStatus().toString();
                            // The feed may list fewer than two batsmen, e.g. right after a
                            // wicket; a batsman not listed leaves his name and score empty.
                            List<Batsman> batsmen = matches.get(notmatches).getBatsman();
                            String B1Name = batsmen.size() > 0 ? batsmen.get(0).getName().toString() : "";
                            String b1score = batsmen.size() > 0 ? batsmen.get(0).getR().toString() + "(" + batsmen.get(0).getB().toString() + ")" : "";
                            String B2Name = batsmen.size() > 1 ? batsmen.get(1).getName().toString() : "";
                            String b2score = batsmen.size() > 1 ? batsmen.get(1).getR().toString() + "(" + batsmen.get(1).getB().toString() + ")" : "";

                            notificationTitle = Teamname + " vs " + Team2name + ", " + MatchDesc;

                            // Layout: batting side, runs/wickets(overs), each batsman's
                            // runs(balls) on its own line, then the status. Example: 149 for 3 in
                            // 25.2 overs and a batsman on 60 off 72 gives "X - 149/3(25.2)" and a
                            // line "... 60(72)".
                            TeamData = Teamname + " - " + TeamRuns + "/" + TeamWicket + "(" + TeamOver + ")" + ", \n" + B1Name + " " + b1score + ", \n" + B2Name + " " + b2score + " \n" + state + ".";


                            //Notification
                            notifyToNotification();

                            //TestMatch
                            if (matches.get(notmatches).getHeader().getType().equalsIgnoreCase("TEST")) {

                                if (matches.get(notmatches).getBatTeam().getInnings().size() == 2) {
                                    databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(i), matches.get(notmatches).getBatTeam().getInnings().get(1).getScore());

                                } else {
                                    databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(i), matches.get(notmatches).getBatTeam().getInnings().get(0).getScore());
                                }


                            } else {
                                databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(i), matches.get(notmatches).getBatTeam().getInnings().get(0).getScore());
                            }
                        }
                    } else {

                        // Deleted by the id's text form.
                        databaseHandler.removeMatchNotification(NOTIFICATION_MATCH_ID.get(i).toString());
                        // Reloading from an empty table sends the stop broadcast. The reload
                        // leaves i stale, so other tracked matches wait for the next poll.
                        SQLdatabseHandling();
                        return;
                    }

                }//ID Equal
            }//MatchLoop
        }//NotificationArray
    }

    /**
     * Posts notificationTitle and TeamData under the fixed id 0, so each new score replaces the
     * previous notification, whichever match it is for. Tapping opens activityHome, and
     * auto-cancel removes it then.
     */
    private void notifyToNotification() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder;

        // Android O and later needs a channel; there the channel's high importance and vibration
        // pattern decide how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's settings are fixed once it exists, so it is created only on the first
            // post and later titles do not rename it.
            if (notificationManager.getNotificationChannel(String.valueOf(notificationChannelId)) == null) {

                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationChannelId), notificationTitle, importance);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, String.valueOf(notificationChannelId));

            Intent notificationIntent = new Intent(this, activityHome.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Flags 0 with request code 0 return an existing PendingIntent for a matching intent
            // as it is, rather than replacing it.
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            // This branch uses the system reminder icon as the small icon; the branch below uses
            // the app logo.
            notificationBuilder.setContentTitle(notificationTitle)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(TeamData)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSubText("Tap To Full Score")
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(TeamData))
                    .setContentIntent(pendingIntent)
                    .setTicker(TeamData)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }else{

            // Below O the channel id has no effect, and setPriority(PRIORITY_HIGH) sets how
            // strongly the notification alerts.
            notificationBuilder = new NotificationCompat.Builder(this, String.valueOf(notificationChannelId));

            Intent notificationIntent = new Intent(this, activityHome.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            notificationBuilder.setContentTitle(notificationTitle)
                    .setSmallIcon(R.drawable.logo)
                    .setContentText(TeamData)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSubText("Tap To Full Score")
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(TeamData))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(TeamData)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);


        }

        notificationManager.notify(0, notificationBuilder.build());


        // Shows a short toast on every post as well.
        Toast.makeText(this, "Notify Score", Toast.LENGTH_SHORT).show();

    }

    /**
     * Rebuilds both lists from the table, reading column 1 as the match id and column 2 as the
     * score in cursor order, so the indexes line up. A null cursor or an empty table sends the
     * stop broadcast instead and leaves the lists empty, so storeDataToVar loops over nothing
     * until the service stops.
     */
    private void SQLdatabseHandling() {

        // Cleared first so rows deleted since the last reload drop out of the lists.
        NOTIFICATION_MATCH_ID.clear();
        NOTIFICATION_MATCH_SCORE.clear();

        Cursor data = databaseHandler.getAllMatchNotification();
        if (data != null && data.getCount() > 0) {

            while (data.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(data.getInt(1));
                NOTIFICATION_MATCH_SCORE.add(data.getInt(2));
            }
        }else{

            //if db have not data stop service and remove all notification.
            Intent intent = new Intent();
            intent.setAction(ACTION);
            intent.putExtra(STOP_SERVICE_BROADCAST_KEY, RQS_STOP_SERVICE);
            // Delivered asynchronously to NotifyServiceReceiver, which onStartCommand registers
            // under the same action.
            sendBroadcast(intent);

        }


        data.close();
        databaseHandler.closeConnection();

    }

    /**
     * Inner class so it can call stopSelf and getSystemService on the enclosing service. Stopping
     * leads to onDestroy, which ends the poll loop and unregisters this receiver.
     */
    public class NotifyServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int keyCode = intent.getIntExtra(STOP_SERVICE_BROADCAST_KEY, 0);
            switch (keyCode) {
                case RQS_STOP_SERVICE:
                    stopSelf();
                    NotificationManager  nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Cancels every notification this app has posted, not only the score
                    // notification.
                    nManager.cancelAll();
                    break;
            }

        }
    }
}
