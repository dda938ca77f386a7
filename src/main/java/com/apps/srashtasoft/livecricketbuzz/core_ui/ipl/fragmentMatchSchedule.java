/*
 * Shows the schedule for one match type in two tabs, upcoming and completed, with a countdown
 * above them. onCreateView reads match_type from the arguments, links the tabs to the pager,
 * requests the schedule for that type and the current year, and starts the countdown. A successful
 * reply splits the matches by their completion flag, and setPageViewer builds one page per group.
 * The countdown starts in onCreateView and is cancelled in onDestroyView, so its ticks stop
 * together with the view.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.ViewPagerAdapter;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.IPLCountDownTimer;
import com.apps.srashtasoft.livecricketbuzz.model.modelIPLPointTable;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentMatchSchedule extends Fragment {

    @BindView(R.id.xTvMatchStart)
    TextView xTvMatchStart;
    @BindView(R.id.xTvTimeLeft)
    TextView xTvTimeLeft;
    @BindView(R.id.xRvMatchSchedule)
    RecyclerView xRvMatchSchedule;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    View view;
    Bundle bundle;
    /**
     * Rebuilt on each successful reply. matchSchedule holds every match in the server's order, and
     * the other two lists split that order by is_completed.
     */
    ArrayList<modelMatchSchedule.MatchSchedule> matchSchedule;
    ArrayList<modelMatchSchedule.MatchSchedule> upComingSchedule;
    ArrayList<modelMatchSchedule.MatchSchedule> completdSchedule;
    @BindView(R.id.xTabMenu)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    Activity context;
    private FirebaseAnalytics firebaseAnalytics;
    String matchType;
    List<modelIPLPointTable.Point> PointTable = new ArrayList<>();
    CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_schedule, container, false);
        ButterKnife.bind(this, view);
        // The creator must supply arguments with a match_type entry. The value is sent unchanged
        // in the request.
        matchType = getArguments().getString("match_type");
        context = getActivity();
        // Linking the tabs before the pager has an adapter lets the tabs fill in once
        // setPageViewer sets one.
        tabLayout.setupWithViewPager(viewPager);
        getMatchSchedule(matchType);

        // The countdown starts at once and does not wait for the schedule reply.
        setUpTimer();
        return view;
    }

    private void getMatchSchedule(String matchType) {

        avi.setVisibility(View.VISIBLE);

        RetrofitCallbacks<modelMatchSchedule> iplSchedule = new RetrofitCallbacks<modelMatchSchedule>(getActivity()) {
            @Override
            public void onResponse(Call<modelMatchSchedule> call, Response<modelMatchSchedule> response) {
                super.onResponse(call, response);
                // The answer may come after the fragment has left its activity, e.g. when the
                // screen was re-created; there is then no page to fill.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Only a successful HTTP reply hides the spinner here. Failed calls hide it in
                    // onFailure.
                    avi.setVisibility(View.GONE);
                    if (response.code() == 200) {

                        if (response.body().getSuccess().equalsIgnoreCase("true")) {
                            matchSchedule = new ArrayList<>();
                            upComingSchedule = new ArrayList<>();
                            completdSchedule = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getMatchSchedule().size(); i++) {
                                matchSchedule.add(response.body().getData().getMatchSchedule().get(i));
                                // A match counts as completed only when is_completed is "1", with
                                // case ignored. Any other value, such as "0" or an empty string,
                                // puts it under upcoming.
                                if (response.body().getData().getMatchSchedule().get(i).getIs_completed().equalsIgnoreCase("1")) {
                                    completdSchedule.add(response.body().getData().getMatchSchedule().get(i));
                                } else {
                                    upComingSchedule.add(response.body().getData().getMatchSchedule().get(i));
                                }
                            }
                            // The pager is built only when success is "true". Otherwise the
                            // server's message is shown and the tabs stay empty.
                            setPageViewer();
                        } else {
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<modelMatchSchedule> call, Throwable t) {
                super.onFailure(call, t);
                avi.setVisibility(View.GONE);
            }
        };

        DPSecurity dpSecurity = new DPSecurity();
        // The season sent is the device's current calendar year, passed as text.
        dpSecurity.getMatchSchedule(iplSchedule, matchType, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }


    /**
     * Counts down to the moment held by IPLCountDownTimer and updates the text every 1000 ms, until
     * the view is destroyed. At the end both countdown views are hidden.
     */
    private void setUpTimer() {

        // The countdown length comes from getIntervalMillis() on this object and is read once,
        // when the timer is created.
        IPLCountDownTimer iplCountDownTimer = new IPLCountDownTimer(0, 0, 20, 7, 3, 2018);

        // CountDownTimer calls onTick about every 1000 ms with the time remaining, and calls
        // onFinish when it reaches zero.
        countDownTimer = new CountDownTimer(iplCountDownTimer.getIntervalMillis(), 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                // Example: with 90061000 ms left, dividing by 86400000 gives 1 day and leaves
                // 3661000. That gives 1 hour and leaves 61000, which gives 1 minute and leaves
                // 1000, which gives 1 second. The text shown is 01d 01h 01m 01s.
                long elapsedDays = millisUntilFinished / daysInMilli;
                millisUntilFinished = millisUntilFinished % daysInMilli;

                long elapsedHours = millisUntilFinished / hoursInMilli;
                millisUntilFinished = millisUntilFinished % hoursInMilli;

                long elapsedMinutes = millisUntilFinished / minutesInMilli;
                millisUntilFinished = millisUntilFinished % minutesInMilli;

                long elapsedSeconds = millisUntilFinished / secondsInMilli;
                // %02d pads to at least two digits, so a count of 100 days or more prints in full.
                String timeLeft = String.format("%02dd %02dh %02dm %02ds", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
                xTvTimeLeft.setText(timeLeft);
            }

            public void onFinish() {
                // When the countdown ends, both the heading and the time text are removed from the
                // layout.
                xTvMatchStart.setVisibility(View.GONE);
                xTvTimeLeft.setVisibility(View.GONE);

            }
        }.start();
    }

    /**
     * Builds a new pager adapter each time it is called, with the upcoming page first and the
     * completed page second.
     */
    private void setPageViewer() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The reversal is done in place, so the completed tab lists matches in the reverse of the
        // server's order.
        Collections.reverse(completdSchedule);
        adapter.addFragment(fragmentMatchUpcoming.newInstance(upComingSchedule), "UPCOMING");
        adapter.addFragment(fragmentMatchUpcoming.newInstance(completdSchedule), "COMPLETED");
        // A limit of 2 keeps both pages' fragments created while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks that would otherwise keep setting text on the views of the destroyed layout.
        countDownTimer.cancel();
    }


}
