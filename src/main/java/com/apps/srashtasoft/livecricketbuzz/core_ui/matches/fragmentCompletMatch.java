/*
 * Lists completed matches. Each time the view is created, it asks DPSecurity for the match list
 * and keeps only matches whose header state is "complete" or "mom". Each kept match is tagged with
 * a details URL when its description equals a name in Common's world cup list, and completMatch is
 * refilled with the kept matches. A new AdapterLiveMatch is then set over that list, and tapping a
 * tagged match opens activityWebDetails with the match title and URL. The xRlNoMatch panel is
 * hidden while the request is pending and shown only when a response leaves no matches.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterLiveMatch;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Common;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterItemClick;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.model.modelWorldCup;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentCompletMatch extends Fragment {

    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;
    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;

    View view;
    AdapterLiveMatch adapterLiveMatch;

    /**
     * Holds only the filtered matches of the latest accepted response; the adapter is given this
     * same list object.
     */
    List<Match> completMatch = new ArrayList<>();

    protected NOTIFICATION enumMode = NOTIFICATION.OFF;

    public enum NOTIFICATION {
        ON,
        OFF
    }

    /**
     * liveMatch must not be null, since isEmpty is called on it. A non-empty list is kept as the
     * same object, so each accepted response refills the caller's list.
     */
    public static fragmentCompletMatch newInstance(List<Match> liveMatch) {
        fragmentCompletMatch fragment = new fragmentCompletMatch();

        Bundle args = new Bundle();
        // An empty caller list is swapped for a new one. For example, a caller passing an empty
        // list still sees it empty after the fetch fills this fragment's own list.
        if (!liveMatch.isEmpty()) {
            fragment.completMatch = liveMatch;
        } else {
            fragment.completMatch = new ArrayList<>();
        }
        fragment.setArguments(args);
        return fragment;
    }

    public fragmentCompletMatch() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_complet_match, container, false);
        // Sets the shared static flag to true on every view creation, before the request below is
        // made.
        Constant.DISPLAY_ERROR = true;
        ButterKnife.bind(this, view);

        xRvMatches.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRvMatches.setLayoutManager(layoutManager);

        // The fetch runs on every view creation; an accepted response replaces what is held.
        getMatchs();
        return view;
    }

    private void getMatchs() {
        // Hidden before the request so that a panel left from an earlier response does not show
        // while waiting; if the request fails, it stays hidden.
        xRlNoMatch.setVisibility(View.GONE);
        RetrofitCallbacks<ModelMatchRes> callbacks =
                new RetrofitCallbacks<ModelMatchRes>(getActivity()) {
                    @Override
                    public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                // Cleared before refilling so that repeated view creations do not
                                // stack duplicates, and so that a response with a null or empty
                                // match list leaves nothing shown.
                                completMatch.clear();
                                if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                                    for (int i = 0; i < response.body().getMatches().size(); i++) {
                                        // State tests ignore case: "Complete" or "MOM" is kept,
                                        // while "inprogress" and every state other than these two
                                        // is dropped.
                                        if (!response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress")) {
                                            if (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("complete")
                                                    || response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("mom")) {
                                                if (response.body().getMatches().get(i) != null) {
                                                    // Reset first so that a match whose description
                                                    // matches no world cup entry carries no link and
                                                    // ignores taps.
                                                    response.body().getMatches().get(i).setIs_details(false);
                                                    ArrayList<modelWorldCup> modelWorldCups = Common.getWorldCupList();
                                                    // Linear scan of the world cup list. The first entry
                                                    // whose name equals the description, ignoring case,
                                                    // supplies the URL and ends the scan, so with two
                                                    // entries named "Final" only the earlier one's URL
                                                    // is used.
                                                    for (int j = 0; j < modelWorldCups.size(); j++) {
                                                        String matchDesc = response.body().getMatches().get(i).getHeader().getMatchDesc().toLowerCase();
                                                        String matchName = modelWorldCups.get(j).getMatchName().toLowerCase();
                                                        if (matchDesc.equalsIgnoreCase(matchName)) {
                                                            response.body().getMatches().get(i).setIs_details(true);
                                                            response.body().getMatches().get(i).setDetails_url(modelWorldCups.get(j).getMatchUrl());
                                                            break;
                                                        }
                                                    }
                                                    completMatch.add(response.body().getMatches().get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Counts the matches of this response.
                                if (completMatch.size() == 0) {
                                    // For example, a response of five matches that are all in
                                    // progress leaves the list empty, so the panel shows over an
                                    // empty adapter.
                                    xRlNoMatch.setVisibility(View.VISIBLE);
                                } else {
                                    xRlNoMatch.setVisibility(View.GONE);
                                }
                                // A new adapter is built for each accepted response rather than
                                // notifying the old one.
                                adapterLiveMatch = new AdapterLiveMatch(
                                        getActivity(),
                                        false,
                                        completMatch,
                                        new onAdapterItemClick() {
                                            @Override
                                            public void OnItemClick(Match match) {
                                                // Only tagged matches open the details screen; taps
                                                // on the rest do nothing.
                                                if (match.isIs_details()) {
                                                    Intent i = new Intent(
                                                            getContext(),
                                                            activityWebDetails.class
                                                    );

                                                    // For teams named A and B, the title reads "A vs B".
                                                    i.putExtra("Title", match.getTeam1().getName() + " vs " + match.getTeam2().getName());
                                                    i.putExtra("WebUrl", match.getDetails_url());
                                                    getContext().startActivity(i);
                                                }
                                            }

                                            // Notification taps are ignored in this list.
                                            @Override
                                            public void OnNotificationClick(Match match) {
                                            }
                                        }
                                );
                                xRvMatches.setAdapter(adapterLiveMatch);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                        // After a failure, the list and adapter keep their previous contents; only
                        // the base callback handling runs.
                        super.onFailure(call, t);
                    }
                };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getCricketBuzz(callbacks);
    }


    /**
     * These lifecycle overrides only delegate to Fragment and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
