/*
 * Shape of the match schedule answer: success and message as text, and a data object whose
 * matchSchedule list holds one entry per match. Every field is a string filled from the JSON key
 * of the same name, so is_completed and full_score_url keep their underscores in the JSON as well.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.List;

public class modelMatchSchedule {
    private String success;
    private String message;
    private Data data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null when the answer carries no matchSchedule key.
         */
        private List<MatchSchedule> matchSchedule = null;

        public List<MatchSchedule> getMatchSchedule() {
            return matchSchedule;
        }
    }

    /**
     * is_completed is "1" for a played match, "2" for a live one; "0" marks a score, result or man
     * of the match that isn't known yet.
     */
    public static class MatchSchedule {
        private String matchNo;
        private String team1;
        private String team2;
        private String team1Image;
        private String team2Image;
        private String team1Score;
        private String team2Score;
        private String result;
        /**
         * The JSON key must be spelled exactly manofTheMatch, with a lowercase o.
         */
        private String manofTheMatch;
        /**
         * dateTime and time are separate keys, both kept as raw text with no parsing.
         */
        private String dateTime;
        private String time;
        private String venue;
        /**
         * Kept as text, so the codes in the class note are strings such as "1", not ints.
         */
        private String is_completed;
        /**
         * Read from the key "full_score_url" as written; no annotation renames it.
         */
        private String full_score_url;

        public String getMatchNo() {
            return matchNo;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getTeam1Image() {
            return team1Image;
        }

        public String getTeam2Image() {
            return team2Image;
        }

        public String getTeam1Score() {
            return team1Score;
        }

        public String getTeam2Score() {
            return team2Score;
        }

        public String getResult() {
            return result;
        }

        public String getManofTheMatch() {
            return manofTheMatch;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getTime() {
            return time;
        }

        public String getVenue() {
            return venue;
        }

        public String getIs_completed() {
            return is_completed;
        }

        public String getFull_score_url() {
            return full_score_url;
        }
    }
}
