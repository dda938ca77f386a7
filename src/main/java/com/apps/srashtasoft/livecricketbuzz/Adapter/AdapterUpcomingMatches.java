/*
 * Shows a list of upcoming matches, one row per Match. Each bind writes the series, venue, team
 * names and status, and looks up flag images for both teams in the local database. That lookup
 * tries the flag table first and falls back to the IPL table only when the first matched neither
 * team. Tapping a row's details area opens activityWebDetails with a title and URL, but only for
 * matches flagged as having details.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterUpcomingMatches extends RecyclerView.Adapter<AdapterUpcomingMatches.ViewHolder> {

    Context context;
    List<Match> upcomingMatches;
    /**
     * A single handler serves every bind; getTeamImage queries through it and closes its
     * connection at the end of each bind.
     */
    DatabaseHandler databaseHandler;
    public AdapterUpcomingMatches(Context context, List<Match> upcomingMatches) {
        this.context = context;
        this.upcomingMatches = upcomingMatches;
        databaseHandler = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_upcoming_match, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // match is final so the click listener below captures this row's match, not whichever row
        // is bound last.
        final Match match = upcomingMatches.get(position);
        // Names are lowercased before matching, so the flag lookup ignores case on the match side;
        // a null team or name throws here.
        String team1Name = match.getTeam1().getName().toString();
        String team2Name = match.getTeam2().getName().toString();
        getTeamImage(team1Name.toLowerCase(),team2Name.toLowerCase(),holder.xIvTeam1,holder.xIvTeam2);
        // Example: header description "1st Test" and series "Ashes" give "1st Test - Ashes".
        holder.xTvSeriesName.setText(match.getHeader().getMatchDesc() +" - " + match.getSeriesName());
        holder.xTvVenue.setText(match.getVenue().getName() + " " + match.getVenue().getLocation());
        holder.xTvTeam1.setText(match.getTeam1().getName());
        holder.xTvTeam2.setText(match.getTeam2().getName());
        holder.xTvStatus.setText(match.getHeader().getStatus());
        holder.xLlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose match is not flagged with details still have a listener, but a tap on
                // them does nothing.
                if(match.isIs_details()) {
                    Intent intent = new Intent(context, activityWebDetails.class);
                    intent.putExtra("Title", match.getTeam1().getName() + " vs " + match.getTeam2().getName());
                    // activityWebDetails reads these two extras by the keys "Title" and "WebUrl",
                    // so the keys must match.
                    intent.putExtra("WebUrl", match.getDetails_url());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return upcomingMatches.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.xTvSeriesName)
        TextView xTvSeriesName;
        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;
        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;
        @BindView(R.id.xTvStatus)
        TextView xTvStatus;
        @BindView(R.id.xTvVenue)
        TextView xTvVenue;
        @BindView(R.id.xIvTeam1)
        ImageView xIvTeam1;
        @BindView(R.id.xIvTeam2)
        ImageView xIvTeam2;
        @BindView(R.id.xLlDetails)
        LinearLayout xLlDetails;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Sets each team's flag view from the database; both names arrive lowercased. Column 1 of each
     * cursor row is the team name and column 2 is the flag URL. A cursor row updates at most one
     * side, because team 1 is tested first. A later matching row starts a new load into the same
     * view, so the last match in cursor order decides the flag.
     */
    private void getTeamImage(String teamName1,String teamName2,final ImageView xIvTeam1,final ImageView xIvTeam2){
        // Becomes true when the flag table matches either team, so a hit for team 1 alone keeps
        // the fallback table from being searched for team 2.
        boolean found = false;
        // A recycled row starts from the layout's placeholders, so a team with no flag row never
        // keeps the flag of the match bound before.
        xIvTeam1.setImageResource(R.drawable.ic_bat);
        // Same reset for team 2, using the ball drawable as its placeholder.
        xIvTeam2.setImageResource(R.drawable.ic_ball);
        Cursor cr = databaseHandler.getTeamFlag();
        if(cr != null && cr.getCount() > 0){
            while (cr.moveToNext()){
                String FlagUrl = cr.getString(2);
                String TeamName = cr.getString(1);
                // Matching here tests whether the match's team name contains the table name:
                // "india women" matches a row named "India".
                if(teamName1.contains(TeamName.toLowerCase())){
                    // replaceAll with "\\\\" removes every single backslash from the URL, so
                    // "a\/b" becomes "a/b" before loading.
                    Picasso.with(context).load(FlagUrl.replaceAll("\\\\",""))
                            .placeholder(R.drawable.ic_bat).into(xIvTeam1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // A failed load only shows a short "Error" toast, once for each
                            // failing flag in each bind.
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        }
                    });
                    found = true;
                }
                else if(teamName2.contains(TeamName.toLowerCase())){
                    Picasso.with(context).load(FlagUrl.replaceAll("\\\\",""))
                            .placeholder(R.drawable.ic_ball).into(xIvTeam2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        }
                    });
                    found = true;
                }
            }
        }
        cr.close();
        // The fallback table runs only when the first table matched neither team name.
        if(!found){
            Cursor cr1 = databaseHandler.getIPLFlag();
            if(cr1 != null && cr1.getCount() > 0){
                while (cr1.moveToNext()){
                    String FlagUrl = cr1.getString(2);
                    String TeamName = cr1.getString(1);
                    // The containment is reversed here: the table name must contain the match's
                    // team name, so team "chennai" matches a row named "Chennai Super Kings".
                    if(TeamName.toLowerCase().contains(teamName1)){
                        Picasso.with(context).load(FlagUrl.replaceAll("\\\\",""))
                                .placeholder(R.drawable.ic_bat).into(xIvTeam1, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else if(TeamName.toLowerCase().contains(teamName2)){
                        Picasso.with(context).load(FlagUrl.replaceAll("\\\\",""))
                                .placeholder(R.drawable.ic_ball).into(xIvTeam2, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
            cr1.close();
        }
        // Runs once per bind, after the cursors are closed, so the next bind queries again through
        // the same handler.
        databaseHandler.closeConnection();
    }
}
