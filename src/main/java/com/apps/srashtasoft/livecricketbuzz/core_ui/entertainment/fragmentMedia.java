/*
 * Hosts a three-tab media screen: onCreateView inflates the layout, binds the tab strip, pager and
 * list views through ButterKnife, fills the pager with the Photos, Videos and Stickers pages, then
 * links the tabs to the pager. The pages are child fragments, so they are held by this fragment's
 * child fragment manager rather than by the activity's.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment;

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

public class fragmentMedia extends Fragment {
    View view;
    Activity context;
    @BindView(R.id.xTabMenu)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    ProgressDialog pd;
    @BindView(R.id.xRvMatches)
    RecyclerView matchRecycleView;

    List<Match> photos = new ArrayList<>();
    List<Match> videos = new ArrayList<>();
    List<Match> stickers = new ArrayList<>();

    private AdapterMatchesCheck adapterMatchescheck;

    public fragmentMedia() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentmaches, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Filling the pager first means the tabs are created from its three titles when
        // setupWithViewPager runs below.
        setPageViewer();
        // Sets a shared static flag in Constant; each fragment in this package sets it to true
        // when its view is created.
        Constant.DISPLAY_ERROR = true;
        tabLayout.setupWithViewPager(viewPager); // TabLayout with ViewPager
        return view;
    }

    private void setPageViewer() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(fragmentPhotos.newInstance(), "Photos");
        adapter.addFragment(fragmentVideos.newInstance(), "Videos");
        adapter.addFragment(fragmentStickers.newInstance(), "Stickers");
        // With three pages, a limit of 2 keeps every page within range of the current one, so none
        // is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0); // start on the Photos tab

    }


}
