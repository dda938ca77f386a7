/*
 * Holds a list of match entries, each with an id, two team names and two int image values, kept
 * behind plain getters and setters.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.io.Serializable;
import java.util.List;

public class modelMatches {
    /**
     * Stays null until setMatches is called. getMatches returns the stored reference itself, so
     * callers share the list.
     */
    private List<Matches> matches = null;

    public List<Matches> getMatches() {
        return matches;
    }

    public void setMatches(List<Matches> matches) {
        this.matches = matches;
    }


    /**
     * Serializable, so its int and String fields can be written out by Java serialization. Unset
     * ints default to 0 and unset names to null.
     */
    public static class Matches implements Serializable {
        int id;
        int Team1Image;
        int Team2Image;
        String Team1Name;
        String Team2Name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTeam1Image() {
            return Team1Image;
        }

        public void setTeam1Image(int team1Image) {
            Team1Image = team1Image;
        }

        public int getTeam2Image() {
            return Team2Image;
        }

        public void setTeam2Image(int team2Image) {
            Team2Image = team2Image;
        }

        public String getTeam1Name() {
            return Team1Name;
        }

        public void setTeam1Name(String team1Name) {
            Team1Name = team1Name;
        }

        public String getTeam2Name() {
            return Team2Name;
        }

        public void setTeam2Name(String team2Name) {
            Team2Name = team2Name;
        }
    }



}
