/*
 * Maps one live-match entry from JSON with Gson: the id and series name come from snake_case keys,
 * the header, both teams, both innings sides and the venue are nested objects, and the batsman and
 * bowler lists stay null when the feed leaves them out.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One match of the live-match feed. notificationEnabled, is_details and details_url are not in the
 * feed; the screens set them.
 */
public class Match {
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("series_name")
    private String seriesName;
    private Header header;
    private Team team1;
    private Team team2;
    /**
     * bat_team and bow_team both map to TeamInnings; only the key tells which side is which.
     */
    @SerializedName("bat_team")
    private TeamInnings batTeam;
    @SerializedName("bow_team")
    private TeamInnings bowTeam;
    private Venue venue;
    private List<Batsman> batsman = null;
    private List<Bowler> bowler = null;

    /**
     * Gson skips transient fields in both directions, so a parsed match starts with false, false
     * and null here until a screen sets them.
     */
    private transient boolean notificationEnabled;
    private transient boolean is_details;
    private transient String details_url;

    public String getMatchId() {
        return matchId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public TeamInnings getBatTeam() {
        return batTeam;
    }

    public TeamInnings getBowTeam() {
        return bowTeam;
    }

    public Venue getVenue() {
        return venue;
    }

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public List<Bowler> getBowler() {
        return bowler;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public boolean isIs_details() {
        return is_details;
    }

    public void setIs_details(boolean is_details) {
        this.is_details = is_details;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }
}
