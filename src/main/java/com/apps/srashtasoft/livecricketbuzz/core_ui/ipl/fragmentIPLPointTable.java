/*
 * Shows an IPL points table, fetched from the server and ordered by points and then net run rate.
 * newInstance seeds PointTable with a caller's list. onCreateView prepares the list view and
 * starts the fetch. The fetch callback fills PointTable, sorts it and attaches a new adapter on
 * every HTTP 200 reply.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterIPLPointTable;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.model.modelIPLPointTable;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentIPLPointTable extends Fragment {

    AdapterIPLPointTable adapterIPLPointTable;
    /**
     * This field refers to the caller's list itself rather than a copy, so sorting it also
     * reorders the caller's list unless a successful reply has replaced it.
     */
    List<modelIPLPointTable.Point> PointTable = new ArrayList<>();
    View view;
    @BindView(R.id.xRvIPLPointTable)
    RecyclerView xRvIPLPointTable;

    public static fragmentIPLPointTable newInstance(List<modelIPLPointTable.Point> iplPoints) {

        // The bundle stays empty. The points reach the fragment only through the field set below.
        Bundle args = new Bundle();

        fragmentIPLPointTable fragment = new fragmentIPLPointTable();
        fragment.PointTable = iplPoints;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ipl_pointtable, container, false);
        ButterKnife.bind(this, view);
        Constant.DISPLAY_ERROR = true;
        xRvIPLPointTable.setHasFixedSize(true);
        // The layout manager is set before the fetch, so the callback only has to attach an
        // adapter.
        xRvIPLPointTable.setLayoutManager(new LinearLayoutManager(getActivity()));
        getIPLPoints();

        return view;
    }

    private void getIPLPoints() {

        RetrofitCallbacks<modelIPLPointTable> iplPointTable = new RetrofitCallbacks<modelIPLPointTable>(getActivity()) {
            @Override
            public void onResponse(Call<modelIPLPointTable> call, Response<modelIPLPointTable> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.code() == 200) {
                    // When success isn't "true", PointTable keeps the list from newInstance (an
                    // empty one when the framework re-created the fragment), and that list is the
                    // one sorted and shown.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {
                        // A new list is used here, so the rows from the reply and the sort leave
                        // the caller's list untouched.
                        PointTable = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().getPoints().size(); i++) {
                            PointTable.add(response.body().getData().getPoints().get(i));
                        }
                    } else {
                        // The server's message is shown as a toast. Concatenating with "" turns a
                        // null message into the text null.
                        Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Both branches end here, and each time a new adapter replaces any earlier
                    // one.
                    sortArraylist(PointTable);
                    adapterIPLPointTable = new AdapterIPLPointTable(getActivity(), PointTable);
                    xRvIPLPointTable.setAdapter(adapterIPLPointTable);
                }
            }

            @Override
            public void onFailure(Call<modelIPLPointTable> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getIplPoints(iplPointTable);
    }

    /**
     * Orders by points, then by net run rate, both as numbers and highest first.
     */
    private void sortArraylist(final List<modelIPLPointTable.Point> points1) {

        // Example: A has 14 points and a rate of 0.5, B has 14 and 1.2, and C has 16 and -0.3. The
        // sort gives C, B, A.
        Collections.sort(PointTable, new Comparator<modelIPLPointTable.Point>() {
            @Override
            public int compare(modelIPLPointTable.Point obj1, modelIPLPointTable.Point obj2) {
                String team1Point = obj1.getPoint();
                String team2Point = obj2.getPoint();
                String t1nrr = obj1.getNrr();
                String t2nrr = obj2.getNrr();
                // Both rates are parsed on every comparison, even when the points differ. A rate
                // that is not a number throws NumberFormatException and stops the sort.
                Float t1 = Float.parseFloat(t1nrr);
                Float t2 = Float.parseFloat(t2nrr);

                // Points first, descending; ties are ordered by net run rate
                if (team1Point.equalsIgnoreCase(team2Point)) {
                    // the higher net run rate first
                    return Float.compare(t2, t1);
                } else {
                    // the more points first
                    return Integer.compare(Integer.parseInt(team2Point), Integer.parseInt(team1Point));
                }
            }
        });
    }
}
