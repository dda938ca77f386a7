/*
 * Feeds a list of match schedule entries into a RecyclerView, one card per entry, showing team
 * names, logos, match number, date, time and venue. Scores, man of the match and result appear
 * only when they are present. onCreateViewHolder inflates the row layout, and ViewHolder binds its
 * widgets through ButterKnife; onBindViewHolder then fills them from the entry at that position.
 * Tapping a card opens activityWebDetails with the two team names as its title and the entry's
 * full score URL. The adapter keeps the caller's list and reads it on every bind and count, so
 * changes to that list need the usual RecyclerView notify calls before they show.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatchSchedule;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterMatchSchedule extends RecyclerView.Adapter<AdapterMatchSchedule.ViewHolder> {
    /**
     * Used for the Picasso image loads and as the context that starts activityWebDetails on a tap.
     */
    Context context;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    List<modelMatchSchedule.MatchSchedule> matchSchedule;

    public AdapterMatchSchedule(Context context, List<modelMatchSchedule.MatchSchedule> matchSchedule) {
        this.context = context;
        this.matchSchedule = matchSchedule;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve correctly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_match_schedule_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Declared final so the click listener created below can capture this entry.
            final modelMatchSchedule.MatchSchedule modelIplData = matchSchedule.get(position);
            // The placeholder shows while the logo loads, and Picasso cancels any earlier request
            // still aimed at this recycled ImageView.
            Picasso.with(context).load(modelIplData.getTeam1Image()).placeholder(R.drawable.ic_world_cup).into(holder.xIvTeam1);
            Picasso.with(context).load(modelIplData.getTeam2Image()).placeholder(R.drawable.ic_world_cup).into(holder.xIvTeam2);
            // The optional fields are hidden first so that a recycled row does not keep a previous
            // match's score, man of the match or result. Each is shown again only if its value
            // below is not "0".
            holder.xTvTeam1Score.setVisibility(View.GONE);
            holder.xTvTeam2Score.setVisibility(View.GONE);
            holder.xTvManOfMatch.setVisibility(View.GONE);
            holder.xTvWon.setVisibility(View.GONE);

            // The string "0" marks an absent value: a score of "0" leaves the view hidden, while
            // "145/6" shows it. Each getter checked this way must not return null, since
            // equalsIgnoreCase is called on its result.
            if(!modelIplData.getTeam1Score().equalsIgnoreCase("0"))
            {
                holder.xTvTeam1Score.setVisibility(View.VISIBLE);
                holder.xTvTeam1Score.setText(modelIplData.getTeam1Score());
            }
            if(!modelIplData.getTeam2Score().equalsIgnoreCase("0"))
            {
                holder.xTvTeam2Score.setVisibility(View.VISIBLE);
                holder.xTvTeam2Score.setText(modelIplData.getTeam2Score());
            }
            if(!modelIplData.getManofTheMatch().equalsIgnoreCase("0"))
            {
                holder.xTvManOfMatch.setVisibility(View.VISIBLE);
                // The name gets a "MOM-" prefix, so a value V is shown as "MOM-V".
                holder.xTvManOfMatch.setText("MOM-" +modelIplData.getManofTheMatch());
            }
            if(!modelIplData.getResult().equalsIgnoreCase("0"))
            {
                holder.xTvWon.setVisibility(View.VISIBLE);
                holder.xTvWon.setText(modelIplData.getResult());
            }
            // Only an is_completed value of "2" shows the live badge. Any other value hides it,
            // which also resets a recycled row that had shown it.
            if (modelIplData.getIs_completed().equalsIgnoreCase("2")){
                holder.xTvIsLive.setVisibility(View.VISIBLE);
            } else {
                holder.xTvIsLive.setVisibility(View.GONE);
            }

            // The series name view is filled with the match number.
            holder.xTvSeriesName.setText(modelIplData.getMatchNo());
            holder.xTvTeam1.setText(modelIplData.getTeam1());
            holder.xTvTeam2.setText(modelIplData.getTeam2());
            // The date view gets getDateTime, while the time view is filled separately from
            // getTime.
            holder.xTvDate.setText(modelIplData.getDateTime());
            holder.xTvTime.setText(modelIplData.getTime());
            holder.xTvVenue.setText(modelIplData.getVenue());

            // A new listener is set on every bind, replacing the one left from the row's previous
            // entry.
            holder.xCvMatchSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, activityWebDetails.class);
                    // The title joins both team names, for example "A vs B".
                    intent.putExtra("Title", modelIplData.getTeam1() + " vs " + modelIplData.getTeam2());
                    intent.putExtra("WebUrl", modelIplData.getFull_score_url());
                    context.startActivity(intent);
                }
            });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size at the time of the call; an empty list shows no rows.
        return matchSchedule.size();
    }


    /**
     * An inner, non-static class. Its package-private fields are assigned by ButterKnife.bind
     * through AdapterMatchSchedule$ViewHolder_ViewBinding in the same package.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.xTvSeriesName)
        TextView xTvSeriesName;

        @BindView(R.id.xTvIsLive)
        TextView xTvIsLive;

        @BindView(R.id.xCvMatchSchedule)
        CardView xCvMatchSchedule;

        @BindView(R.id.xIvTeam1)
        ImageView xIvTeam1;

        @BindView(R.id.xIvTeam2)
        ImageView xIvTeam2;

        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;

        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;

        @BindView(R.id.xTvTeam1Score)
        TextView xTvTeam1Score;

        @BindView(R.id.xTvTeam2Score)
        TextView xTvTeam2Score;

        @BindView(R.id.xTvManOfMatch)
        TextView xTvManOfMatch;

        @BindView(R.id.xTvWon)
        TextView xTvWon;

        @BindView(R.id.xTvDate)
        TextView xTvDate;

        @BindView(R.id.xTvTime)
        TextView xTvTime;

        @BindView(R.id.xTvVenue)
        TextView xTvVenue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures every field is set before onBindViewHolder first
            // uses this holder.
            ButterKnife.bind(this,itemView);
        }
    }

}
