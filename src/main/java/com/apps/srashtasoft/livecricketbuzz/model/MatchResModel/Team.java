/*
 * A team of the live-match feed with its id and name; sName reads the key "s_name".
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import com.google.gson.annotations.SerializedName;

public class Team {
    private String id;
    private String name;
    @SerializedName("s_name")
    private String sName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSName() {
        return sName;
    }
}
