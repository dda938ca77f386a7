/*
 * Runs the app's home screen, where a navigation drawer either swaps a fragment into the shared
 * frame container or starts other activities and outside intents. On creation it clears posted
 * notifications and registers a repeating daily alarm broadcast. It then asks the server whether
 * to reveal the IPL menu entry, loads the matches fragment, subscribes to the "all" push topic and
 * may start the ball-by-ball notification service. The drawer handler and onBackPressed share the
 * flag and backPressStage fields: flag marks that the matches screen is showing, and
 * backPressStage tracks the two-press exit.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.activity;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentMedia;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentNews;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentPhotos;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentStickers;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentVideos;
import com.apps.srashtasoft.livecricketbuzz.core_ui.ipl.fragmentMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentMatches;
import com.apps.srashtasoft.livecricketbuzz.core_ui.other_fragment.fragmentAboutus;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.PointTableActivity;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.RankingActivity;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.RecordsActivity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.apps.srashtasoft.livecricketbuzz.service.BackgroundHelper;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;
import com.apps.srashtasoft.livecricketbuzz.service.NotifyServide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class activityHome extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;

    /**
     * True while the matches fragment is the current screen. Only then do back presses count
     * toward leaving the app; every other drawer screen sets it false so back returns to matches
     * instead.
     */
    boolean flag = true;
    /**
     * 1 means the next back press only arms the exit; 2 means a back press finishes the activity.
     * The timer in onBackPressed sets it to 2 and later back to 1.
     */
    int backPressStage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Set before setIPLStatus and the first fragment run, so it is already true for them.
        Constant.DISPLAY_ERROR = true;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Live Matches");
        setSupportActionBar(toolbar);

        final NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification this app has posted is removed each time the home screen is created.
        manager.cancelAll();

        // Schedule a daily alarm at 08:00:00, starting tomorrow if that time has already passed
        Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        dueDate.set(Calendar.HOUR_OF_DAY, 8);
        dueDate.set(Calendar.MINUTE, 0);
        dueDate.set(Calendar.SECOND, 0);
        // Example: opened at 09:30, today's 08:00:00 is already past, so the first alarm moves to
        // 08:00 tomorrow; opened at 07:15, it fires at 08:00 today.
        if (currentDate.after(dueDate)) {
            dueDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent notifyIntent = new Intent(this, NotifyServide.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every onCreate,
        // so setRepeating replaces the earlier alarm rather than stacking another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) this
                .getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, dueDate.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);

        // Only starts the request; the IPL menu item can change later, in its callback.
        setIPLStatus();

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button, and syncState makes the
        // indicator match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Matches is the starting screen, which is why flag starts as true.
        Fragment fragment = new fragmentMatches();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();

        subscribeToPushService();
        new BackgroundHelper(this);
        startBallByBallService();

    }

    /**
     * Starts the service only when the database returns a non-null cursor with at least one match
     * notification row; a null or empty result leaves it unstarted. The connection is closed in
     * both cases.
     */
    private void startBallByBallService() {
        DatabaseHandler db = new DatabaseHandler(this);
        Cursor reminderMatches = db.getAllMatchNotification();
        if (reminderMatches != null && reminderMatches.getCount() > 0) {
            startService(new Intent(this, BallByBallNotificationService.class));
        }
        db.closeConnection();
    }

    /**
     * Topic subscription lets messages sent to "all" reach this device. The token is only logged
     * to standard output, and any exception from fetching it is caught and printed so onCreate
     * continues.
     */
    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        try {
            Log.d("AndroidBash", "Subscribed");
            String token = FirebaseInstanceId.getInstance().getToken();

            System.out.println(token);
        }catch (Exception ex){
            ex.printStackTrace();

        }
    }

    /**
     * Sends the IPL status request through DPSecurity.checkIplStatus. The callback shows nav_ipl
     * only for an HTTP 200 whose body has success "true" and iplFlag 2, e.g.
     * {"success":"true","iplFlag":"2"}; iplFlag "1" or a failed call leaves visibility unchanged.
     * Nothing here ever hides the item again.
     */
    private void setIPLStatus() {
        RetrofitCallbacks<JsonObject> callback = new RetrofitCallbacks<JsonObject>(this) {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.code() == 200) {
                    JsonObject result = response.body();
                    String success = result.get("success").getAsString();
                    // iplFlag is read as a JSON string and parsed to an int before it is compared
                    // with 2.
                    int iplFlag = Integer.parseInt(result.get("iplFlag").getAsString());
                    if (success.equals("true") && iplFlag == 2) {
                    navigationView.getMenu().findItem(R.id.nav_ipl).setVisible(true);

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure handling is left to the base class, so the menu stays as it was.
                super.onFailure(call, t);
            }
        };

        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.checkIplStatus(callback);
    }

    /**
     * Each branch does one of three things: set a toolbar title and a fragment, start an in-app
     * activity, or fire an outside intent. Ranking, records and points table set flag false even
     * though the frame is not replaced. Share, privacy and rate-us leave flag and the title
     * unchanged.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        // One bundle serves every branch. Only the schedule branches fill it, with match_type "2"
        // for IPL and "1" for the world cup, because both use the same fragment class.
        Bundle bundle = new Bundle();

        boolean refreshIPLStatus = false;

        int id = item.getItemId();

        if (id == R.id.nav_matches) {
            flag = true;
            toolbar.setTitle("Live Matches");
            fragment = new fragmentMatches();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_ipl) {
            flag = false;
            toolbar.setTitle("IPL");
            fragment = new fragmentMatchSchedule();
            bundle.putString("match_type", "2");
            refreshIPLStatus = true;

        } else if (id == R.id.nav_wordcup) {
            flag = false;
            toolbar.setTitle("ICC World Cup");
            fragment = new fragmentMatchSchedule();
            bundle.putString("match_type", "1");
            refreshIPLStatus = true;

        } else if (id == R.id.nav_ranking) {
            flag = false;
            startActivity(new Intent(this, RankingActivity.class));

        } else if (id == R.id.nav_records) {
            flag = false;
            startActivity(new Intent(this, RecordsActivity.class));

        } else if (id == R.id.nav_points_table) {
            flag = false;
            startActivity(new Intent(this, PointTableActivity.class));

        } else if (id == R.id.nav_photos) {
            flag = false;
            toolbar.setTitle("Photos");
            fragment = new fragmentPhotos();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_media) {
            flag = false;
            toolbar.setTitle("Media");
            fragment = new fragmentMedia();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_videos) {
            flag = false;
            toolbar.setTitle("Videos");
            fragment = new fragmentVideos();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_news) {
            flag = false;
            toolbar.setTitle("News");
            fragment = new fragmentNews();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_stickers) {
            flag = false;
            toolbar.setTitle("Stickers");
            fragment = new fragmentStickers();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.livecricketbuzz");
            startActivity(sendIntent);

        } else if (id == R.id.nav_aboutus) {
            flag = false;
            toolbar.setTitle("About Us");
            fragment = new fragmentAboutus();
            refreshIPLStatus = true;

        } else if (id == R.id.nav_privacy) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/projects/cricketbuzz/privacy_policy.html"));
            startActivity(i);

        } else if (id == R.id.nav_rateus) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        }

        // Only fragment branches get here. The replace is not added to the back stack, so back
        // never pops it; onBackPressed swaps matches back in itself.
        if (fragment != null) {
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }

        // Every branch that loads a fragment sets refreshIPLStatus, so each such drawer selection
        // runs the IPL status request again.
        if (refreshIPLStatus) {
            setIPLStatus();
        }

        // The drawer closes for every item, and returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Three cases: an open drawer just closes; on the matches screen, two presses close to each
     * other exit; on any other screen, back swaps the matches fragment in.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (flag) {
            // A press while the timer has the stage at 2 leaves through the normal back behaviour
            // and finishes the activity.
            if (backPressStage == 2) {
                super.onBackPressed();
                return;
            }
            // With 3000 ms total and a 2000 ms interval, onTick runs right after start (toast,
            // stage 2) and once more at 2000 ms, then onFinish at 3000 ms resets the stage to 1.
            // So a second press within about three seconds exits.
            new CountDownTimer(3000, 2000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(activityHome.this, "Touch again to exit...", Toast.LENGTH_SHORT).show();
                    backPressStage = 2;
                }

                @Override
                public void onFinish() {
                    backPressStage = 1;
                }
            }.start();


        } else {
            // Leaving any other drawer screen returns to matches instead of closing the app, and
            // flag goes back to true so the next back press arms the exit.
            flag = true;
            toolbar.setTitle("Home");
            Fragment fragment = new fragmentMatches();
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }


        }

    }
}
