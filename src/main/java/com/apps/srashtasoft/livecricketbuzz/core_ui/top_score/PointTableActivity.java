/*
 * Sets up the point table screen: inflates its layout, titles the toolbar and installs it as the
 * action bar, then places the point table fragment into the frame.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.top_score;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.core_ui.ipl.fragmentIPLPointTable;
import com.apps.srashtasoft.livecricketbuzz.model.modelIPLPointTable;

import java.util.ArrayList;

/**
 * Hosts the point table under its own toolbar.
 */
public class PointTableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Points Table");
        setSupportActionBar(toolbar);
        // Runs only on a first creation, because after recreation the fragment manager restores
        // the fragment itself and a second replace would swap in a fresh one built with the empty
        // list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, fragmentIPLPointTable.newInstance(new ArrayList<modelIPLPointTable.Point>()))
                    .commit();
        }
    }
}
