package com.apps.srashtasoft.livecricketbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;
import com.apps.srashtasoft.livecricketbuzz.service.NotifyServide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void site() {
        TestSite.start();
    }

    @Test
    public void startOpensLiveMatchesWithThreeTabsAndPreparesTheApp() {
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
        assertEquals(24 * 60 * 60 * 1000, alarm.getIntervalMs());
        assertEquals(NotifyServide.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // the flag tables, fetched once
        DatabaseHandler db = new DatabaseHandler(home);
        assertTrue(db.getTeamFlag().getCount() > 0);
        assertTrue(db.getIPLFlag().getCount() > 0);
        // nothing tracked: no ball-by-ball service
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void startRestartsTheBallByBallServiceWhenAMatchIsTracked() {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).storeMatchNotification("20101", "145");
        Robolectric.buildActivity(activityHome.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BallByBallNotificationService.class.getName(), started.getComponent().getClassName());
    }
}
