package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

import java.util.List;

/**
 * Answer of the live-match feed: every match, whatever its state.
 */
public class ModelMatchRes {
    private List<Match> matches = null;

    public List<Match> getMatches() {
        return matches;
    }
}
