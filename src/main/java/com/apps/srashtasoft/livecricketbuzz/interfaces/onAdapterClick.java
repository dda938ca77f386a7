package com.apps.srashtasoft.livecricketbuzz.interfaces;

import com.apps.srashtasoft.livecricketbuzz.model.modelMatches;

/**
 * Row clicks of the match-check, photo, video and sticker lists.
 */
public interface onAdapterClick {
    void onMatchCardClick(modelMatches.Matches matches);

    void onShareClick(String url);

    void onAdshown();

    void onPlayClick(String url);
}
