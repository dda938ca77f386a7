/*
 * Shows matches that are in progress, on stumps or at an innings break, reloads them while the
 * fragment is resumed, and lets the user switch score notifications on or off per match. onResume
 * starts a fetch with a spinner and queues a timed one. Each response clears both lists and passes
 * accepted matches through countryFilter, so matches involving teams from the by_team array come
 * first. setAdapter then merges the lists, builds a new adapter and queues the next fetch.
 * Notification choices live in the database; SQLdatabseHandling mirrors them into two lists that
 * notificationmanage reads and reloads after every change.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterLiveMatch;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Common;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityMatchDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterItemClick;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Inning;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.model.modelWorldCup;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.apps.srashtasoft.livecricketbuzz.service.BallByBallNotificationService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentLiveMatches extends Fragment {
    View view;
    /**
     * Shared with fragmentMatches through newInstance. During a fetch it collects accepted matches
     * whose teams are not in country, and setAdapter appends them after the listed ones.
     */
    List<Match> liveMatches = new ArrayList<>();
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private FirebaseAnalytics firebaseAnalytics;
    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;
    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;
    AdapterLiveMatch adapterLiveMatch;
    DatabaseHandler databaseHandler;
    /**
     * Match ids of stored notifications, index-aligned with NOTIFICATION_MATCH_SCORE and rebuilt
     * only by SQLdatabseHandling.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    ArrayList<Integer> NOTIFICATION_MATCH_SCORE;
    int NewScore = 0, OldScore = 0;
    /**
     * The list the adapter displays: matches of listed teams first, from countryFilter, then
     * liveMatches appended by setAdapter.
     */
    List<Match>subliveMatches=new ArrayList<>();
    /**
     * Created without a looper argument, so it posts to the thread that constructs the fragment;
     * the delayed fetches run there and touch the views.
     */
    Handler handler = new Handler();
    /**
     * In milliseconds: a queued fetch runs ten seconds after StartHandler is called.
     */
    int delay = 10 * 1000;
    /**
     * Team names from R.array.by_team, filled in onCreateView; countryFilter compares them with
     * both team names, ignoring case.
     */
    String[] country;
    public enum NOTIFICATION{
        ON,
        OFF
    }
    protected NOTIFICATION enumMode=NOTIFICATION.OFF;
    /**
     * The list is kept by reference, not in the arguments bundle, so this fragment and the caller
     * share one list; getMatchs clears and refills it. A fragment the system recreates starts with
     * its own empty list.
     */
    public static fragmentLiveMatches newInstance(List<Match> liveMatches) {

        Bundle bundle = new Bundle();
        fragmentLiveMatches fragmentLiveMatches = new fragmentLiveMatches();
        fragmentLiveMatches.liveMatches = liveMatches;
        fragmentLiveMatches.setArguments(bundle);
        return fragmentLiveMatches;
    }
    private static int MID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every fragment creation: it logs a select-content event for the match page and
        // sets a 20000 ms minimum session and a 500 ms session timeout. The FCM token is only
        // checked for presence, and any exception from that lookup is printed and swallowed, so
        // creation continues.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle EVENT = new Bundle();
        EVENT.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        EVENT.putString(FirebaseAnalytics.Param.ITEM_NAME, "Match Page");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, EVENT);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);
        firebaseAnalytics.setUserId(String.valueOf(1));
        firebaseAnalytics.setUserProperty("PAGE", "Match Page");
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.e("DEBUG", "FCM token " + (refreshedToken != null ? "available" : "missing"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_live_matches, container, false);
        ButterKnife.bind(this, view);
        // The lists must exist before SQLdatabseHandling fills them. The first fetch waits for
        // onResume, which runs after this method, so country and the bound views are ready by
        // then.
        NOTIFICATION_MATCH_ID = new ArrayList<>();
        NOTIFICATION_MATCH_SCORE = new ArrayList<>();
        databaseHandler = new DatabaseHandler(getContext());
        SQLdatabseHandling();
        xRvMatches.setHasFixedSize(true);
        xRvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRvMatches.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        country=getContext().getResources().getStringArray(R.array.by_team);
        Constant.DISPLAY_ERROR =true;
        return view;
    }
    /**
     * Rebuilds both lists from the stored notifications: column 1 is the match id and column 2 the
     * score, so the lists stay index-aligned. They are cleared first, so repeated calls never
     * duplicate entries. A null or empty cursor leaves both empty. The cursor and the connection
     * are closed after every read.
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
        databaseHandler.closeConnection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A new adapter is built on every call. With no matches the previous adapter stays attached,
     * but its list was cleared and notified in onResponse, so only the no-match view shows.
     */
    private void setAdapter() {
        for (int i = 0; i < liveMatches.size(); i++) {
            subliveMatches.add(liveMatches.get(i));
        }
        if (subliveMatches.size()==0){
            xRlNoMatch.setVisibility(View.VISIBLE);
        }else {
            xRlNoMatch.setVisibility(View.GONE);
        }
        if (subliveMatches.size() > 0) {
            adapterLiveMatch = new AdapterLiveMatch(getActivity(), true, subliveMatches, new onAdapterItemClick() {

                // Matches that countryFilter marked with a details URL open activityWebDetails
                // with a title such as "A vs B"; all others open activityMatchDetails by match id.
                @Override
                public void OnItemClick(Match matches) {
                    if(matches.isIs_details()) {
                        Intent in = new Intent(getContext(), activityWebDetails.class);
                        in.putExtra("Title", matches.getTeam1().getName() + " vs " +matches.getTeam2().getName());
                        in.putExtra("WebUrl", matches.getDetails_url());
                        getContext().startActivity(in);
                    }else {
                        Intent in = new Intent(getActivity(), activityMatchDetails.class);
                        in.putExtra("MATCHID", matches.getMatchId());
                        startActivity(in);
                    }
                }

                @Override
                public void OnNotificationClick(final Match matchesResponse) {
                    notificationmanage(matchesResponse);
                }
            });
            xRvMatches.setAdapter(adapterLiveMatch);
        }
        // Each successful load schedules the next one while the fragment is resumed. A failed or
        // non-200 response, or one that lands after onPause, schedules nothing, so refreshing
        // stops until the next onResume.
        if (isResumed()) {
            StartHandler();
        }
    }

    /**
     * Queues one silent fetch after delay; every call adds another pending runnable, and
     * StopHandler removes all of them.
     */
    private void StartHandler() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMatchs(false);
            }
        }, delay);
    }

    private void StopHandler() {
        // A null token removes every pending callback and message on this handler, so no queued
        // fetch runs after onPause.
        handler.removeCallbacksAndMessages(null);
    }

    private void sendinPushNotification() {
        Intent mServiceIntent = new Intent(getActivity(), BallByBallNotificationService.class);
        getActivity().startService(mServiceIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("DEBUG", "onResume of Live Matches");
        // Only this fetch shows the spinner; timed fetches pass false and refresh silently.
        getMatchs(true);
        StartHandler();
        if (adapterLiveMatch!=null)
        adapterLiveMatch.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("DEBUG", "onPause of Live Matches");
        StopHandler();
    }

    /**
     * Match ids are compared as strings, ignoring case, so a stored 42 matches the id "42". The
     * flag sits in a one-element array so the dialog listener can read it from the enclosing
     * method.
     */
    private void notificationmanage(final Match matchesResponse) {
        // true while no notification is stored for this match
        final boolean[] flag = {true};
        String btntext = null;
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(matchesResponse.getMatchId())) {
                flag[0] = false;
                break;
            }
        }
        // With no stored entry for this match the button offers ON; otherwise it offers OFF.
        if (flag[0]){
            btntext = "ON";
        }else {
            btntext="OFF";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("!! Show Notification !!");
        builder.setMessage("You will get notification on every run!");
        builder.setCancelable(true);
        builder.setIcon(R.drawable.logo);
        builder.setPositiveButton(btntext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // removeAllMatchNotification runs before the new entry is stored, so the store is
                // not undone by it.
                if (flag[0]) {
                    databaseHandler.removeAllMatchNotification();
                    // In a Test, when the bowling team already has two innings, the batting team's
                    // second innings score (index 1) is stored as the starting score; otherwise
                    // the first (index 0), or 0 before it has batted. Other formats use index 0 too.
                    if (matchesResponse.getHeader().getType().equalsIgnoreCase("Test")) {
                        if (matchesResponse.getBowTeam().getInnings().size()==2) {
                            databaseHandler.storeMatchNotification(matchesResponse.getMatchId(), matchesResponse.getBatTeam().getInnings().get(1).getScore().toString());
                        }else {
                            databaseHandler.storeMatchNotification(matchesResponse.getMatchId(), matchesResponse.getBatTeam().getInnings().isEmpty() ? "0" : matchesResponse.getBatTeam().getInnings().get(0).getScore().toString());

                        }
                    }else {
                        databaseHandler.storeMatchNotification(matchesResponse.getMatchId(), matchesResponse.getBatTeam().getInnings().isEmpty() ? "0" : matchesResponse.getBatTeam().getInnings().get(0).getScore().toString());
                    }
                    // The lists are reloaded first, so the next dialog for this match offers OFF;
                    // then the service is started and the rows are redrawn.
                    SQLdatabseHandling();
                    Intent mServiceIntent = new Intent(getActivity(), BallByBallNotificationService.class);
                    getActivity().startService(mServiceIntent);
                    adapterLiveMatch.notifyDataSetChanged();
                    Toast.makeText(getContext(),"Notification Turn ON",Toast.LENGTH_SHORT).show();
                } else {
                    // Only this match id is removed, and the lists are reloaded before the stop
                    // broadcast is sent.
                    databaseHandler.removeMatchNotification(matchesResponse.getMatchId());
                    SQLdatabseHandling();
                    // Stopping is signalled by the service's stop broadcast, not by stopService.
                    Intent local = new Intent();
                    local.setAction(BallByBallNotificationService.ACTION);
                    local.putExtra(BallByBallNotificationService.STOP_SERVICE_BROADCAST_KEY, BallByBallNotificationService.RQS_STOP_SERVICE);
                    getContext().sendBroadcast(local);
                    adapterLiveMatch.notifyDataSetChanged();
                    Toast.makeText(getContext(),"Notification Turn OFF",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancel only dismisses; nothing is stored, started or sent.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * islive true hides the no-match view and shows the spinner, as on resume; false leaves both
     * as they are.
     */
    private void getMatchs(boolean islive) {
        if (islive) {
            xRlNoMatch.setVisibility(View.GONE);
            avi.setVisibility(View.VISIBLE);
        }
        // Each call makes a new callback over the same two lists, so the response that arrives
        // last decides what is shown.
        RetrofitCallbacks<ModelMatchRes> callback = new RetrofitCallbacks<ModelMatchRes>(getActivity()) {

            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);

                if (avi.getVisibility()== View.VISIBLE)
                    avi.setVisibility(View.GONE);

                // Both lists are cleared before the status check, so a non-200 response leaves
                // them empty. liveMatches is shared with fragmentMatches, so its copy is cleared
                // too. The shown adapter reads subliveMatches, so it is told at once.
                liveMatches.clear();
                subliveMatches.clear();
                if (adapterLiveMatch != null)
                    adapterLiveMatch.notifyDataSetChanged();
                if (response.isSuccessful() && response.code() == 200) {
                    // A 200 response with a null or empty match list skips the loop but still
                    // calls setAdapter, which shows the no-match view and queues the next fetch.
                    if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                        for (int i = 0; i < response.body().getMatches().size(); i++) {
                            // Only these three states count as live; "complete" is matched and
                            // then ignored, and any other state is dropped. For example, states
                            // inprogress, complete and toss keep just the first match.
                            if (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress") ||
                                    response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("stump") ||
                                    response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("innings break") ) {
                                if (response.body().getMatches().get(i) != null) {
                                    countryFilter(response.body().getMatches().get(i));
                                }
                            } else if (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("complete")) {

                            }
                        }
                    }
                    setAdapter();
                }
            }

            // The lists and the adapter keep the previous result; only the spinner is hidden.
            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
                if (avi.getVisibility()== View.VISIBLE)
                    avi.setVisibility(View.GONE);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getCricketBuzz(callback);
    }

    // Matches of listed teams are added first; the rest go to liveMatches and are appended in setAdapter
    private void countryFilter(Match matches) {
        boolean flag=false;
        for (int i = 0; i < country.length; i++) {
            if(matches.getTeam1().getName().equalsIgnoreCase(country[i]) ||
                    matches.getTeam2().getName().equalsIgnoreCase(country[i])){
                subliveMatches.add(matches);
                flag=true;
                break;
            }
        }
        // Reset first, so is_details stays false unless a name below matches.
        matches.setIs_details(false);
        ArrayList<modelWorldCup> modelWorldCups = Common.getWorldCupList();
        for (int i = 0; i < modelWorldCups.size(); i++) {
            // The description is compared with each world-cup match name, ignoring case; the first
            // equal name supplies the URL.
            if(matches.getHeader().getMatchDesc().toLowerCase().equalsIgnoreCase(modelWorldCups.get(i).getMatchName().toLowerCase())){
                matches.setIs_details(true);
                matches.setDetails_url(modelWorldCups.get(i).getMatchUrl());
                break;
            }
        }
        // A listed-team match is already in subliveMatches, so it is not added a second time.
        if (!flag){
            liveMatches.add(matches);
        }
    }
}
