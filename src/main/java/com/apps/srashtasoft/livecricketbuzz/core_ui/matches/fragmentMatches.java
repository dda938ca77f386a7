/*
 * Hosts a tab bar over a pager with three child pages: live, upcoming and complete matches. It
 * owns one list per page and passes each one by reference through newInstance, so a child that
 * refills its list also changes the list held here. With two offscreen pages and three tabs, every
 * page stays alive once it has been created.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterMatchesCheck;
import com.apps.srashtasoft.livecricketbuzz.Adapter.ViewPagerAdapter;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;

import java.util.ArrayList;
import java.util.List;

public class fragmentMatches extends Fragment {
    Activity context;
    @BindView(R.id.xTabMenu)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.xRvMatches)
    RecyclerView matchRecycleView;

    private AdapterMatchesCheck adapterMatchescheck;
    ProgressDialog pd;
    /**
     * Each list is handed to the matching child fragment in setPageViewer.
     */
    List<Match> liveMatches = new ArrayList<>();
    List<Match> upComingMatches = new ArrayList<>();
    List<Match> pastMatches = new ArrayList<>();

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragmentmaches, container, false);
        ButterKnife.bind(this, view);

        context = getActivity();
        setPageViewer();
        Constant.DISPLAY_ERROR=true;
        // Called after setPageViewer has attached the adapter, so the tabs are built from the
        // pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    private void setPageViewer() {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(fragmentLiveMatches.newInstance(liveMatches), "Live Match");
        adapter.addFragment(fragmentUpComingMatches.newInstance(upComingMatches), "UpComing");
        adapter.addFragment(fragmentCompletMatch.newInstance(pastMatches), "Complete");
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }
}
