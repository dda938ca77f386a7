/*
 * Shows a list of matches as cards: team short names with flags, match description and series,
 * venue, status, innings scores and a notification bell. Each bind first reloads from
 * DatabaseHandler the ids of matches with notifications enabled. It then fills the row from the
 * Match at that position, always putting the batting team in the first slot, and loads flags by
 * matching team names against flag rows in the database through Picasso. Taps on the card or the
 * bell are passed to the onAdapterItemClick listener. displayNotification controls whether the
 * bell shows and whether a "*" is added to the batting score.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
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
import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterItemClick;
import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveMatchBackUp extends RecyclerView.Adapter<AdapterLiveMatchBackUp.ViewHolder> {
    List<Match> liveMatches;
    Context context;
    onAdapterItemClick mlistener;
    /**
     * These strings are scratch values overwritten by every bind. They hold no per-row state, so
     * reading them outside onBindViewHolder gives whatever row was bound last.
     */
    String Team1SName, Team2SName, Team1Name, Team2Name;
    String Team1Score, Team2Score, SeriesName, Venue, Status;
    String Team1Id, Team2Id;
    String FirstTeam1stInningData, SecondTeam1stInningData;

    /**
     * Match ids with notifications enabled. The list is cleared and refilled from the database at
     * the start of every bind.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    boolean displayNotification;

    DatabaseHandler databaseHandler;

    /**
     * Keeps the caller's list by reference, so getItemCount and the click listeners see later
     * changes made to that same list.
     */
    public AdapterLiveMatchBackUp(Context context, boolean displayNotification, List<Match> liveMatches, onAdapterItemClick mlistener) {
        this.context = context;
        this.liveMatches = liveMatches;
        this.mlistener = mlistener;

        databaseHandler = new DatabaseHandler(context);

        this.NOTIFICATION_MATCH_ID = new ArrayList<>();
        this.displayNotification = displayNotification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singe_live_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The prefix is added only to the batting score in non-Test formats. For example, score
        // 150, wickets 3 and overs 18.2 give "150 - 3(18.2)*".
        String isNotificationEnablePrifix = "";
        if (displayNotification) {
            isNotificationEnablePrifix = "*";
        } else {
            // Colours are only forced to black here. With displayNotification on, these views keep
            // whatever colour the layout or an earlier bind gave them.
            holder.xTvTeam1.setTextColor(Color.BLACK);
            holder.xTvTeam2.setTextColor(Color.BLACK);
            holder.xTvTeam1Score.setTextColor(Color.BLACK);
            holder.xTvTeam2Score.setTextColor(Color.BLACK);
        }
        // This runs a database query on every bind, so it runs once per row shown.
        SQLdatabseHandling();

        Team1SName = liveMatches.get(position).getTeam1().getSName();
        Team2SName = liveMatches.get(position).getTeam2().getSName();

        Team1Name = liveMatches.get(position).getTeam1().getName().toString();
        Team2Name = liveMatches.get(position).getTeam2().getName().toString();

        Team1Id = liveMatches.get(position).getTeam1().getId();
        Team2Id = liveMatches.get(position).getTeam2().getId();

        SeriesName = liveMatches.get(position).getHeader().getMatchDesc() + " - " + liveMatches.get(position).getSeriesName();
        Venue = liveMatches.get(position).getVenue().getName() + " " + liveMatches.get(position).getVenue().getLocation();
        Status = liveMatches.get(position).getHeader().getStatus();


        //Check Notification Of Match Enable or Disable
        boolean IsNotificationActive = false;
        // Compares each stored Integer as text with the match id, ignoring case. For example, the
        // stored 12345 matches the id "12345".
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(liveMatches.get(position).getMatchId())) {
                IsNotificationActive = true;
                break;
            }
        }
        if (IsNotificationActive) {
            holder.xIvNotification.setImageResource(R.drawable.ic_notification_active);
        } else {
            holder.xIvNotification.setImageResource(R.drawable.ic_notification_off);
        }

        // Any exception thrown while filling the row, such as from a null team, innings or header,
        // is caught below and printed. The rest of the fill is then skipped, but bell visibility
        // is still set afterwards.
        try {
            holder.xTvSeriesName.setText(SeriesName);
            holder.xTvVenue.setText(Venue);
            holder.xTvStatus.setText(Status);

            //Set Playing Team First
            if (liveMatches.get(position).getBatTeam().getId().equalsIgnoreCase(Team1Id)) {
                holder.xTvTeam1.setText(Team1SName);
                holder.xTvTeam2.setText(Team2SName);
                getTeamImage(Team1Name.toLowerCase(), Team2Name.toLowerCase(), holder.xIvTeam1, holder.xIvTeam2);
            } else {
                holder.xTvTeam2.setText(Team1SName);
                holder.xTvTeam1.setText(Team2SName);
                getTeamImage(Team1Name.toLowerCase(), Team2Name.toLowerCase(), holder.xIvTeam2, holder.xIvTeam1);
            }

            //Batting Team
            if (liveMatches.get(position).getBatTeam().getInnings() != null && liveMatches.get(position).getBatTeam().getInnings().size() > 0) {
                // Header type "TEST" or "stump" (any case) with two innings shows "first & second
                // - wkts". For example, innings of 250 and 120/4 show "250 & 120 - 4". Any other
                // innings count shows only innings 0 without overs.
                if (liveMatches.get(position).getHeader().getType().equalsIgnoreCase("TEST")
                        || liveMatches.get(position).getHeader().getType().equalsIgnoreCase("stump")) {
                    if (liveMatches.get(position).getBatTeam().getInnings().size() == 2) {
                        holder.xTv1stIningScore.setVisibility(View.VISIBLE);
                        FirstTeam1stInningData = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore();
                        Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(1).getScore() + " - " + liveMatches.get(position).getBatTeam().getInnings().get(1).getWkts();
                        holder.xTvTeam1Score.setText(FirstTeam1stInningData + " & " + Team1Score);
                    } else {
                        holder.xTv1stIningScore.setVisibility(View.GONE);
                        Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore() + " - " + liveMatches.get(position).getBatTeam().getInnings().get(0).getWkts();
                        holder.xTvTeam1Score.setText(Team1Score);
                    }
                } else {
                    holder.xTv1stIningScore.setVisibility(View.GONE);
                    Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore() + " - " + liveMatches.get(position).getBatTeam().getInnings().get(0).getWkts() + "(" + liveMatches.get(position).getBatTeam().getInnings().get(0).getOvers() + ")" + isNotificationEnablePrifix;
                    holder.xTvTeam1Score.setText(Team1Score);
                }
            } else {
                // With no innings, the score is cleared and the overs label set to "Ovs. 0.0". The
                // bowling branch below can set the same label again.
                holder.xTv1stIningScore.setVisibility(View.GONE);
                holder.xTvTeam1Score.setText("");
                holder.xTvPlayingTeamOvers.setText("Ovs. 0.0");
            }
            //Bowling Team
            if (liveMatches.get(position).getBowTeam().getInnings() != null && liveMatches.get(position).getBowTeam().getInnings().size() > 0) {
                if (liveMatches.get(position).getHeader().getType().equalsIgnoreCase("TEST")
                        || liveMatches.get(position).getHeader().getType().equalsIgnoreCase("stump")) {
                    if (liveMatches.get(position).getBowTeam().getInnings().size() == 2) {
                        holder.xTv1stIningScore1.setVisibility(View.VISIBLE);
                        SecondTeam1stInningData = liveMatches.get(position).getBowTeam().getInnings().get(0).getScore();
                        Team2Score = liveMatches.get(position).getBowTeam().getInnings().get(1).getScore() + " - " + liveMatches.get(position).getBowTeam().getInnings().get(1).getWkts();
                        holder.xTvTeam2Score.setText(SecondTeam1stInningData + " & " + Team2Score);
                    } else if (liveMatches.get(position).getBowTeam().getInnings().size() == 1) {
                        holder.xTv1stIningScore1.setVisibility(View.GONE);
                        Team2Score = liveMatches.get(position).getBowTeam().getInnings().get(0).getScore() + " - " + liveMatches.get(position).getBowTeam().getInnings().get(0).getWkts();
                        holder.xTvTeam2Score.setText(Team2Score);
                    }
                } else {
                    holder.xTv1stIningScore1.setVisibility(View.GONE);
                    // Unlike the batting line, this one has a space before the overs and never
                    // gets the "*" prefix.
                    holder.xTvTeam2Score.setText(liveMatches.get(position).getBowTeam().getInnings().get(0).getScore() + " - " + liveMatches.get(position).getBowTeam().getInnings().get(0).getWkts() + " (" + liveMatches.get(position).getBowTeam().getInnings().get(0).getOvers() + ")");
                }
            } else {
                holder.xTv1stIningScore1.setVisibility(View.GONE);
                holder.xTvTeam2Score.setText("");
                holder.xTvPlayingTeamOvers.setText("Ovs. 0.0");
            }
            // The listener keeps the position from bind time and reads liveMatches at that index
            // when tapped.
            holder.xIvNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The match's notification flag is flipped before the listener is called, so
                    // the listener receives the match already in its new state.
                    if (liveMatches.size() != 0 && liveMatches.size() > 0) {
                        if (liveMatches.get(position).isNotificationEnabled()) {
                            liveMatches.get(position).setNotificationEnabled(false);
                        } else {
                            liveMatches.get(position).setNotificationEnabled(true);
                        }
                        mlistener.OnNotificationClick(liveMatches.get(position));
                    }
                }
            });

            holder.xCvMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card tap reaches the listener only when a listener was given and the
                    // list is not empty.
                    if (mlistener != null && liveMatches.size() != 0) {
                        mlistener.OnItemClick(liveMatches.get(position));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Hide Show Notification Icon
        if (displayNotification) {
            // Visibility is set after the try block, so it applies even when filling the row
            // failed.
            holder.xIvNotification.setVisibility(View.VISIBLE);
        } else {
            holder.xIvNotification.setVisibility(View.GONE);
        }
    }

    /**
     * Fills NOTIFICATION_MATCH_ID with the integer in column 1 of every notification row. Because
     * of the clear, a row removed from the database drops out on the next bind.
     */
    private void SQLdatabseHandling() {
        NOTIFICATION_MATCH_ID.clear();
        Cursor matchNotification = databaseHandler.getAllMatchNotification();
        if (matchNotification != null && matchNotification.getCount() > 0) {
            while (matchNotification.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(matchNotification.getInt(1));
            }
        }
        matchNotification.close();
    }

    /**
     * The caller passes lower-cased full team names, not short names. In the first pass, a flag
     * row matches when its lower-cased name appears inside a team name, so "india" matches "india
     * women". In the second pass, IPL rows need an exact match, ignoring case. The first image
     * view is checked before the second. A later matching row, including any IPL match, starts a
     * new Picasso load into the same view and replaces the earlier image. Column 2 of each row is
     * the image source handed to Picasso.
     */
    private void getTeamImage(String Team1SName, String Team2SName, ImageView xIvTeam1, ImageView xIvTeam2) {
        // A recycled row starts from the layout's placeholders, so a team with no flag row never
        // keeps the flag of the match bound before.
        xIvTeam1.setImageResource(R.drawable.ic_bat);
        xIvTeam2.setImageResource(R.drawable.ic_ball);
        //Set Team Flag of Match
        Cursor cursor = databaseHandler.getTeamFlag();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (Team1SName.contains(cursor.getString(1).toLowerCase())) {
                    Picasso.with(context).load(cursor.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam1);
                } else if (Team2SName.contains(cursor.getString(1).toLowerCase())) {
                    Picasso.with(context).load(cursor.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam2);
                }
            }
        }
        cursor.close();
        //Set Team Flag to IPL Match
        Cursor getIPLFlag = databaseHandler.getIPLFlag();
        if (getIPLFlag != null && getIPLFlag.getCount() > 0) {
            while (getIPLFlag.moveToNext()) {
                if (getIPLFlag.getString(1).toLowerCase().equalsIgnoreCase(Team1SName)) {
                    Picasso.with(context).load(getIPLFlag.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam1);
                } else if (getIPLFlag.getString(1).toLowerCase().equalsIgnoreCase(Team2SName)) {
                    Picasso.with(context).load(getIPLFlag.getString(2)).placeholder(R.drawable.ic_ball).into(xIvTeam2);
                }
            }
        }
        getIPLFlag.close();
        // Closes the handler's connection once both cursors are done. The next bind's database
        // calls run after this close.
        databaseHandler.closeConnection();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it changes as soon as the caller's
        // list changes.
        return liveMatches.size();
    }

    /**
     * The fields below are filled from the row view by ButterKnife.bind in the constructor. Each
     * annotation's id must exist in the singe_live_match layout with a matching view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;
        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;
        @BindView(R.id.xTvSeriesName)
        TextView xTvSeriesName;
        @BindView(R.id.xTvTeam1Score)
        TextView xTvTeam1Score;
        @BindView(R.id.xTvTeam2Score)
        TextView xTvTeam2Score;
        @BindView(R.id.xTvVenue)
        TextView xTvVenue;
        @BindView(R.id.xTvStatus)
        TextView xTvStatus;
        @BindView(R.id.xTvPlayingTeam)
        TextView xTvPlayingTeam;
        @BindView(R.id.xTvPlayingTeamOvers)
        TextView xTvPlayingTeamOvers;
        @BindView(R.id.xCvMatch)
        CardView xCvMatch;
        @BindView(R.id.xTvTeam1Over)
        TextView xTvTeam1Over;
        @BindView(R.id.xIvNotification)
        ImageView xIvNotification;
        @BindView(R.id.xTv1stIningScore)
        TextView xTv1stIningScore;
        @BindView(R.id.xTv1stIningScore1)
        TextView xTv1stIningScore1;
        @BindView(R.id.xIvTeam1)
        ImageView xIvTeam1;
        @BindView(R.id.xIvTeam2)
        ImageView xIvTeam2;


        public ViewHolder(View itemView) {
            super(itemView);
            // The unbinder ButterKnife returns here is not kept, so these fields stay bound for
            // the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
