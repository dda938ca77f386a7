/*
 * Robolectric tests of the home activity and its drawer: most build activityHome through setup,
 * idle the main looper where a fragment change or a timer must run, then check toolbar titles,
 * tabs, menu items, alarms, started services and activities, toasts and the flag tables.
 * TestSite.start runs before every test and TestSite.settle follows steps whose results depend on
 * it. The failure test drives RetrofitCallbacks directly and flips the static
 * Constant.DISPLAY_ERROR.
 */
package com.apps.srashtasoft.livecricketbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentPhotos;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentMatches;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.apps.srashtasoft.livecricketbuzz.service.BackgroundHelper;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;
import com.apps.srashtasoft.livecricketbuzz.service.NotifyServide;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.net.UnknownHostException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit deletes the folder after each test, so an answer written for one test doesn't reach
     * the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void site() {
        TestSite.start();
    }

    @Test
    public void startOpensLiveMatchesWithThreeTabsAndPreparesTheApp() {
        // setup takes the activity through create, start, resume and visible, so its startup work
        // has run before the checks.
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        TestSite.settle();

        assertEquals("Live Matches", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = home.findViewById(R.id.xTabMenu);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Live Match", tabs.getTabAt(0).getText());
        assertEquals("UpComing", tabs.getTabAt(1).getText());
        assertEquals("Complete", tabs.getTabAt(2).getText());
        // the site says IPL is running
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_ipl).isVisible());
        // the daily quote alarm
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(home.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The repeat interval is one day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
        assertEquals(24 * 60 * 60 * 1000, alarm.getIntervalMs());
        // The alarm's pending intent must target NotifyServide, checked by its component class
        // name.
        assertEquals(NotifyServide.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // the flag tables, fetched once
        DatabaseHandler db = new DatabaseHandler(home);
        assertTrue(db.getTeamFlag().getCount() > 0);
        assertTrue(db.getIPLFlag().getCount() > 0);
        // a release that raises the database version makes the tables anew; the flags come again
        db.onUpgrade(db.getWritableDatabase(), DatabaseHandler.DATABASE_VERSION, DatabaseHandler.DATABASE_VERSION + 1);
        new BackgroundHelper(home);
        TestSite.settle();
        assertTrue(db.getTeamFlag().getCount() > 0);
        // nothing tracked: no ball-by-ball service
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void iplItemStaysHiddenWhileTheSiteSaysNoIplIsRunning() throws Exception {
        // Writes a get_iplRunning answer with iplFlag "1" under the site path in the temporary
        // folder and hands the folder to TestSite before launch; with this answer the IPL item
        // must stay hidden.
        Path api = folder.getRoot().toPath().resolve("developer.example/projects/cricketbuzz/api");
        Files.createDirectories(api);
        Files.write(api.resolve("get_iplRunning"), "{\"success\":\"true\",\"iplFlag\":\"1\"}".getBytes());
        TestSite.serve(folder.getRoot().toPath());
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        TestSite.settle();
        assertFalse(item(home, R.id.nav_ipl).isVisible());
    }

    @Test
    public void startRestartsTheBallByBallServiceWhenAMatchIsTracked() {
        // A tracked match is stored before launch, so starting the home screen must start
        // BallByBallNotificationService as the next started service.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).storeMatchNotification("20101", "145");
        Robolectric.buildActivity(activityHome.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BallByBallNotificationService.class.getName(), started.getComponent().getClassName());
    }

    private static MenuItem item(activityHome home, int id) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    @Test
    public void backReturnsToLiveMatchesThenTwoPressesWithinThreeSecondsExit() {
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        home.onNavigationItemSelected(item(home, R.id.nav_photos));
        // The drawer selection only queues the fragment change; idling the main looper runs it
        // before the frame is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof fragmentPhotos);

        // The first back from another section returns to the matches fragment without finishing.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof fragmentMatches);
        assertFalse(home.isFinishing());

        // The second back, now on live matches, only shows the exit hint and opens the exit
        // window.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Touch again to exit...", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // a second press after three seconds starts over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // This press follows the last one with no clock advance, well within three seconds, so the
        // activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerSharesTheAppAndOpensPrivacyPolicyAndRating() {
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        // Sharing must send an ACTION_SEND intent whose text is the app's store link.
        home.onNavigationItemSelected(item(home, R.id.nav_share));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.livecricketbuzz", share.getStringExtra(Intent.EXTRA_TEXT));
        // Privacy and rating each start an activity whose data string must equal the expected page
        // address.
        home.onNavigationItemSelected(item(home, R.id.nav_privacy));
        assertEquals("https://developer.example/projects/cricketbuzz/privacy_policy.html", shadowOf(home).getNextStartedActivity().getDataString());
        home.onNavigationItemSelected(item(home, R.id.nav_rateus));
        assertEquals("https://play.google.com/store/apps/details?id=com.apps.srashtasoft.livecricketbuzz", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutUsSaysTheAppNameAndVersion() {
        activityHome home = Robolectric.buildActivity(activityHome.class).setup().get();
        home.onNavigationItemSelected(item(home, R.id.nav_aboutus));
        // Runs the queued fragment change so the about fragment is inflated before its text views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("About Us", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Live Cricket Buzz", TestSite.text(home.findViewById(R.id.frame), R.id.xTvAppName));
        // The expected text is "Version " plus the versionName the test build reports, here 1.0.
        assertEquals("Version 1.0", TestSite.text(home.findViewById(R.id.frame), R.id.xTvVersion));
    }

    @Test
    public void failuresToastOfflineForAnUnreachableHostAndOtherwiseOnlyWhileErrorsDisplay() {
        RetrofitCallbacks<Object> callbacks = new RetrofitCallbacks<>(RuntimeEnvironment.getApplication());
        // An unreachable host shows the offline hint; the call argument is passed as null.
        callbacks.onFailure(null, new UnknownHostException("Unable to resolve host \"developer.example\": No address associated with hostname"));
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());

        // Reset clears earlier toasts so the zero count below covers only the next failure.
        ShadowToast.reset();
        Constant.DISPLAY_ERROR = false;
        // A timeout is not an unreachable host, so with the flag off nothing is shown.
        callbacks.onFailure(null, new SocketTimeoutException("timeout"));
        assertEquals(0, ShadowToast.shownToastCount());
        Constant.DISPLAY_ERROR = true;
        // The same timeout with the flag on shows the generic message; the static flag is still on
        // when this test ends.
        callbacks.onFailure(null, new SocketTimeoutException("timeout"));
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
    }
}
