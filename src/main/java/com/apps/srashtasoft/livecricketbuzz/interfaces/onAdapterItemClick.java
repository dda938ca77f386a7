package com.apps.srashtasoft.livecricketbuzz.interfaces;

import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.Match;

/**
 * Clicks of a live-match row: the card, and its notification bell.
 */
public interface onAdapterItemClick {
    void OnItemClick(Match matches);

    void OnNotificationClick(Match matches);
}
