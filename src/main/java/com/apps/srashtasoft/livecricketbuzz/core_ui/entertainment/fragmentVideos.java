/*
 * Shows a list of videos fetched from the server, with a loading spinner while the request runs.
 * onCreateView inflates and binds the layout, sets a shared flag, starts the fetch and logs an
 * analytics event. The fetch callback appends the returned videos to VideoList and only then
 * builds the adapter. The adapter's click callbacks open a share sheet with a video's description
 * or hand a video's url to another app.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterVideos;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterClick;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatches;
import com.apps.srashtasoft.livecricketbuzz.model.modelVideos;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentVideos extends Fragment {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.xRvVideos)
    RecyclerView VideoRecycleView;
    Activity context;
    View view;
    Bundle bundle;
    /**
     * Replaced with an empty list in every onCreateView, so each new view starts empty before the
     * fetch callback appends to it.
     */
    private ArrayList<modelVideos.Video> VideoList = new ArrayList<>();
    private AdapterVideos adapterVideos;
    private FirebaseAnalytics firebaseAnalytics;

    public fragmentVideos() {

    }

    /**
     * The arguments bundle is left empty, and nothing in this class reads it.
     */
    public static Fragment newInstance() {
        fragmentVideos fragment = new fragmentVideos();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentvideos, container, false);
        // Binding must come before setdataAdapter, which touches avi straight away.
        ButterKnife.bind(this, view);
        // The activity is stored before the fetch starts because the callback and the adapter both
        // need it.
        context = getActivity();
        Constant.DISPLAY_ERROR=true;
        VideoList = new ArrayList<>();
        setdataAdapter();

        // Each time the view is created, this logs one select-content event for the Videos page
        // and sets session settings and user properties.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Videos");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);
        firebaseAnalytics.setUserId(String.valueOf(1));
        firebaseAnalytics.setUserProperty("PAGE", "Videos");

        return view;
    }

    /**
     * Shows the spinner and sends the request. The list gets an adapter only if the reply is HTTP
     * 200, success is exactly "true" and at least one video is present.
     */
    public void setdataAdapter() {
        avi.setVisibility(View.VISIBLE);
        RetrofitCallbacks<modelVideos> getVideos = new RetrofitCallbacks<modelVideos>(context) {
            @Override
            public void onResponse(Call<modelVideos> call, Response<modelVideos> response) {
                super.onResponse(call, response);
                // The spinner is hidden for any response, whether or not it succeeds, before the
                // body is examined.
                avi.setVisibility(View.GONE);
                if (response.isSuccessful() && response.code() == 200) {
                    // The comparison is case-sensitive, so a value such as "True" leaves the list
                    // empty.
                    if (response.body().getSuccess().equals("true")) {

                        // When there are zero videos, setRecyclerView is skipped and the list
                        // keeps no adapter.
                        if (response.body().getData().getVideos().size() > 0) {
                            for (int i = 0; i < response.body().getData().getVideos().size(); i++) {
                                VideoList.add(response.body().getData().getVideos().get(i));
                            }
                           // The adapter is built after the loop, so it starts with the full list.
                           setRecyclerView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<modelVideos> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call only hides the spinner, and nothing is shown in its place.
                avi.setVisibility(View.GONE);
            }
        };
        // The request is handed to a new DPSecurity together with the callback. The result comes
        // back later through onResponse or onFailure.
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getVideos(getVideos);

    }

    /**
     * Sets a vertical linear layout and a new adapter over VideoList. Each call replaces any
     * earlier adapter.
     */
    void setRecyclerView() {

        VideoRecycleView.setHasFixedSize(true);
        VideoRecycleView.setLayoutManager(new LinearLayoutManager(context));

        // Creating adapter object
        adapterVideos = new AdapterVideos(context, VideoList,new onAdapterClick() {
            @Override
            public void onMatchCardClick(modelMatches.Matches matches) {

            }

            @Override
            public void onShareClick(String description) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the description, a blank line, and the app's store page link.
                String shareBody = description+"\n\n"+"https://play.google.com/store/apps/details?id=com.apps.srashtasoft.livecricketbuzz";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
                startActivity(sharingIntent);
            }

            @Override
            public void onPlayClick(String url) {
                // The url is opened by whichever app handles ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

            @Override
            public void onAdshown() {

            }
        });
        VideoRecycleView.setAdapter(adapterVideos);
    }
}
