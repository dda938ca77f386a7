/*
 * Shows a schedule of matches in a vertical RecyclerView, fed from the list held in the
 * matchSchedule field. newInstance puts the caller's list straight into that field. onCreateView
 * binds the views with ButterKnife, sets a linear layout manager, then builds the adapter over
 * whatever the field holds. getIPL is the network path: it shows the loading indicator, asks
 * DPSecurity for the schedule and, on an accepted answer, swaps in a fresh list and a fresh
 * adapter. The adapter is handed the list object itself, so reassigning the field has no effect on
 * screen until a new adapter is built.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentMatchUpcoming extends Fragment {
    View view;
    AdapterMatchSchedule adaptermatchSchedule;

    @BindView(R.id.xTvMatchStart)
    TextView xTvMatchStart;
    @BindView(R.id.xTvTimeLeft)
    TextView xTvTimeLeft;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.xRvMatchSchedule)
    RecyclerView xRvMatchSchedule;

    /**
     * Starts empty, and is replaced rather than changed in place, both by newInstance and by an
     * accepted response in getIPL.
     */
    List<modelMatchSchedule.MatchSchedule> matchSchedule = new ArrayList<>();
    String matchType;

    public static fragmentMatchUpcoming newInstance(List<modelMatchSchedule.MatchSchedule> matchSchedule) {
        fragmentMatchUpcoming fragment = new fragmentMatchUpcoming();

        Bundle args = new Bundle();
        // The list goes into the field rather than into args, so the Bundle stays empty and the
        // caller's list object itself reaches the adapter.
        fragment.matchSchedule = matchSchedule;
        fragment.setArguments(args);
        return fragment;
    }

    public fragmentMatchUpcoming() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        // Sets the shared static flag to true each time the view is created, before any request is
        // made.
        Constant.DISPLAY_ERROR = true;

        // Lets the RecyclerView skip resizing itself when the adapter's contents change.
        xRvMatchSchedule.setHasFixedSize(true);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRvMatchSchedule.setLayoutManager(layoutManager);

        setAdapter();

        return view;
    }

    /**
     * Builds the adapter from matchSchedule as it stands, i.e. the list given to newInstance, or an
     * empty one when the framework re-created the fragment.
     */
    private void setAdapter() {
        adaptermatchSchedule = new AdapterMatchSchedule(getActivity(), matchSchedule);
        xRvMatchSchedule.setAdapter(adaptermatchSchedule);
    }

    private void getIPL(final String type) {
        // The request runs asynchronously; the indicator is hidden again in onResponse for a
        // successful response, or in onFailure.
        avi.setVisibility(View.VISIBLE);
        RetrofitCallbacks<modelMatchSchedule> callbacks =
                new RetrofitCallbacks<modelMatchSchedule>(getActivity()) {
                    @Override
                    public void onResponse(Call<modelMatchSchedule> call, Response<modelMatchSchedule> response) {
                        super.onResponse(call, response);

                        if (response.isSuccessful()) {
                            avi.setVisibility(View.GONE);

                            if (response.code() == 200) {
                                // The comparison ignores case, so a success value of "TRUE" or
                                // "true" both load the data.
                                if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                    // A new list is built so that the one held by the current
                                    // adapter stays untouched until the adapter is replaced below.
                                    matchSchedule = new ArrayList<>();
                                    for (int i = 0; i < response.body().getData().getMatchSchedule().size(); i++) {
                                        matchSchedule.add(response.body().getData().getMatchSchedule().get(i));
                                    }
                                } else {
                                    // Concatenating with an empty string turns a null message into
                                    // the text "null" rather than failing.
                                    Toast.makeText(
                                            getContext(),
                                            "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                // Runs after both branches, so when success is not "true" the
                                // adapter is rebuilt over the previous list.
                                adaptermatchSchedule = new AdapterMatchSchedule(getActivity(), matchSchedule);
                                xRvMatchSchedule.setAdapter(adaptermatchSchedule);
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
        dpSecurity.getIplSchedule(callbacks);
    }
}
