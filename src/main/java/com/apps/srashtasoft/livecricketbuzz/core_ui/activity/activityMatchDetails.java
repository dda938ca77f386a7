/*
 * Shows the live scorecard of one match, chosen by the match id in the launching intent, and keeps
 * it current while the screen is in front. onResume fetches the full match list through
 * DPSecurity, picks the entry whose id matches, and hands it to initUi. initUi fills the header,
 * both team scores, the batsmen and the bowler, then schedules the next fetch on the shared
 * Handler, so a fetch repeats about every 10 seconds. onPause and back navigation remove every
 * pending post, which ends that loop. The bell icon reads and writes the notification table in
 * DatabaseHandler and caches its rows in two lists. It also starts the ball-by-ball service or
 * broadcasts that service's stop request.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.activity;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the share image; the bell icon gets its own anonymous
 * listener in onCreate.
 */
public class activityMatchDetails extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_toolbar)
    Toolbar my_toolbar;
    @BindView(R.id.xTvSeriesName)
    TextView xTvSeriesName;
    @BindView(R.id.xTvStatus)
    TextView xTvStatus;
    @BindView(R.id.xTvVenue)
    TextView xTvVenue;
    @BindView(R.id.xTvTeam1)
    TextView xTvTeam1;
    @BindView(R.id.xTvTeam1Score)
    TextView xTvTeam1Score;
    @BindView(R.id.xTvTeam1Over)
    TextView xTvTeam1Over;
    @BindView(R.id.xTvTeam2)
    TextView xTvTeam2;
    @BindView(R.id.xTvTeam2Score)
    TextView xTvTeam2Score;
    @BindView(R.id.xTvPlayingTeamOvers)
    TextView xTvPlayingTeamOvers;
    @BindView(R.id.xIvTeam1)
    ImageView xIvTeam1;
    @BindView(R.id.xIvTeam2)
    ImageView xIvTeam2;
    @BindView(R.id.xTvBat1Name)
    TextView xTvBat1Name;
    @BindView(R.id.xTvBat1Run)
    TextView xTvBat1Run;
    @BindView(R.id.xTvBat1Ball)
    TextView xTvBat1Ball;
    @BindView(R.id.xTvBat14s)
    TextView xTvBat14s;
    @BindView(R.id.xTvBat16s)
    TextView xTvBat16s;
    @BindView(R.id.xTvBat2Name)
    TextView xTvBat2Name;
    @BindView(R.id.xTvBat2Run)
    TextView xTvBat2Run;
    @BindView(R.id.xTvBat2Ball)
    TextView xTvBat2Ball;
    @BindView(R.id.xTvBat24s)
    TextView xTvBat24s;
    @BindView(R.id.xTvBat26s)
    TextView xTvBat26s;
    @BindView(R.id.xTvBowlName)
    TextView xTvBowlName;
    @BindView(R.id.xTvBowlOver)
    TextView xTvBowlOver;
    @BindView(R.id.xTvBowlMadon)
    TextView xTvBowlMadon;
    @BindView(R.id.xTvBowlRun)
    TextView xTvBowlRun;
    @BindView(R.id.xTvBowlWicket)
    TextView xTvBowlWicket;
    @BindView(R.id.xRlMatch)
    RelativeLayout xRlMatch;
    @BindView(R.id.xLl)
    LinearLayout xLlMatchDetails;

    /**
     * Id of the match to show, taken from the "MATCHID" extra and compared, ignoring case, against
     * each returned match id.
     */
    String MatchId = "";
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Latest match taken from a response; it stays null until the first response that contains
     * MatchId, and the bell listener does nothing while it is null.
     */
    Match singleMatch = null;

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.xIvNotification)
    ImageView xIvNotification;


    /**
     * Created with the no-argument constructor when the activity is built, so it posts to the main
     * thread's looper and the posted refreshes can touch views.
     */
    Handler handler = new Handler();
    /**
     * Refresh interval in milliseconds: 10 * 1000 = 10000, that is 10 seconds.
     */
    int delay = 10 * 1000;

    @BindView(R.id.xTv1stIningScore)
    TextView xTv1stIningScore;
    @BindView(R.id.xTv1stIningScore1)
    TextView xTv1stIningScore1;
    DatabaseHandler databaseHandler;
    /**
     * Match ids and stored scores read from the notification table by SQLdatabseHandling, kept
     * index-aligned so that entry i of both lists comes from the same row.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    ArrayList<Integer> NOTIFICATION_MATCH_SCORE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        Constant.DISPLAY_ERROR = true;
        // Must follow setContentView, because every @BindView field is looked up in that layout
        // and all view use below depends on it.
        ButterKnife.bind(this);
        NOTIFICATION_MATCH_ID = new ArrayList<>();
        NOTIFICATION_MATCH_SCORE = new ArrayList<>();
        setSupportActionBar(my_toolbar);
        my_toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getStringExtra gives null if the extra is absent; no fetch happens here, because the
        // first one starts in onResume.
        MatchId = getIntent().getStringExtra("MATCHID");
        share.setOnClickListener(this);
        databaseHandler = new DatabaseHandler(this);
        // Asks before toggling: the dialog's button reads ON when the match is not yet registered
        // and OFF when it is.
        xIvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to turn on or off until the first score has arrived.
                if (singleMatch == null) {
                    return;
                }
                // Offer "ON" unless this match is already registered for notifications
                boolean flag = true;
                // Stored ids are ints, so each is turned into text before it is compared with the
                // string id; the loop stops at the first hit.
                for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
                    if (NOTIFICATION_MATCH_ID.get(i).toString().equals(singleMatch.getMatchId())) {
                        flag = false;
                        break;
                    } else {
                        flag = true;
                    }
                }

                String btnText = (flag) ? "ON" : "OFF";
                // Copied into a final local so the anonymous dialog listener can read it.
                final boolean finalFlag = flag;
                AlertDialog.Builder builder = new AlertDialog.Builder(activityMatchDetails.this);
                builder
                        .setTitle("Show Notification")
                        .setMessage("You want to Show notification !")
                        .setCancelable(true)
                        .setIcon(R.drawable.logo)
                        .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Turning on first clears every stored match, so only one match is
                                // tracked at a time. The batting team's first-innings score is
                                // stored as the starting value, 0 before it has batted.
                                if (finalFlag) {
                                    databaseHandler.removeAllMatchNotification();
                                    xIvNotification.setImageResource(R.drawable.ic_notification_active);
                                    databaseHandler.storeMatchNotification(singleMatch.getMatchId(), singleMatch.getBatTeam().getInnings().isEmpty() ? "0" : singleMatch.getBatTeam().getInnings().get(0).getScore().toString());
                                    Toast.makeText(activityMatchDetails.this, "Notification Turn ON", Toast.LENGTH_SHORT).show();

                                    Intent notifyService = new Intent(activityMatchDetails.this, BallByBallNotificationService.class);
                                    startService(notifyService);
                                    // Reloads the cached lists so the next tap sees this match as
                                    // registered and offers OFF.
                                    SQLdatabseHandling();
                                } else {
                                    xIvNotification.setImageResource(R.drawable.ic_notification_off);
                                    // Only this match's row is deleted, unlike the ON branch,
                                    // which clears all rows first.
                                    databaseHandler.removeMatchNotification(singleMatch.getMatchId());
                                    // The service is not stopped directly. Its stop broadcast is
                                    // sent for whatever receiver listens for it.
                                    Intent intent = new Intent();
                                    intent.setAction(BallByBallNotificationService.ACTION);
                                    intent.putExtra(BallByBallNotificationService.STOP_SERVICE_BROADCAST_KEY, BallByBallNotificationService.RQS_STOP_SERVICE);
                                    sendBroadcast(intent);
                                    Toast.makeText(activityMatchDetails.this, "Notification Turn OFF", Toast.LENGTH_SHORT).show();
                                    // Reloads the cached lists so the next tap offers ON again.
                                    SQLdatabseHandling();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
    }

    /**
     * Loads flag images with the batting team's name first, so its image goes to xIvTeam1. The
     * first flag table matches by substring on the name in column 1 and loads the URL in column 2.
     * The second table is searched only when the first gives no hit for either team, and there the
     * whole name must match, ignoring case. Picasso targets one view per team, so when several
     * rows match the same team, the last request for that view is the one shown.
     */
    private void getTeamImage(String teamName1, String teamName2) {
        Cursor IntcursorCCITeams = databaseHandler.getTeamFlag();
        // Set by a hit for either team, so if only one team matches the first table, the other
        // team is not looked up in the second table.
        boolean flags = false;
        if (IntcursorCCITeams != null && IntcursorCCITeams.getCount() > 0) {
            while (IntcursorCCITeams.moveToNext()) {
                // A row matches when its lower-cased name appears anywhere in the lower-cased team
                // name; teamName1 is tested first, so a row that fits both names fills only the
                // first image.
                if (teamName1.toLowerCase().contains(IntcursorCCITeams.getString(1).toLowerCase())) {
                    // The ball icon is the placeholder here and the bat icon is used for the
                    // second image; the second table uses them the other way round.
                    Picasso.with(this).load(IntcursorCCITeams.getString(2)).placeholder(R.drawable.ic_ball).into(xIvTeam1);
                    flags = true;
                } else if (teamName2.toLowerCase().contains(IntcursorCCITeams.getString(1).toLowerCase())) {
                    Picasso.with(this).load(IntcursorCCITeams.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam2);
                    flags = true;
                }
            }
        }
        IntcursorCCITeams.close();
        if (!flags) {
            Cursor IPLTeamcursor = databaseHandler.getIPLFlag();
            if (IPLTeamcursor != null && IPLTeamcursor.getCount() > 0) {
                while (IPLTeamcursor.moveToNext()) {
                    // Whole-name match ignoring case, unlike the substring test above.
                    if (IPLTeamcursor.getString(1).toLowerCase().equalsIgnoreCase(teamName1.toLowerCase())) {
                        Picasso.with(this).load(IPLTeamcursor.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam1);
                    } else if (IPLTeamcursor.getString(1).toLowerCase().equalsIgnoreCase(teamName2.toLowerCase())) {
                        Picasso.with(this).load(IPLTeamcursor.getString(2)).placeholder(R.drawable.ic_ball).into(xIvTeam2);
                    }
                }
            }
            IPLTeamcursor.close();
        }
        databaseHandler.closeConnection();
    }

    /**
     * Refreshes the cached lists first, then shows the active icon when any stored id equals this
     * match's id, ignoring case, and the off icon otherwise. It runs on every render through
     * initUi, so the icon follows the table on each refresh.
     */
    private void checkNotificationState(Match singleMatch) {
        SQLdatabseHandling();
        boolean flag = false;
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).
                    toString().equalsIgnoreCase(singleMatch.getMatchId())) {
                flag = true;
                break;
            }
        }

        if (flag) {
            xIvNotification.setImageResource(R.drawable.ic_notification_active);
        } else {
            xIvNotification.setImageResource(R.drawable.ic_notification_off);
        }
    }

    /**
     * Rebuilds both cached lists from all rows of the notification table, reading column 1 as the
     * match id and column 2 as the score. Clearing first stops rows from piling up across calls;
     * an empty table leaves both lists empty, which reads as not registered.
     */
    private void SQLdatabseHandling() {
        NOTIFICATION_MATCH_ID.clear();
        NOTIFICATION_MATCH_SCORE.clear();
        Cursor cursor = databaseHandler.getAllMatchNotification();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(cursor.getInt(1));
                NOTIFICATION_MATCH_SCORE.add(cursor.getInt(2));
            }
        }
        cursor.close();
    }

    /**
     * Renders one match. The batting side always fills the first team slot and the bowling side
     * the second, whatever order team1 and team2 come in, so the slots can swap between refreshes
     * after an innings change. An exception from any field is caught and printed; views set before
     * it keep their new text, and no next refresh is scheduled, because StartHandler is reached
     * only at the end.
     */
    private void initUi(Match singleMatch) {
        try {
            String team1Name = singleMatch.getTeam1().getName().toString();
            String team2Name = singleMatch.getTeam2().getName().toString();

            // Runs before any view text changes, so the bell reflects the table even if a later
            // field throws.
            checkNotificationState(singleMatch);
            String team1id = singleMatch.getTeam1().getId();
            String team2id = singleMatch.getTeam2().getId();
            // Uses the short names in upper case with team1 first, whoever is batting, for example
            // "AAA  vs  BBB" with two spaces on each side of "vs".
            my_toolbar.setTitle(singleMatch.getTeam1().getSName().toUpperCase() + "  vs  " + singleMatch.getTeam2().getSName().toUpperCase());
            // Comparing the batting team's id with team1's decides which name is batting, so the
            // batting team's flag lands in xIvTeam1.
            if (singleMatch.getBatTeam().getId().equalsIgnoreCase(team1id)) {
                getTeamImage(team1Name, team2Name);
            } else {
                getTeamImage(team2Name, team1Name);
            }
            xTvSeriesName.setText(singleMatch.getHeader().getMatchDesc() + " - " + singleMatch.getSeriesName());
            xTvVenue.setText(singleMatch.getVenue().getName() + " " + singleMatch.getVenue().getLocation());
            xTvStatus.setText(singleMatch.getHeader().getStatus());

            // Same test as above, so the names line up with the flags set from it.
            if (singleMatch.getBatTeam().getId().equalsIgnoreCase(team1id)) {
                xTvTeam1.setText(singleMatch.getTeam1().getName());
                xTvTeam2.setText(singleMatch.getTeam2().getName());
            } else {
                xTvTeam2.setText(singleMatch.getTeam1().getName());
                xTvTeam1.setText(singleMatch.getTeam2().getName());
            }

            // Only "TEST" and "stump" types can carry two innings per side; every other type shows
            // innings 0. A batting side with no innings yet has its score and overs blanked.
            if (singleMatch.getBatTeam().getInnings() == null || singleMatch.getBatTeam().getInnings().size() == 0) {
                xTv1stIningScore.setVisibility(View.GONE);
                xTvTeam1Score.setText("");
                xTvTeam1Over.setText("");
            } else if (!singleMatch.getHeader().getType().equalsIgnoreCase("TEST") && !singleMatch.getHeader().getType().equalsIgnoreCase("stump")) {

                xTv1stIningScore.setVisibility(View.GONE);
                xTvTeam1Score.setText(singleMatch.getBatTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBatTeam().getInnings().get(0).getWkts() + "*");
                xTvTeam1Over.setText("Ovs." + singleMatch.getBatTeam().getInnings().get(0).getOvers());

            } else {
                // With two innings, the first goes to the small "1st inning" line, built with the
                // name already set in xTvTeam1 (for example "1st inning NAME 250/10"), and the
                // second becomes the main score; with any other count, innings 0 is shown.
                if (singleMatch.getBatTeam().getInnings().size() == 2) {

                    xTv1stIningScore.setVisibility(View.VISIBLE);
                    xTv1stIningScore.setText("1st inning " + xTvTeam1.getText().toString() + " " + singleMatch.getBatTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBatTeam().getInnings().get(0).getWkts());
                    xTvTeam1Score.setText(singleMatch.getBatTeam().getInnings().get(1).getScore() + "/" + singleMatch.getBatTeam().getInnings().get(1).getWkts() + "*");
                    xTvTeam1Over.setText("Ovs." + singleMatch.getBatTeam().getInnings().get(1).getOvers());

                } else {
                    xTv1stIningScore.setVisibility(View.GONE);
                    xTvTeam1Score.setText(singleMatch.getBatTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBatTeam().getInnings().get(0).getWkts() + "*");
                    xTvTeam1Over.setText("Ovs." + singleMatch.getBatTeam().getInnings().get(0).getOvers());

                }
            }


            // The bowling side follows the batting side's rules, but its score gets no "*"; with
            // no innings yet, its score and overs are cleared.
            if (singleMatch.getBowTeam().getInnings() != null && singleMatch.getBowTeam().getInnings().size() > 0) {

                if (!singleMatch.getHeader().getType().equalsIgnoreCase("TEST") && !singleMatch.getHeader().getType().equalsIgnoreCase("stump")) {
                    xTv1stIningScore1.setVisibility(View.GONE);
                    xTvTeam2Score.setText(singleMatch.getBowTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBowTeam().getInnings().get(0).getWkts());
                    xTvPlayingTeamOvers.setText("Ovs." + singleMatch.getBowTeam().getInnings().get(0).getOvers());

                } else {

                    if (singleMatch.getBowTeam().getInnings().size() == 2) {

                        xTv1stIningScore1.setVisibility(View.VISIBLE);
                        xTv1stIningScore1.setText("1st inning " + xTvTeam2.getText().toString() + " " + singleMatch.getBowTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBowTeam().getInnings().get(0).getWkts());
                        xTvTeam2Score.setText(singleMatch.getBowTeam().getInnings().get(1).getScore() + "/" + singleMatch.getBowTeam().getInnings().get(1).getWkts());
                        xTvPlayingTeamOvers.setText("Ovs." + singleMatch.getBowTeam().getInnings().get(1).getOvers());

                    } else {
                        xTv1stIningScore1.setVisibility(View.GONE);
                        xTvTeam2Score.setText(singleMatch.getBowTeam().getInnings().get(0).getScore() + "/" + singleMatch.getBowTeam().getInnings().get(0).getWkts());
                        xTvPlayingTeamOvers.setText("Ovs." + singleMatch.getBowTeam().getInnings().get(0).getOvers());

                    }
                }
            } else {
                xTv1stIningScore1.setVisibility(View.GONE);
                xTvTeam2Score.setText("");
                xTvPlayingTeamOvers.setText("");
            }


            // Batsman rows are refreshed only when exactly two batsmen are listed, the bowler row
            // only when a bowler is listed; otherwise they keep their previous text.
            if (singleMatch.getBatsman().size() == 2) {
                // Only the first listed batsman gets the "*" mark, in the order the response
                // gives.
                xTvBat1Name.setText(singleMatch.getBatsman().get(0).getName() + "*");
                xTvBat1Run.setText(singleMatch.getBatsman().get(0).getR());
                xTvBat1Ball.setText(singleMatch.getBatsman().get(0).getB());
                xTvBat14s.setText(singleMatch.getBatsman().get(0).get4s());
                xTvBat16s.setText(singleMatch.getBatsman().get(0).get6s());
                xTvBat2Name.setText(singleMatch.getBatsman().get(1).getName());
                xTvBat2Run.setText(singleMatch.getBatsman().get(1).getR());
                xTvBat2Ball.setText(singleMatch.getBatsman().get(1).getB());

                xTvBat24s.setText(singleMatch.getBatsman().get(1).get4s());
                xTvBat26s.setText(singleMatch.getBatsman().get(1).get6s());
            }
            // Only the first listed bowler is shown.
            if (singleMatch.getBowler().size() > 0) {
                xTvBowlName.setText(singleMatch.getBowler().get(0).getName());
                xTvBowlMadon.setText(singleMatch.getBowler().get(0).getM());
                xTvBowlRun.setText(singleMatch.getBowler().get(0).getR());
                xTvBowlWicket.setText(singleMatch.getBowler().get(0).getW());
                xTvBowlOver.setText(singleMatch.getBowler().get(0).getO());
            }

            // Made visible only after every field above has been filled without an exception.
            xRlMatch.setVisibility(View.VISIBLE);
            // An answer that lands after onPause schedules nothing; onResume starts again.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                StartHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules one refresh. Each successful refresh goes through initUi, which calls this again
     * while the screen is resumed, so the chain repeats every 10 seconds. A failed, non-200 or
     * unmatched response ends the chain.
     */
    private void StartHandler() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Background refreshes show no spinner; only the fetch started in onResume does.
                setScoreDetail(false);
            }
        }, delay);
    }

    /**
     * Requests the match list once and, on a 200 answer, renders the entry for MatchId. showLoader
     * only decides whether the spinner is shown; the spinner is hidden again on any answer or
     * failure.
     */
    private void setScoreDetail(boolean showLoader) {
        if (showLoader) {
            avi.show();
        }
        RetrofitCallbacks<ModelMatchRes> callbacks = new RetrofitCallbacks<ModelMatchRes>(this) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                // Hidden on every answer, success or not, so an error status does not leave the
                // spinner running.
                if (avi.isShown()) {
                    avi.hide();
                }
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // A missing or empty list leaves the screen unchanged and, because initUi
                        // is not reached, schedules no further refresh.
                        if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                            for (int i = 0; i < response.body().getMatches().size(); i++) {
                                // Linear search by id, ignoring case; the first matching entry
                                // wins.
                                if (response.body().getMatches().get(i).getMatchId().equalsIgnoreCase(MatchId)) {
                                    singleMatch = response.body().getMatches().get(i);
                                    break;
                                }
                            }
                            if (singleMatch != null) {
                                initUi(singleMatch);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
                avi.hide();
            }
        };

        new DPSecurity().getCricketBuzz(callbacks);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // The share icon is tinted white to match the toolbar title; wrapping it lets
        // DrawableCompat apply the tint on older platform versions. getItem(0) relies on the share
        // item being first in menu_share.
        Drawable myIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_share, null);
        Drawable drawable = DrawableCompat.wrap(myIcon);
        DrawableCompat.setTint(drawable, Color.WHITE);
        menu.getItem(0).setIcon(drawable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow behaves like Back, which also cancels pending refreshes.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.xOptionShare:
                // Share text is a store link built from the package name, then one line per slot
                // in the form "Name : score(overs)", using whatever the views show now, for
                // example "A : 145/3*(Ovs.18.2)".
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" +
                        xTvTeam1.getText().toString() + " : " + xTvTeam1Score.getText().toString() + "(" + xTvTeam1Over.getText().toString() + ")" + "\n" +
                        xTvTeam2.getText().toString() + " : " + xTvTeam2Score.getText().toString() + "(" + xTvPlayingTeamOvers.getText().toString() + ")";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes any queued refresh so that no fetch is scheduled after leaving.
        StopHandler();
        finish();
    }

    private void StopHandler() {
        // A null token removes every pending callback and message on this handler, which cancels
        // any scheduled refresh.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so refreshes only run while the screen is in front.
        StopHandler();
        Log.e("DEBUG", "onPause of Match Detail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches at once with the spinner and also schedules a refresh 10 seconds later; each
        // answer rendered while resumed schedules another through initUi.
        setScoreDetail(true);
        StartHandler();
        Log.e("DEBUG", "onResume of Match Detail");
    }

    @Override
    public void onClick(View v) {
        // Builds the same text and intent as the menu share item, for the share image in the
        // layout.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" +
                xTvTeam1.getText().toString() + " : " + xTvTeam1Score.getText().toString() + "(" + xTvTeam1Over.getText().toString() + ")" + "\n" +
                xTvTeam2.getText().toString() + " : " + xTvTeam2Score.getText().toString() + "(" + xTvPlayingTeamOvers.getText().toString() + ")";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(sharingIntent);
    }
}
