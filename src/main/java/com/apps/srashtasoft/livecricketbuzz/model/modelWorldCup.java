package com.apps.srashtasoft.livecricketbuzz.model;

/**
 * A World Cup match name ("Match 1") and the address of its page.
 */
public class modelWorldCup {
    String matchName;
    String matchUrl;

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public void setMatchUrl(String matchUrl) {
        this.matchUrl = matchUrl;
    }
}
