/*
 * One innings of a side, with its score, wkts and overs as text from the same-named JSON keys.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

public class Inning {
    private String score;
    private String wkts;
    private String overs;

    public String getScore() {
        return score;
    }

    public String getWkts() {
        return wkts;
    }

    public String getOvers() {
        return overs;
    }
}
