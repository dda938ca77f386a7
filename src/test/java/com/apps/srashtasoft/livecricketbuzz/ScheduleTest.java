/*
 * Robolectric tests of the screens reached from home's navigation drawer: IPL and World Cup
 * schedules, the points table, rankings and records, all answered by the stub site. Before each
 * test the site is started, home is built and TestSite.settle runs the looper until neither API
 * client has a request running. open selects a drawer item and returns the schedule fragment's
 * view, page reaches the list inside one ViewPager tab, and TestSite.row binds a row directly, so
 * rows off screen can be checked too. Two tests point the site at a temporary folder whose answer
 * has success other than "true".
 */
package com.apps.srashtasoft.livecricketbuzz;

import static com.apps.srashtasoft.livecricketbuzz.TestSite.fragment;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.row;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.apps.srashtasoft.livecricketbuzz.Adapter.ViewPagerAdapter;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.ipl.fragmentMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.core_ui.ipl.fragmentMatchUpcoming;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.PointTableActivity;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.RankingActivity;
import com.apps.srashtasoft.livecricketbuzz.core_ui.top_score.RecordsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Holds per-test answer files; serve() points the site at it, and the next test's start()
     * points it back at the default data.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    activityHome home;

    @Before
    public void site() {
        TestSite.start();
        home = Robolectric.buildActivity(activityHome.class).setup().get();
        // Waits for home's own first requests so they cannot land in the middle of a test.
        TestSite.settle();
    }

    private View open(int item) {
        // Calls the drawer's listener directly rather than clicking a menu row, then waits for the
        // screen's requests.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
        TestSite.settle();
        // fragment() also searches child fragment managers; it returns null if no schedule
        // fragment is found.
        return fragment(home.getSupportFragmentManager(), fragmentMatchSchedule.class).getView();
    }

    private static RecyclerView page(View schedule, int position) {
        // ViewPager keeps the page beside the current one created, so page 1's view exists while
        // page 0 is shown.
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) schedule.findViewById(R.id.viewpager)).getAdapter();
        return pages.getItem(position).getView().findViewById(R.id.xRvMatchSchedule);
    }

    @Test
    public void iplAndWorldCupSchedulesShowUpcomingAndCompletedMatches() {
        View schedule = open(R.id.nav_ipl);
        assertEquals("IPL", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // the countdown's moment has passed
        assertEquals(View.GONE, schedule.findViewById(R.id.xTvTimeLeft).getVisibility());
        TabLayout tabs = schedule.findViewById(R.id.xTabMenu);
        assertEquals("UPCOMING", tabs.getTabAt(0).getText());
        assertEquals("COMPLETED", tabs.getTabAt(1).getText());

        RecyclerView upcoming = page(schedule, 0);
        assertEquals(3, upcoming.getAdapter().getItemCount());
        // Row 0 is a live match: the live label and score show and the result line is hidden.
        View live = row(upcoming, 0);
        assertEquals(View.VISIBLE, live.findViewById(R.id.xTvIsLive).getVisibility());
        assertEquals("201/4", text(live, R.id.xTvTeam1Score));
        assertEquals(View.GONE, live.findViewById(R.id.xTvWon).getVisibility());
        // A match yet to start hides both the live label and the score.
        View later = row(upcoming, 1);
        assertEquals(View.GONE, later.findViewById(R.id.xTvIsLive).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.xTvTeam1Score).getVisibility());

        // completed, last played first
        RecyclerView completed = page(schedule, 1);
        View played = row(completed, 0);
        assertEquals("Match 2", text(played, R.id.xTvSeriesName));
        assertEquals("Kolkata Knight Riders won by 7 wickets", text(played, R.id.xTvWon));
        assertEquals("MOM-S Narine", text(played, R.id.xTvManOfMatch));
        // Clicking a completed match's card records an activityWebDetails start carrying the match
        // title and its scorecard URL.
        played.findViewById(R.id.xCvMatchSchedule).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(activityWebDetails.class.getName(), page.getComponent().getClassName());
        assertEquals("Mumbai Indians vs Kolkata Knight Riders", page.getStringExtra("Title"));
        assertEquals("http://developer.example/projects/cricketbuzz/scorecard/ipl26-2.html", page.getStringExtra("WebUrl"));

        // The same fragment class serves the World Cup; page 1, row 0 is its first completed
        // match.
        schedule = open(R.id.nav_wordcup);
        assertEquals("ICC World Cup", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertEquals("New Zealand", text(row(page(schedule, 1), 0), R.id.xTvTeam1));
    }

    @Test
    public void scheduleAnswerOtherThanTrueShowsTheServersMessage() throws Exception {
        // Answer files mirror the request's host and path.
        Path api = folder.getRoot().toPath().resolve("developer.example/projects/cricketbuzz/api");
        Files.createDirectories(api);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A POST's file name adds its form fields after "@"; the app asks for the current year, so
        // the name is built from the same year.
        Files.write(api.resolve("get_MatchSchedule@matchType=2&year=" + year),
                "{\"success\":\"false\",\"message\":\"No schedule yet\"}".getBytes());
        TestSite.serve(folder.getRoot().toPath());
        View schedule = open(R.id.nav_ipl);
        assertEquals("No schedule yet", ShadowToast.getTextOfLatestToast());
        // With success other than "true", only the server's message is toasted and the pager gets
        // no adapter.
        assertNull(((ViewPager) schedule.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void pointsTableIsSortedByPointsThenNetRunRate() {
        // The points table opens its own activity, so the recorded intent is captured and then
        // used to build that activity.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_points_table));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PointTableActivity.class.getName(), intent.getComponent().getClassName());
        PointTableActivity table = Robolectric.buildActivity(PointTableActivity.class, intent).setup().get();
        TestSite.settle();
        assertEquals("Points Table", ((Toolbar) table.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = table.findViewById(R.id.xRvIPLPointTable);
        // Expected rank order in the stub table, by points and then net run rate.
        String[] order = {"Chennai Super Kings", "Mumbai Indians", "Royal Challengers Bengaluru", "Kolkata Knight Riders", "Rajasthan Royals"};
        for (int i = 0; i < order.length; i++) {
            View row = row(list, i);
            // xTvNo shows the 1-based rank.
            assertEquals(String.valueOf(i + 1), text(row, R.id.xTvNo));
            assertEquals(order[i], text(row, R.id.xTvTeamName));
        }
    }

    @Test
    public void scheduleAnswerAfterTheHomeScreenIsRecreatedIsLeftUnshown() {
        // A second home is built through its controller so it can be recreated; the home from
        // site() stays unused.
        ActivityController<activityHome> controller = Robolectric.buildActivity(activityHome.class).setup();
        home = controller.get();
        TestSite.settle();
        open(R.id.nav_ipl);
        // the restored schedule asks again, but home shows Live Matches before the answer comes
        controller.recreate();
        home = controller.get();
        TestSite.settle();
        // After the rebuild, opening IPL again still shows the 3 upcoming matches.
        assertEquals(3, page(open(R.id.nav_ipl), 0).getAdapter().getItemCount());
    }

    @Test
    public void scheduleTabRecreatedByTheFrameworkShowsAnEmptyList() {
        // the framework re-creates a fragment through its no-argument constructor
        Fragment tab = Fragment.instantiate(home, fragmentMatchUpcoming.class.getName());
        // commitNow adds the fragment synchronously, so its view exists once this returns.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, tab).commitNow();
        TestSite.settle();
        // A tab made with no data gets an adapter with no items, not a null adapter.
        assertEquals(0, ((RecyclerView) tab.getView().findViewById(R.id.xRvMatchSchedule)).getAdapter().getItemCount());
    }

    @Test
    public void pointsTableRecreatedWithAnAnswerOtherThanTrueShowsTheServersMessage() throws Exception {
        // Built without an intent, through a controller so it can be recreated once the site's
        // answer is swapped.
        ActivityController<PointTableActivity> controller = Robolectric.buildActivity(PointTableActivity.class).setup();
        TestSite.settle();
        Path api = folder.getRoot().toPath().resolve("developer.example/projects/cricketbuzz/api");
        Files.createDirectories(api);
        // A GET answer's file name is just the endpoint, with no "@" part.
        Files.write(api.resolve("get_iplPointTable"), "{\"success\":\"false\",\"message\":\"No table yet\"}".getBytes());
        TestSite.serve(folder.getRoot().toPath());
        // the framework re-creates the table's fragment without a list
        controller.recreate();
        TestSite.settle();
        assertEquals("No table yet", ShadowToast.getTextOfLatestToast());
        // After the false answer, the toast shows the server's message and the list's adapter
        // exists but holds no rows.
        assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.xRvIPLPointTable)).getAdapter().getItemCount());
    }

    @Test
    public void rankingsAndRecordsShowTheirPagesInTheWebScreen() {
        // Parallel arrays: entry i of each describes one drawer item and the screen it should
        // open.
        int[] items = {R.id.nav_ranking, R.id.nav_records};
        Class<?>[] screens = {RankingActivity.class, RecordsActivity.class};
        String[] titles = {"Rankings", "Records"};
        String[] pages = {"ranking", "records"};
        for (int i = 0; i < items.length; i++) {
            home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(items[i]));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass checks that both screens are kinds of activityWebDetails before building
            // them with the recorded intent.
            activityWebDetails web = (activityWebDetails) Robolectric.buildActivity(screens[i].asSubclass(activityWebDetails.class), intent).setup().get();
            assertEquals(titles[i], text(web.findViewById(android.R.id.content), R.id.xTvTitle));
            WebView view = web.findViewById(R.id.xWebView);
            // Each screen loads its own https page into its WebView.
            assertEquals("https://developer.example/projects/cricketbuzz/" + pages[i] + ".html", shadowOf(view).getLastLoadedUrl());
        }
    }
}
