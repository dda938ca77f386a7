/*
 * Shows matches in preview or toss state. The data comes from one fetch, made each time the view
 * is created rather than on resume or on a timer. The response callback refills the shared
 * upcomingMatches list and marks matches whose description appears in Common.getWorldCupList()
 * with a details URL. setAdapter then builds a new adapter, or shows the no-match view when
 * nothing qualifies.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterUpcomingMatches;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Common;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.model.modelWorldCup;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentUpComingMatches extends Fragment {
    View view;
    /**
     * Shared with fragmentMatches through newInstance; cleared and refilled on each 200 response.
     */
    List<Match> upcomingMatches = new ArrayList<>();
    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;
    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;
    AdapterUpcomingMatches adapterUpcomingMatches;
    /**
     * The list is kept by reference and shared with fragmentMatches; each accepted response
     * refills it. A fragment the system recreates starts with its own empty list.
     */
    public static fragmentUpComingMatches newInstance(List<Match> upcomingMatches) {

        Bundle bundle = new Bundle();
        fragmentUpComingMatches newMatches = new fragmentUpComingMatches();
        newMatches.upcomingMatches = upcomingMatches;
        newMatches.setArguments(bundle);
        return newMatches;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_up_coming_matches, container, false);
        ButterKnife.bind(this, view);
        xRvMatches.setHasFixedSize(true);
        Constant.DISPLAY_ERROR = true;
        xRvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fetch starts only after the views are bound, because the callback touches xRlNoMatch
        // and xRvMatches; it runs again only when the view is recreated.
        getMatchs();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("DEBUG", "onViewCreated of Upcoming Matches");
    }

    private void getMatchs() {
        // Hidden while loading; the callback or setAdapter shows it again if nothing qualifies.
        xRlNoMatch.setVisibility(View.GONE);
        RetrofitCallbacks<ModelMatchRes> callback = new RetrofitCallbacks<ModelMatchRes>(getActivity()) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                // A non-200 response, like a failure, leaves the list, adapter and screen as they
                // were.
                if (response.isSuccessful() && response.code() == 200) {
                    upcomingMatches.clear();
                    if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                        for (int i = 0; i < response.body().getMatches().size(); i++) {
                            // A match is kept when its state is preview or toss, ignoring case.
                            // For example, states toss, inprogress and complete keep only the
                            // first match.
                            if (!response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress")
                                    && (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("preview")
                                    || response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("toss"))) {
                                if (response.body().getMatches().get(i) != null) {
                                    // is_details starts false and becomes true with the URL of the
                                    // first world-cup entry whose name equals the match
                                    // description, ignoring case.
                                    response.body().getMatches().get(i).setIs_details(false);
                                    ArrayList<modelWorldCup> worldCupList = Common.getWorldCupList();
                                    for (int count = 0; count < worldCupList.size(); count++) {
                                        if(response.body().getMatches().get(i).getHeader().getMatchDesc().toLowerCase().equalsIgnoreCase(worldCupList.get(count).getMatchName().toLowerCase())){
                                            response.body().getMatches().get(i).setIs_details(true);
                                            response.body().getMatches().get(i).setDetails_url(worldCupList.get(count).getMatchUrl());
                                            break;
                                        }
                                    }
                                    upcomingMatches.add(response.body().getMatches().get(i));
                                }
                            }
                        }
                    } else {
                        // Because the list was just cleared, setAdapter below also shows the
                        // no-match view in this case.
                        xRlNoMatch.setVisibility(View.VISIBLE);
                    }
                    setAdapter();
                }
            }

            // Only the base callback handles a failure; the list and views are unchanged.
            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getCricketBuzz(callback);
    }

    private void setAdapter() {
        // A new adapter is built over the shared list on each accepted response with matches; with
        // none, only the no-match view changes.
        if (upcomingMatches.size() > 0) {
            adapterUpcomingMatches = new AdapterUpcomingMatches(getActivity(), upcomingMatches);
            xRvMatches.setAdapter(adapterUpcomingMatches);
            xRlNoMatch.setVisibility(View.GONE);
        } else {
            xRlNoMatch.setVisibility(View.VISIBLE);
        }

    }
}
