package com.apps.srashtasoft.livecricketbuzz.core_ui.top_score;

import android.os.Bundle;

import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;

/**
 * The ranking page of the app's site, beside its privacy page, in the web screen.
 */
public class RankingActivity extends activityWebDetails {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Title", "Rankings");
        getIntent().putExtra("WebUrl", "https://developer.example/projects/cricketbuzz/ranking.html");
        super.onCreate(savedInstanceState);
    }
}
