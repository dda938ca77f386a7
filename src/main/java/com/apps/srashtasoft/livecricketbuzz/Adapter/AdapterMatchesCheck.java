/*
 * Lists matches as cards showing two team names, and passes the tapped card's match to an
 * onAdapterClick listener supplied by the caller. What the tap does is left to that listener. Rows
 * are inflated from raw_match_check, and their widgets are bound through ButterKnife in
 * ViewHolder.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterClick;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatches;

import java.util.ArrayList;

public class AdapterMatchesCheck extends RecyclerView.Adapter<AdapterMatchesCheck.ViewHolder> {

    Context context;
    ArrayList<modelMatches.Matches> matcheList;
    /**
     * Called on every card tap, so it must be non-null.
     */
    onAdapterClick mlistener;

    public AdapterMatchesCheck(Context context, ArrayList<modelMatches.Matches> matcheList, onAdapterClick mlistener) {
        this.context = context;
        this.matcheList = matcheList;
        this.mlistener =mlistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_match_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        modelMatches.Matches matches = matcheList.get(position);
        holder.Team1Name.setText(matches.getTeam1Name());
        holder.Team2Name.setText(matches.getTeam2Name());
        holder.xCvMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up again when the card is tapped, so the listener gets
                // whatever is at that index at click time. That can differ from the entry that was
                // bound if the list changed without a rebind.
                mlistener.onMatchCardClick(matcheList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows none.
        return matcheList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xCvMatch)
        CardView xCvMatch;

        @BindView(R.id.xTvTeam1)
        TextView Team1Name;

        @BindView(R.id.xTvTeam2)
        TextView Team2Name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
