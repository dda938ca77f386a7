/*
 * Turns a list of Match objects into cards in a RecyclerView, showing team short names, scores,
 * series, venue, status, a notification bell and team flags. Each time a row is bound,
 * SQLdatabseHandling reloads from DatabaseHandler the match ids that have notifications, to choose
 * the bell icon. The row text is then built from the Match at that position, and getTeamImage
 * looks up flag images in the team-flag table, falling back to the IPL-flag table, and loads them
 * with Picasso. Bell and card clicks are passed on to the onAdapterItemClick listener. The per-row
 * strings are fields shared across all rows and are overwritten on every bind.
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

/**
 * adapter class to show live match list;
 */

public class AdapterLiveMatch extends RecyclerView.Adapter<AdapterLiveMatch.ViewHolder> {

    /**
     * The String fields below are scratch values that each onBindViewHolder call overwrites, so
     * they only describe the row bound most recently.
     */
    Context context;
    String Team1SName;
    String Team2SName;
    String Team1Name;
    String Team2Name;
    String Team1Id;
    String Team2Id;
    String SeriesName;
    String Venue;
    String Status;
    String FirstTeam1stInningData;
    String SecondTeam1stInningData;
    String Team1Score, Team2Score;
    /**
     * When true, the bell is visible and "*" is appended to the batting side's score; when false,
     * the team names are painted black and the bell is hidden.
     */
    boolean displayNotification;
    List<Match> liveMatches;
    onAdapterItemClick mlistener;
    DatabaseHandler databaseHandler;
    /**
     * Integer match ids read from the notification table; the list is cleared and refilled on
     * every bind.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;


    /**
     * The list is stored by reference, so the click handlers change the caller's own Match
     * objects.
     */
    public AdapterLiveMatch(Context context, boolean isNotificationDisplay, List<Match> liveMatches, onAdapterItemClick listener) {
        this.context = context;
        this.liveMatches = liveMatches;
        this.mlistener = listener;
        this.databaseHandler = new DatabaseHandler(context);
        this.NOTIFICATION_MATCH_ID = new ArrayList<>();
        this.displayNotification = isNotificationDisplay;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singe_live_match, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The "*" marker is added only to the batting side's current score, not to the bowling
        // side's.
        String notificationString="";
        if (displayNotification){
            notificationString="*";
        }else {
            // The colour is only set in this branch; with notifications displayed, the names keep
            // whatever colour the layout or a previous bind left.
            holder.xTvTeam1.setTextColor(Color.BLACK);
            holder.xTvTeam2.setTextColor(Color.BLACK);
        }
        // Must run before the ring loop below, which reads the freshly loaded ids.
        SQLdatabseHandling();
        Team1SName = liveMatches.get(position).getTeam1().getSName();
        Team2SName = liveMatches.get(position).getTeam2().getSName();
        Team1Name = liveMatches.get(position).getTeam1().getName().toString();
        Team2Name = liveMatches.get(position).getTeam2().getName().toString();
        Team1Id = liveMatches.get(position).getTeam1().getId();
        Team2Id = liveMatches.get(position).getTeam2().getId();
        // For example, a match description "2nd ODI" and series "Tour" give "2nd ODI - Tour".
        SeriesName = liveMatches.get(position).getHeader().getMatchDesc() + " - " +
                liveMatches.get(position).getSeriesName();
        Venue = liveMatches.get(position).getVenue().getName() + " " + liveMatches.get(position).getVenue().getLocation();
        Status = liveMatches.get(position).getHeader().getStatus();

        boolean ring = false;
        // Each stored int is turned into a string and compared with the string match id, e.g.
        // 20345 matches "20345".
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(liveMatches.get(position).getMatchId())) {
                ring = true;
                break;
            }
        }

        if (ring == true) {
            holder.xIvNotification.setImageResource(R.drawable.ic_notification_active);
        } else {
            holder.xIvNotification.setImageResource(R.drawable.ic_notification_off);
        }

        // Any exception thrown by a missing part of the Match is printed, and the rest of this
        // block is skipped, including the click listeners for this bind.
        try {
            holder.xTvSeriesName.setText(SeriesName);
            holder.xTvVenue.setText(Venue);
            holder.xTvStatus.setText(Status);

            // The batting side always goes in the first slot; when team2 is batting, the names are
            // swapped, and so are the image views passed to getTeamImage, so each flag still
            // follows its own team name.
            if (liveMatches.get(position).getBatTeam().getId().equalsIgnoreCase(Team1Id)) {
                holder.xTvTeam1.setText(Team1SName);
                holder.xTvTeam2.setText(Team2SName);
                getTeamImage(Team1Name.toLowerCase(), Team2Name.toLowerCase(), holder.xIvTeam1, holder.xIvTeam2);
            } else {
                holder.xTvTeam2.setText(Team1SName);
                holder.xTvTeam1.setText(Team2SName);
                getTeamImage(Team1Name.toLowerCase(), Team2Name.toLowerCase(), holder.xIvTeam2, holder.xIvTeam1);
            }

            // With two batting innings in a TEST or stump match, for example innings 0 (250, 10,
            // 80.3) and innings 1 (120, 3, 40.0), the text becomes "250 - 10 (80.3) &\n120 - 3
            // (40.0)*" when the marker is on.
            if (liveMatches.get(position).getBatTeam().getInnings() != null && liveMatches.get(position).getBatTeam().getInnings().size() > 0) {
                if (liveMatches.get(position).getHeader().getType().equalsIgnoreCase("TEST") || liveMatches.get(position).getHeader().getType().equalsIgnoreCase("stump")) {
                    if (liveMatches.get(position).getBatTeam().getInnings().size() == 2) {
                        holder.xTv1stIningScore.setVisibility(View.VISIBLE);
                        FirstTeam1stInningData = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore() +
                                " - " + liveMatches.get(position).getBatTeam().getInnings().get(0).getWkts() +
                                " (" + liveMatches.get(position).getBatTeam().getInnings().get(0).getOvers() + ")";

                        Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(1).getScore() +
                                " - " + liveMatches.get(position).getBatTeam().getInnings().get(1).getWkts() +
                                " (" + liveMatches.get(position).getBatTeam().getInnings().get(1).getOvers() + ")";
                        Team1Score = Team1Score + notificationString;
                        holder.xTvTeam1Score.setText(FirstTeam1stInningData + " &\n" + Team1Score);
                        // xTvTeam1Over is only set in the TEST/stump branches; other match types
                        // leave it unchanged.
                        holder.xTvTeam1Over.setText(liveMatches.get(position).getBatTeam().getInnings().get(1).getOvers());
                    } else {
                        holder.xTv1stIningScore.setVisibility(View.GONE);
                        Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore() +
                                " - " + liveMatches.get(position).getBatTeam().getInnings().get(0).getWkts() +
                                " (" + liveMatches.get(position).getBatTeam().getInnings().get(0).getOvers() + ")";
                        Team1Score = Team1Score + notificationString;
                        holder.xTvTeam1Score.setText(Team1Score);
                        holder.xTvTeam1Over.setText(liveMatches.get(position).getBatTeam().getInnings().get(0).getOvers());
                    }
                } else {
                    // Other match types show only the first innings in the form "score - wkts
                    // (overs)".
                    holder.xTv1stIningScore.setVisibility(View.GONE);
                    Team1Score = liveMatches.get(position).getBatTeam().getInnings().get(0).getScore() +
                            " - " + liveMatches.get(position).getBatTeam().getInnings().get(0).getWkts() +
                            " (" + liveMatches.get(position).getBatTeam().getInnings().get(0).getOvers() + ")";
                    Team1Score = Team1Score + notificationString;
                    holder.xTvTeam1Score.setText(Team1Score);
                }
            } else {
                // No batting innings yet: the score is left blank and the overs label shows zero.
                holder.xTv1stIningScore.setVisibility(View.GONE);
                holder.xTvTeam1Score.setText(" ");
                holder.xTvPlayingTeamOvers.setText("Ovs. 0.0");
            }

            // The bowling side follows the same TEST/stump split as the batting side, but without
            // the notification marker.
            if (liveMatches.get(position).getBowTeam().getInnings() != null && liveMatches.get(position).getBowTeam().getInnings().size() > 0) {
                if (liveMatches.get(position).getHeader().getType().equalsIgnoreCase("TEST") || liveMatches.get(position).getHeader().getType().equalsIgnoreCase("stump")) {
                    if (liveMatches.get(position).getBowTeam().getInnings().size() == 2) {
                        holder.xTv1stIningScore1.setVisibility(View.VISIBLE);
                        SecondTeam1stInningData = liveMatches.get(position).getBowTeam().getInnings().get(0).getScore() +
                                " - " + liveMatches.get(position).getBowTeam().getInnings().get(0).getWkts() +
                                " (" + liveMatches.get(position).getBowTeam().getInnings().get(0).getOvers() + ")";

                        Team2Score = liveMatches.get(position).getBowTeam().getInnings().get(1).getScore() +
                                " - " + liveMatches.get(position).getBowTeam().getInnings().get(1).getWkts() +
                                " (" + liveMatches.get(position).getBowTeam().getInnings().get(1).getOvers() + ")";
                        holder.xTvTeam2Score.setText(SecondTeam1stInningData + " &\n" + Team2Score);
                    } else if (liveMatches.get(position).getBowTeam().getInnings().size() == 1) {
                        holder.xTv1stIningScore1.setVisibility(View.GONE);
                        Team2Score = liveMatches.get(position).getBowTeam().getInnings().get(0).getScore() +
                                " - " + liveMatches.get(position).getBowTeam().getInnings().get(0).getWkts() +
                                " (" + liveMatches.get(position).getBowTeam().getInnings().get(0).getOvers() + ")";
                        holder.xTvTeam2Score.setText(Team2Score);
                    }
                } else {
                    holder.xTv1stIningScore1.setVisibility(View.GONE);
                    // Other match types put the overs first, e.g. overs 20.0, score 180, wkts 5
                    // gives " (20.0) 180 - 5".
                    holder.xTvTeam2Score.setText(" (" + liveMatches.get(position).getBowTeam().getInnings().get(0).getOvers() + ") " +
                            liveMatches.get(position).getBowTeam().getInnings().get(0).getScore() +
                            " - " + liveMatches.get(position).getBowTeam().getInnings().get(0).getWkts());
                }
            } else {
                holder.xTv1stIningScore1.setVisibility(View.GONE);
                holder.xTvTeam2Score.setText(" ");
                holder.xTvPlayingTeamOvers.setText("Ovs. 0.0");
            }

            // A tap flips the flag on the Match object itself and passes that object to the
            // listener; the bell icon changes only on a later bind, when the ids are read from the
            // database again.
            holder.xIvNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Skips the toggle when the list has been emptied since this row was bound.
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

            // A tap on the card passes the row's Match to the listener, but only when a listener
            // was given.
            holder.xCvMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mlistener != null&& liveMatches.size() != 0) {
                        mlistener.OnItemClick(liveMatches.get(position));
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs outside the try, so the bell's visibility is still set when building the row text
        // threw.
        if (displayNotification == true) {
            holder.xIvNotification.setVisibility(View.VISIBLE);
        } else {
            holder.xIvNotification.setVisibility(View.GONE);
        }

    }

    /**
     * Reads every notification row and keeps the integer in column 1; because it runs on each
     * bind, the whole table is read once per row shown.
     */
    private void SQLdatabseHandling() {
        NOTIFICATION_MATCH_ID.clear();
        Cursor cursor = databaseHandler.getAllMatchNotification();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(cursor.getInt(1));
            }
        }
        cursor.close();
    }

    /**
     * First looks for a substring match: a flag row applies when its name, lowercased, occurs
     * inside the lowercased team name, so "india" matches "india a". Team1 is tested before team2
     * for each row, so a flag name found in both team names goes only to team1. isDataEmpty ends
     * true once any row matches, and only if none matched is the IPL table searched, with exact
     * case-insensitive name equality.
     */
    private void getTeamImage(String team1, String team2, ImageView xImgTeam1, ImageView xImgTeam2) {
        boolean isDataEmpty = false;
        // A recycled row starts from the layout's placeholders, so a team with no flag row never
        // keeps the flag of the match bound before.
        xImgTeam1.setImageResource(R.drawable.ic_bat);
        xImgTeam2.setImageResource(R.drawable.ic_ball);
        Cursor cursor = databaseHandler.getTeamFlag();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (team1.contains(cursor.getString(1).toLowerCase())) {
                    // Picasso loads the image from column 2 asynchronously and shows ic_bat until
                    // it arrives.
                    Picasso.with(context).load(cursor.getString(2)).placeholder(R.drawable.ic_bat).into(xImgTeam1);
                    isDataEmpty = true;
                } else if (team2.contains(cursor.getString(1).toLowerCase())) {
                    Picasso.with(context).load(cursor.getString(2)).placeholder(R.drawable.ic_bat).into(xImgTeam2);
                    isDataEmpty = true;
                }
            }
        }
        cursor.close();
        if (isDataEmpty == false) {
            // In the IPL pass the second team's placeholder is ic_ball, unlike the first pass.
            Cursor cursorIPL = databaseHandler.getIPLFlag();
            if (cursorIPL != null && cursorIPL.getCount() > 0) {
                while (cursorIPL.moveToNext()) {
                    if (cursorIPL.getString(1).toLowerCase().equalsIgnoreCase(team1)) {
                        Picasso.with(context).load(cursorIPL.getString(2)).placeholder(R.drawable.ic_bat).into(xImgTeam1);
                    } else if (cursorIPL.getString(1).toLowerCase().equalsIgnoreCase(team2)) {
                        Picasso.with(context).load(cursorIPL.getString(2)).placeholder(R.drawable.ic_ball).into(xImgTeam2);
                    }
                }
            }
            cursorIPL.close();
        }


        // Closes the handler's connection after both lookups, on every bind.
        databaseHandler.closeConnection();
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list, so changes to it only show after the adapter is
        // notified.
        return liveMatches.size();
    }

    /**
     * The fields are not private so that AdapterLiveMatch$ViewHolder_ViewBinding, in the same
     * package, can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xCvMatch)
        CardView xCvMatch;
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
            // Fills the annotated fields from itemView; a missing id fails here, when the holder
            // is created, not later during onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
