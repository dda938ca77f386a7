/*
 * Robolectric tests of the app's messaging paths against the stub site: the alarm that the home
 * screen schedules posts a quote notification, a Firebase message intent becomes a notification
 * that opens home, and both HTTP clients hand the site's parsed answers to their callbacks. Each
 * test starts the site in site() and waits on the main looper with TestSite.until, which fails
 * after 15 s. Results are read from Robolectric's shadow NotificationManager, so push clears it
 * before each message.
 */
package com.apps.srashtasoft.livecricketbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.apps.srashtasoft.livecricketbuzz.FirebaseService.MyFirebaseMessagingService;
import com.apps.srashtasoft.livecricketbuzz.Utils.FetchFromWeb;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.model.QuotesData;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Both fields are set again before each test by site().
     */
    Application app;
    NotificationManager notifications;

    @Before
    public void site() {
        // Safe to call before every test: the site is built once per JVM, and each call points it
        // back at the default data folder.
        TestSite.start();
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
    }

    @Test
    public void dailyAlarmPostsTodaysQuote() {
        // setup() takes home through create, start and resume, which is where the alarm this test
        // fires must be scheduled.
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        AlarmManager alarms = home.getSystemService(AlarmManager.class);
        // Fires the next scheduled alarm at once instead of moving the clock to its time; this
        // assumes the first alarm queued is the daily quote.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // Runs whatever the alarm's broadcast posted to the main looper, so the notification
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar today = Calendar.getInstance();
        QuotesData quotes = new QuotesData();
        ArrayList<String> month;
        // Picks one of three quote lists by calendar month: April is MONTH 3, and (3+1)%3 = 1
        // gives month1; May gives 2; June gives 0 and falls to month3.
        switch ((today.get(Calendar.MONTH) + 1) % 3) {
            case 1: quotes.month1(); month = quotes.getmonth1(); break;
            case 2: quotes.month2(); month = quotes.getmonth2(); break;
            default: quotes.month3(); month = quotes.getmonth3();
        }
        int day = today.get(Calendar.DAY_OF_MONTH);
        Notification quote = shadowOf(notifications).getNotification(0);
        assertEquals("CricketBuzz", quote.extras.getString(Notification.EXTRA_TITLE));
        // The quote for day d is entry d-1 (the 15th gives index 14); a day past the list's end,
        // such as the 31st for a 30-entry list, expects empty text.
        assertEquals(day <= month.size() ? month.get(day - 1) : "", quote.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Clearing first makes getNotification(0) this message's notification; the wait covers work
     * the service does off the main thread, such as loading an image.
     */
    private Notification push(Intent message) {
        notifications.cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        TestSite.until(() -> shadowOf(notifications).size() > 0);
        return shadowOf(notifications).getNotification(0);
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensHome() {
        // The intent imitates a Firebase data message: the messaging action aimed at the service,
        // with "from" and "message" extras.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFirebaseMessagingService.class)
                .putExtra("from", "/topics/all").putExtra("message", "India beat Australia by 15 runs");
        Notification plain = push(message);
        assertEquals("India beat Australia by 15 runs", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No "image" extra, so no big picture is attached.
        assertNull(plain.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(activityHome.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());

        // putExtra changes the same intent, so the second push carries both the text and an image
        // URL that the stub site serves.
        Notification pictured = push(message.putExtra("image", "http://developer.example/projects/cricketbuzz/images/push.png"));
        assertNotNull(pictured.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    /**
     * Keeps the body of a successful response; only onResponse is overridden, so a failed call
     * leaves body null and the wait times out.
     */
    static class Answer<T> extends RetrofitCallbacks<T> {
        T body;

        Answer() {
            // RetrofitCallbacks needs a context, here the test application.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            body = response.body();
        }
    }

    @Test
    public void apiClientCallsHandTheParsedAnswersToTheirCallbacks() {
        DPSecurity api = new DPSecurity();
        final Answer<JsonArray> matches = new Answer<>();
        final Answer<JsonArray> score = new Answer<>();
        final Answer<JsonObject> version = new Answer<>();
        final Answer<modelMatchSchedule> ipl = new Answer<>();
        // All four requests run at once; the wait below ends only when each callback has a body.
        api.getMatchesData(matches);
        api.getScoreDetail(2, score);
        api.checkVersion(version);
        api.getIplSchedule(ipl);
        TestSite.until(() -> matches.body != null && score.body != null && version.body != null && ipl.body != null);
        // The counts and values come from the stub site's default data.
        assertEquals(3, matches.body.size());
        assertEquals(1, score.body.size());
        assertEquals("2", score.body.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1.0", version.body.getAsJsonObject("data").get("version").getAsString());
        assertEquals("true", ipl.body.getSuccess());
        assertEquals(5, ipl.body.getData().getMatchSchedule().size());
    }

    @Test
    public void fetchFromWebGetsAndPostsThroughTheAsyncClient() {
        final Map<String, String> answers = new HashMap<>();
        // Stores each outcome under its name, a failure as "failed: " plus the error, so the wait
        // ends either way and the assertion shows why.
        class Into extends AsyncHttpResponseHandler {
            final String name;

            Into(String name) {
                this.name = name;
            }

            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                answers.put(name, new String(body));
            }

            @Override
            public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                answers.put(name, "failed: " + error);
            }
        }
        // the async client takes no proxy: it is given the stub site's port, its name resolved by the hosts file
        String site = "http://developer.example:18080/projects/cricketbuzz/api/";
        FetchFromWeb.get(site + "get_appVersion", null, new Into("get"));
        RequestParams form = new RequestParams();
        form.put("matchType", "2");
        form.put("year", "2026");
        FetchFromWeb.post(site + "get_MatchSchedule", form, new Into("post"));
        // Waits for both handlers, in whichever order the answers arrive.
        TestSite.until(() -> answers.size() == 2);
        // Whitespace is stripped so the layout of the stub file does not affect the match.
        assertEquals("{\"success\":\"true\",\"data\":{\"version\":\"1.0\"}}", answers.get("get").replaceAll("\\s", ""));
        assertEquals(true, answers.get("post").contains("\"Sunrisers Hyderabad\""));
    }
}
