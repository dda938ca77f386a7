/*
 * The match header of the live-match JSON, held as strings; the state, type and status keys map by
 * name.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import com.google.gson.annotations.SerializedName;

public class Header {
    private String state;
    private String type;
    /**
     * Reads the key "match_desc".
     */
    @SerializedName("match_desc")
    private String matchDesc;
    private String status;

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getMatchDesc() {
        return matchDesc;
    }

    public String getStatus() {
        return status;
    }
}
