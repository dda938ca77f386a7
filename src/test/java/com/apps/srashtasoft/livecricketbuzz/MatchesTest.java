package com.apps.srashtasoft.livecricketbuzz;

import static com.apps.srashtasoft.livecricketbuzz.TestSite.fragment;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.row;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityMatchDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentCompletMatch;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentLiveMatches;
import com.apps.srashtasoft.livecricketbuzz.core_ui.matches.fragmentUpComingMatches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    activityHome home;

    @Before
    public void site() {
        TestSite.start();
    }

    private View tab(Class<? extends Fragment> type) {
        home = Robolectric.buildActivity(activityHome.class).setup().get();
        TestSite.settle();
        return fragment(home.getSupportFragmentManager(), type).getView();
    }

    private static Intent nextActivity() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void liveTabListsLiveMatchesWithListedTeamsFirst() {
        View live = tab(fragmentLiveMatches.class);
        RecyclerView list = live.findViewById(R.id.xRvMatches);
        assertEquals(View.GONE, live.findViewById(R.id.xRlNoMatch).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());

        // a Test with two innings a side; the batting side (South Africa) comes first
        View test = row(list, 0);
        assertEquals("RSA", text(test, R.id.xTvTeam1));
        assertEquals("ENG", text(test, R.id.xTvTeam2));
        assertEquals("310 - 10 (98.4) &\n88 - 2 (31.3)*", text(test, R.id.xTvTeam1Score));
        assertEquals("402 - 10 (121.5) &\n215 - 7 (64.2)", text(test, R.id.xTvTeam2Score));
        assertEquals("2nd Test - South Africa tour of England, 2026", text(test, R.id.xTvSeriesName));

        // a one-day match: the bowling side has no innings yet
        View odi = row(list, 1);
        assertEquals("IND", text(odi, R.id.xTvTeam1));
        assertEquals("145 - 3 (28.2)*", text(odi, R.id.xTvTeam1Score));
        assertEquals(" ", text(odi, R.id.xTvTeam2Score));

        // a Test at stumps with one innings a side shows no first-innings line
        View stumps = row(list, 2);
        assertEquals(View.GONE, stumps.findViewById(R.id.xTv1stIningScore).getVisibility());
        assertEquals("121 - 4 (45)*", text(stumps, R.id.xTvTeam1Score));
        assertEquals("348 - 10 (102.1)", text(stumps, R.id.xTvTeam2Score));

        // the team outside by_team comes last; other formats write the bowling side overs first
        View t20 = row(list, 3);
        assertEquals("MI", text(t20, R.id.xTvTeam1));
        assertEquals(" (20) 186 - 5", text(t20, R.id.xTvTeam2Score));
    }

    @Test
    public void liveTabShowsTheNoMatchPanelWhenNothingIsLive() {
        TestSite.serve("no-live-match");
        View live = tab(fragmentLiveMatches.class);
        assertEquals(View.VISIBLE, live.findViewById(R.id.xRlNoMatch).getVisibility());
        assertNull(((RecyclerView) live.findViewById(R.id.xRvMatches)).getAdapter());
    }

    @Test
    public void liveMatchOpensItsDetailsOrItsWorldCupPage() {
        RecyclerView list = tab(fragmentLiveMatches.class).findViewById(R.id.xRvMatches);
        row(list, 0).findViewById(R.id.xCvMatch).performClick();
        Intent details = nextActivity();
        assertEquals(activityMatchDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("20088", details.getStringExtra("MATCHID"));

        row(list, 1).findViewById(R.id.xCvMatch).performClick();
        Intent page = nextActivity();
        assertEquals(activityWebDetails.class.getName(), page.getComponent().getClassName());
        assertEquals("India vs Australia", page.getStringExtra("Title"));
        assertEquals("https://live.crickone.com/matches/new-zealand-vs-sri-lanka-38524/live/", page.getStringExtra("WebUrl"));
    }

    @Test
    public void upcomingTabListsPreviewAndTossMatches() {
        RecyclerView list = tab(fragmentUpComingMatches.class).findViewById(R.id.xRvMatches);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Pakistan", text(first, R.id.xTvTeam1));
        assertEquals("Afghanistan", text(first, R.id.xTvTeam2));
        first.findViewById(R.id.xLlDetails).performClick();
        Intent page = nextActivity();
        assertEquals("https://live.crickone.com/matches/australia-vs-bangladesh-38547/live/", page.getStringExtra("WebUrl"));
        // a match that is no World Cup entry opens nothing
        row(list, 2).findViewById(R.id.xLlDetails).performClick();
        assertNull(nextActivity());
    }

    @Test
    public void completeTabListsCompleteAndMomMatches() {
        RecyclerView list = tab(fragmentCompletMatch.class).findViewById(R.id.xRvMatches);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("AUS", text(first, R.id.xTvTeam1));
        assertEquals(View.GONE, first.findViewById(R.id.xIvNotification).getVisibility());
        first.findViewById(R.id.xCvMatch).performClick();
        assertEquals("https://live.crickone.com/matches/england-vs-south-africa-38522/live/", nextActivity().getStringExtra("WebUrl"));
        row(list, 2).findViewById(R.id.xCvMatch).performClick();
        assertNull(nextActivity());
    }
}
