/*
 * Shape of the point table answer: success and message as text, plus a data object whose points
 * list holds one row per team, with every value a string.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.List;

public class modelIPLPointTable {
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

    /**
     * The nested classes are static so Gson can create them without an outer instance.
     */
    public static class Data {
        /**
         * Stays null, not empty, when the answer has no points key.
         */
        private List<Point> points = null;

        public List<Point> getPoints() {
            return points;
        }
    }

    public static class Point {
        private String teamName;
        private String teamImage;
        private String matches;
        private String win;
        private String loss;
        private String nrr;
        private String point;

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImage() {
            return teamImage;
        }

        public String getMatches() {
            return matches;
        }

        public String getWin() {
            return win;
        }

        public String getLoss() {
            return loss;
        }

        public String getNrr() {
            return nrr;
        }

        public String getPoint() {
            return point;
        }
    }
}
