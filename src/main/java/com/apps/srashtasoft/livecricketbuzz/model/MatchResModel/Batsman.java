/*
 * One batsman's row of the live-match JSON, with every value kept as text.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import com.google.gson.annotations.SerializedName;

public class Batsman {
    private String name;
    private String r;
    private String b;
    /**
     * Keys that begin with a digit can't name Java fields, so fours and sixes are mapped here.
     */
    @SerializedName("4s")
    private String fours;
    @SerializedName("6s")
    private String sixes;

    public String getName() {
        return name;
    }

    public String getR() {
        return r;
    }

    public String getB() {
        return b;
    }

    public String get4s() {
        return fours;
    }

    public String get6s() {
        return sixes;
    }
}
