/*
 * Drives the app's match screens and its ball-by-ball notification service under Robolectric
 * against canned feed data served through TestSite, checking the rows, scores, clicks and bell
 * icons they produce. Tests build an activity or service, call TestSite.settle() after steps that
 * start loading, and only then assert. Refresh timing is driven by advancing the main looper's
 * clock. TestSite.serve swaps in another data set, either a named one or a folder the test writes,
 * before the next poll. The notification table reached through DatabaseHandler is the state shared
 * by the live list, the details screen and the service.
 */
package com.apps.srashtasoft.livecricketbuzz;

import static com.apps.srashtasoft.livecricketbuzz.TestSite.fragment;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.row;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityMatchDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentCompletMatch;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentLiveMatches;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentUpComingMatches;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/**
 * Robolectric runs the Android framework inside the JVM, so activities, services, looper time,
 * toasts, dialogs and the notification manager are inspected through shadowOf instead of a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    /**
     * Set by tab() and read later by tests that need a context from that same activity, such as
     * the DatabaseHandler in the live-list bell test.
     */
    activityHome home;
    /**
     * A fresh directory per test; serviceWaitsForASideYetToBatAndNotifiesWithOneBatsmanIn writes
     * an edited copy of the feed here, so the sample data under TestSite.DATA is never changed.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test, so each test has the site started before it builds any activity or
     * service.
     */
    @Before
    public void site() {
        TestSite.start();
    }

    /**
     * Builds a new home activity through its whole setup lifecycle, lets the loading settle, then
     * looks up the fragment of the given class and returns its root view. Each call replaces the
     * activity held in home.
     */
    private View tab(Class<? extends Fragment> type) {
        home = Robolectric.buildActivity(activityHome.class).setup().get();
        TestSite.settle();
        return fragment(home.getSupportFragmentManager(), type).getView();
    }

    /**
     * Pops the next start-activity intent recorded by the application shadow. It returns null when
     * nothing has been started since the last pop, which tests use to show that a click opened
     * nothing.
     */
    private static Intent nextActivity() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void liveTabListsLiveMatchesWithListedTeamsFirst() throws Exception {
        View live = tab(fragmentLiveMatches.class);
        RecyclerView list = live.findViewById(R.id.xRvMatches);
        assertEquals(View.GONE, live.findViewById(R.id.xRlNoMatch).getVisibility());
        // The default feed has four live matches. The order checked below puts the match whose
        // team is outside by_team at index 3.
        assertEquals(4, list.getAdapter().getItemCount());

        // a Test with two innings a side; the batting side (South Africa) comes first
        View test = row(list, 0);
        assertEquals("RSA", text(test, R.id.xTvTeam1));
        assertEquals("ENG", text(test, R.id.xTvTeam2));
        // Each innings reads "runs - wickets (overs)". Two innings are joined by " &" and a
        // newline, and the innings in progress ends with an asterisk.
        assertEquals("310 - 10 (98.4) &\n88 - 2 (31.3)*", text(test, R.id.xTvTeam1Score));
        assertEquals("402 - 10 (121.5) &\n215 - 7 (64.2)", text(test, R.id.xTvTeam2Score));
        assertEquals("2nd Test - South Africa tour of England, 2026", text(test, R.id.xTvSeriesName));

        // a one-day match: the bowling side has no innings yet
        View odi = row(list, 1);
        assertEquals("IND", text(odi, R.id.xTvTeam1));
        assertEquals("145 - 3 (28.2)*", text(odi, R.id.xTvTeam1Score));
        // A side with no innings shows a single space, not an empty string.
        assertEquals(" ", text(odi, R.id.xTvTeam2Score));
        // India's flag from the stored table
        ImageView flag = odi.findViewById(R.id.xIvTeam1);
        // The reference flag is read from the stub images folder, and its top-left pixel serves as
        // a fingerprint to compare against what the ImageView ends up showing.
        byte[] png = Files.readAllBytes(Paths.get("stubs/data/developer.example/projects/cricketbuzz/images/india.png"));
        int india = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
        // Polls up to 50 times with 100 ms of simulated time each, so up to 5 seconds in all, and
        // leaves early once the corner pixel matches.
        for (int i = 0; i < 50 && pixel(flag) != india; i++) {
            // Picasso delivers on its own looper, which moves with Robolectric's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(india, pixel(flag));

        // a Test at stumps with one innings a side shows no first-innings line
        View stumps = row(list, 2);
        assertEquals(View.GONE, stumps.findViewById(R.id.xTv1stIningScore).getVisibility());
        // Whole overs are written without a decimal part: 45, not 45.0.
        assertEquals("121 - 4 (45)*", text(stumps, R.id.xTvTeam1Score));
        assertEquals("348 - 10 (102.1)", text(stumps, R.id.xTvTeam2Score));

        // the team outside by_team comes last; other formats write the bowling side overs first
        View t20 = row(list, 3);
        assertEquals("MI", text(t20, R.id.xTvTeam1));
        // The overs-first form starts with a space: " (20) 186 - 5" is 20 overs, then 186 runs for
        // 5 wickets.
        assertEquals(" (20) 186 - 5", text(t20, R.id.xTvTeam2Score));
    }

    /**
     * Reads the top-left pixel of the bitmap the image shows. The drawable must be a
     * BitmapDrawable, or the cast throws.
     */
    private static int pixel(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void liveTabRefreshesEveryTenSecondsAndShowsTheNoMatchPanelWhenNothingIsLive() {
        View live = tab(fragmentLiveMatches.class);
        // Only the next fetch sees the empty data set. The rows already on screen stay until a
        // refresh runs.
        TestSite.serve("no-live-match");
        // Ten seconds of main-looper time lets the tab's scheduled refresh fire, and settle then
        // lets that request complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSite.settle();
        assertEquals(View.VISIBLE, live.findViewById(R.id.xRlNoMatch).getVisibility());
        RecyclerView list = live.findViewById(R.id.xRvMatches);
        assertEquals(0, list.getAdapter().getItemCount());
        // the list drops the rows it showed
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void liveTabAndMatchDetailsRefreshNothingWhilePaused() {
        ActivityController<activityHome> live = Robolectric.buildActivity(activityHome.class).setup();
        // Match 20101 is the one-day match in the live list, with India on 145, and the bell tests
        // use it too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityMatchDetails.class).putExtra("MATCHID", "20101");
        ActivityController<activityMatchDetails> details = Robolectric.buildActivity(activityMatchDetails.class, intent).setup();
        TestSite.settle();
        // both screens go to the background while their next refresh is on its way
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Both screens are paused after the refresh is set going but before its result has been
        // settled and applied.
        live.pause();
        details.pause();
        TestSite.settle();
        // If the paused details screen refreshed, this stored row would turn its bell active. The
        // bell staying off shows that no refresh reached the screen.
        new DatabaseHandler(details.get()).storeMatchNotification("20101", "145");
        TestSite.serve("no-live-match");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSite.settle();
        View tab = fragment(live.get().getSupportFragmentManager(), fragmentLiveMatches.class).getView();
        // The panel stays hidden because neither the result in flight nor the empty feed was
        // applied to the paused tab.
        assertEquals(View.GONE, tab.findViewById(R.id.xRlNoMatch).getVisibility());
        assertEquals(R.drawable.ic_notification_off, bell(details.get().findViewById(android.R.id.content)));
    }

    @Test
    public void matchTabsOutliveRecreationAndListEachMatchOnceWhenTheirViewsAreMadeAgain() {
        ActivityController<activityHome> controller = Robolectric.buildActivity(activityHome.class).setup();
        TestSite.settle();
        // the system makes the tabs again with their no-argument constructors
        home = controller.recreate().get();
        TestSite.settle();
        // Four rows, the same as a first load, shows that the recreated live tab did not append
        // its matches a second time.
        assertEquals(4, count(fragment(home.getSupportFragmentManager(), fragmentLiveMatches.class)));
        for (Class<? extends Fragment> type : Arrays.asList(fragmentUpComingMatches.class, fragmentCompletMatch.class)) {
            Fragment tab = fragment(home.getSupportFragmentManager(), type);
            // Detaching and then attaching keeps the fragment instance but destroys and rebuilds
            // its view, which runs view creation again on a fragment that already holds its list.
            tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
            tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
            TestSite.settle();
            // The completed tab holds three matches and the upcoming tab four, the same counts as
            // a first load, so a rebuilt view must not duplicate the rows.
            assertEquals(type == fragmentCompletMatch.class ? 3 : 4, count(tab));
        }
    }

    private static int count(Fragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.xRvMatches)).getAdapter().getItemCount();
    }

    @Test
    public void liveMatchOpensItsDetailsOrItsWorldCupPage() {
        RecyclerView list = tab(fragmentLiveMatches.class).findViewById(R.id.xRvMatches);
        // Row 0 is the Test match, id 20088, which opens the native details screen with that id as
        // the MATCHID extra.
        row(list, 0).findViewById(R.id.xCvMatch).performClick();
        Intent details = nextActivity();
        assertEquals(activityMatchDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("20088", details.getStringExtra("MATCHID"));

        // Row 1 opens the web screen instead, titled with the match and carrying a page URL taken
        // from the feed.
        row(list, 1).findViewById(R.id.xCvMatch).performClick();
        Intent page = nextActivity();
        assertEquals(activityWebDetails.class.getName(), page.getComponent().getClassName());
        assertEquals("India vs Australia", page.getStringExtra("Title"));
        assertEquals("https://live.crickone.com/matches/new-zealand-vs-sri-lanka-38524/live/", page.getStringExtra("WebUrl"));
    }

    @Test
    public void upcomingTabListsPreviewAndTossMatches() {
        RecyclerView list = tab(fragmentUpComingMatches.class).findViewById(R.id.xRvMatches);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Pakistan", text(first, R.id.xTvTeam1));
        assertEquals("Afghanistan", text(first, R.id.xTvTeam2));
        // In this tab the details strip, not the card, is the click target that opens the web
        // page.
        first.findViewById(R.id.xLlDetails).performClick();
        Intent page = nextActivity();
        assertEquals("https://live.crickone.com/matches/australia-vs-bangladesh-38547/live/", page.getStringExtra("WebUrl"));
        // a match that is no World Cup entry opens nothing
        row(list, 2).findViewById(R.id.xLlDetails).performClick();
        assertNull(nextActivity());
    }

    @Test
    public void upcomingRowBoundToATeamWithoutAFlagDropsTheFlagItShowed() {
        RecyclerView list = tab(fragmentUpComingMatches.class).findViewById(R.id.xRvMatches);
        // Creates and binds a holder directly, outside the list's layout, so that the same holder
        // can then be rebound to a different position.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        ImageView flag = holder.itemView.findViewById(R.id.xIvTeam1);
        // ic_bat is the placeholder. The loop gives the loaded flag up to 5 seconds of simulated
        // time to replace it.
        for (int i = 0; i < 50 && shadowOf(flag.getDrawable()).getCreatedFromResId() == R.drawable.ic_bat; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shadowOf(flag.getDrawable()).getCreatedFromResId() != R.drawable.ic_bat);
        // Netherlands has no row in either flag table
        list.getAdapter().bindViewHolder(holder, 3);
        // Rebinding the holder must put the placeholder back, rather than leave the previous
        // team's flag on the reused view.
        assertEquals(R.drawable.ic_bat, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void completeTabListsCompleteAndMomMatches() {
        RecyclerView list = tab(fragmentCompletMatch.class).findViewById(R.id.xRvMatches);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("AUS", text(first, R.id.xTvTeam1));
        // Finished matches hide the notification bell.
        assertEquals(View.GONE, first.findViewById(R.id.xIvNotification).getVisibility());
        first.findViewById(R.id.xCvMatch).performClick();
        assertEquals("https://live.crickone.com/matches/england-vs-south-africa-38522/live/", nextActivity().getStringExtra("WebUrl"));
        // The third completed match has no web page, so clicking its card starts nothing.
        row(list, 2).findViewById(R.id.xCvMatch).performClick();
        assertNull(nextActivity());
    }

    @Test
    public void matchDetailsShowTheScoresAndShareThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityMatchDetails.class).putExtra("MATCHID", "20088");
        activityMatchDetails details = Robolectric.buildActivity(activityMatchDetails.class, intent).setup().get();
        TestSite.settle();
        View screen = details.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xRlMatch).getVisibility());
        // The title uses the short team codes with two spaces on each side of "vs".
        assertEquals("ENG  vs  RSA", ((Toolbar) screen.findViewById(R.id.my_toolbar)).getTitle());
        assertEquals("South Africa", text(screen, R.id.xTvTeam1));
        // First-innings lines read "1st inning <team> runs/wickets". The current score alone
        // carries the asterisk for the side at the crease.
        assertEquals("1st inning South Africa 310/10", text(screen, R.id.xTv1stIningScore));
        assertEquals("88/2*", text(screen, R.id.xTvTeam1Score));
        assertEquals("1st inning England 402/10", text(screen, R.id.xTv1stIningScore1));
        assertEquals("215/7", text(screen, R.id.xTvTeam2Score));
        assertEquals("A Markram*", text(screen, R.id.xTvBat1Name));
        assertEquals("J Anderson", text(screen, R.id.xTvBowlName));

        // Only the end of the shared text is checked: one line per side as "name :
        // runs/wickets(Ovs.overs)", with the asterisk marking the batting side.
        String expected = "South Africa : 88/2*(Ovs.31.3)\nEngland : 215/7(Ovs.64.2)";
        screen.findViewById(R.id.share).performClick();
        assertTrue(nextActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(expected));
        // The toolbar's share item has to produce an ACTION_SEND with the same tail as the
        // on-screen share button.
        shadowOf(details).clickMenuItem(R.id.xOptionShare);
        Intent menuShare = nextActivity();
        assertEquals(Intent.ACTION_SEND, menuShare.getAction());
        assertTrue(menuShare.getStringExtra(Intent.EXTRA_TEXT).endsWith(expected));
    }

    @Test
    public void matchDetailsBeforePlayStartsAndTheBellBeforeAnyScore() {
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), activityMatchDetails.class).putExtra("MATCHID", "20126");
        View screen = Robolectric.buildActivity(activityMatchDetails.class, preview).setup().get().findViewById(android.R.id.content);
        TestSite.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xRlMatch).getVisibility());
        assertEquals("Pakistan", text(screen, R.id.xTvTeam1));
        // With no innings yet the score view is an empty string here, unlike the single space the
        // live list uses.
        assertEquals("", text(screen, R.id.xTvTeam1Score));
        // a side that has not batted is tracked from 0
        screen.findViewById(R.id.xIvNotification).performClick();
        answer("ON");
        Cursor stored = new DatabaseHandler(RuntimeEnvironment.getApplication()).getAllMatchNotification();
        assertTrue(stored.moveToFirst());
        // Column 1 of the stored row is the match id and column 2 the run baseline the service
        // compares against.
        assertEquals("0", stored.getString(2));

        // no score has come for a match the feed does not list: the bell offers nothing
        Intent unlisted = new Intent(RuntimeEnvironment.getApplication(), activityMatchDetails.class).putExtra("MATCHID", "1");
        screen = Robolectric.buildActivity(activityMatchDetails.class, unlisted).setup().get().findViewById(android.R.id.content);
        TestSite.settle();
        // Clearing the recorded dialogs first means that a null afterwards can only come from this
        // click showing none.
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.xIvNotification).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Checks that the positive button of the latest dialog reads the expected label (ON
     * subscribes, OFF unsubscribes), presses it, then idles the main looper so that work posted by
     * the click runs before the caller asserts.
     */
    private static void answer(String button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id that the bell's drawable was created from, so tests can compare it
     * with R.drawable ids.
     */
    private static int bell(View view) {
        return shadowOf(((ImageView) view.findViewById(R.id.xIvNotification)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Scans every broadcast the application has sent, not only the last one, for the stop action
     * with StopServiceBroadcastKey set to 1. A missing extra reads as 0 and does not count.
     */
    private static boolean stopBroadcastSent() {
        for (Intent intent : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("NotifyServiceAction".equals(intent.getAction()) && intent.getIntExtra("StopServiceBroadcastKey", 0) == 1) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bellInTheLiveListTurnsNotificationsOnAndOff() {
        RecyclerView list = tab(fragmentLiveMatches.class).findViewById(R.id.xRvMatches);
        DatabaseHandler db = new DatabaseHandler(home);
        // Row 1 is match 20101, where India are on 145, and that score becomes the stored
        // baseline.
        row(list, 1).findViewById(R.id.xIvNotification).performClick();
        answer("ON");
        Cursor stored = db.getAllMatchNotification();
        assertTrue(stored.moveToFirst());
        assertEquals("20101", stored.getString(1));
        assertEquals("145", stored.getString(2));
        assertEquals(BallByBallNotificationService.class.getName(), shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.ic_notification_active, bell(row(list, 1)));
        // Only the tapped match's bell turns active. The other rows keep the off icon.
        assertEquals(R.drawable.ic_notification_off, bell(row(list, 0)));

        row(list, 1).findViewById(R.id.xIvNotification).performClick();
        answer("OFF");
        // Turning the bell off deletes the stored row and sends the stop broadcast to the service.
        assertEquals(0, db.getAllMatchNotification().getCount());
        assertTrue(stopBroadcastSent());
        assertEquals(R.drawable.ic_notification_off, bell(row(list, 1)));
    }

    @Test
    public void bellOnTheDetailsScreenTurnsNotificationsOnAndOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityMatchDetails.class).putExtra("MATCHID", "20101");
        activityMatchDetails details = Robolectric.buildActivity(activityMatchDetails.class, intent).setup().get();
        TestSite.settle();
        View screen = details.findViewById(android.R.id.content);
        DatabaseHandler db = new DatabaseHandler(details);
        screen.findViewById(R.id.xIvNotification).performClick();
        answer("ON");
        Cursor stored = db.getAllMatchNotification();
        assertTrue(stored.moveToFirst());
        assertEquals("20101", stored.getString(1));
        assertEquals(R.drawable.ic_notification_active, bell(screen));
        // The service start is recorded on the activity's shadow because the details screen starts
        // it from its own context.
        assertEquals(BallByBallNotificationService.class.getName(), shadowOf(details).getNextStartedService().getComponent().getClassName());

        screen.findViewById(R.id.xIvNotification).performClick();
        answer("OFF");
        assertEquals(0, db.getAllMatchNotification().getCount());
        assertEquals(R.drawable.ic_notification_off, bell(screen));
        assertTrue(stopBroadcastSent());
    }

    @Test
    public void serviceNotifiesWhenTheTrackedRunsRiseAndStopsWhenNothingIsTracked() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHandler db = new DatabaseHandler(app);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A baseline of 145 equals the feed's current score for India, so the first poll has
        // nothing new to report.
        db.storeMatchNotification("20101", "145");
        // Robolectric runs onCreate and then onStartCommand with flags 0 and start id 1. Later
        // calls reuse the same instance with rising start ids, and each one triggers a poll.
        ServiceController<BallByBallNotificationService> service = Robolectric.buildService(BallByBallNotificationService.class).create().startCommand(0, 1);
        TestSite.settle();
        // the same score: nothing to tell
        assertEquals(0, shadowOf(notifications).size());

        // Lowering the baseline to 140 turns the feed's 145 into a rise of 5 runs.
        db.updateScoreFromMatchid(20101, "140");
        service.startCommand(0, 2);
        TestSite.settle();
        // each poll closes its cursor
        assertFalse(serviceLeftACursorOpen());
        // told once, however many matches are live
        assertEquals(1, ShadowToast.shownToastCount());
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("IND vs AUS, Match 3", posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("IND - 145/3(28.2), \nV Kohli 67(70)"));
        Cursor stored = db.getAllMatchNotification();
        assertTrue(stored.moveToFirst());
        // After notifying, the baseline moves up to the feed's 145, so a later poll with the same
        // score stays quiet.
        assertEquals("145", stored.getString(2));

        // the chase starts below the first side's total, and is told all the same
        db.removeAllMatchNotification();
        db.storeMatchNotification("30429", "186");
        service.startCommand(0, 3);
        TestSite.settle();
        // MI's 92 is below the stored 186, yet a notification is posted, so for this chase a lower
        // current score still notifies.
        assertTrue(shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("MI - 92/2(10.3)"));

        db.removeAllMatchNotification();
        // With no rows left the poll stops the service. Idling the main looper lets the stop take
        // effect before the assertion.
        service.startCommand(0, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Looks for a CloseGuard report whose stack trace passes through the service's
     * SQLdatabseHandling method, which is where an unclosed cursor from a poll would be reported.
     */
    private static boolean serviceLeftACursorOpen() {
        return ShadowCloseGuard.getErrors().stream().anyMatch(e -> Arrays.toString(e.getStackTrace()).contains("BallByBallNotificationService.SQLdatabseHandling"));
    }

    @Test
    public void serviceWaitsForASideYetToBatAndNotifiesWithOneBatsmanIn() throws Exception {
        // the sample feed as MI's chase is about to begin and India have just lost a wicket
        String path = "mapps.cricbuzz.com/cbzios/match/livematches";
        JsonObject feed = new JsonParser().parse(new String(Files.readAllBytes(TestSite.DATA.resolve(path)), "UTF-8")).getAsJsonObject();
        for (JsonElement match : feed.getAsJsonArray("matches")) {
            JsonObject m = match.getAsJsonObject();
            if (m.get("match_id").getAsString().equals("30429")) {
                // Removing the first innings of the batting side in 30429 leaves that side with no
                // innings at the point the service reads it.
                m.getAsJsonObject("bat_team").getAsJsonArray("innings").remove(0);
            } else if (m.get("match_id").getAsString().equals("20101")) {
                // Removing the second batsman of 20101 leaves one batsman in the feed, the case
                // the notification text must still handle.
                m.getAsJsonArray("batsman").remove(1);
            }
        }
        // The edited feed is written under the same relative path inside the temporary folder, so
        // that serving the folder as a root replaces the sample file.
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, feed.toString().getBytes("UTF-8"));
        TestSite.serve(folder.getRoot().toPath());

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        DatabaseHandler db = new DatabaseHandler(app);
        db.storeMatchNotification("30429", "186");
        ServiceController<BallByBallNotificationService> service = Robolectric.buildService(BallByBallNotificationService.class).create().startCommand(0, 1);
        TestSite.settle();
        // A side that has yet to bat produces no notification, even with a baseline stored for it.
        assertEquals(0, shadowOf(notifications).size());

        db.removeAllMatchNotification();
        db.storeMatchNotification("20101", "140");
        service.startCommand(0, 2);
        TestSite.settle();
        // The text starts with the single remaining batsman, so a missing second batsman does not
        // stop the post.
        assertTrue(shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("IND - 145/3(28.2), \nV Kohli 67(70)"));
    }

    @Test
    public void serviceDropsAMatchAtStumpsAndPollsNoMoreOnceDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        DatabaseHandler db = new DatabaseHandler(app);
        // Match 20095 is the Test at stumps, on 121 in the live list.
        db.storeMatchNotification("20095", "121");
        ServiceController<BallByBallNotificationService> service = Robolectric.buildService(BallByBallNotificationService.class).create().startCommand(0, 1);
        TestSite.settle();
        // At stumps the service deletes the match's row, and with nothing left to track it stops
        // itself in the same poll.
        assertEquals(0, db.getAllMatchNotification().getCount());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // A row stored after destroy, with a baseline below the feed's score, would be notified if
        // any poll still ran; no notification after ten seconds shows that polling ended with the
        // service.
        service.destroy();
        db.storeMatchNotification("20101", "140");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSite.settle();
        assertEquals(0, shadowOf(notifications).size());
    }
}
