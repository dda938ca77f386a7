package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import java.util.List;

/**
 * The batting or the bowling side of a match, with the innings it has played so far.
 */
public class TeamInnings {
    private String id;
    private List<Inning> innings = null;

    public String getId() {
        return id;
    }

    public List<Inning> getInnings() {
        return innings;
    }
}
