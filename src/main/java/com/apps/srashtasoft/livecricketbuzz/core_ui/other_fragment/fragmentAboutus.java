/*
 * Inflates the about screen and writes the app name resource and the installed version name into
 * its two text views.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.other_fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.srashtasoft.livecricketbuzz.R;

/**
 * Says what the app is: its name and its version.
 */
public class fragmentAboutus extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        TextView xTvAppName = view.findViewById(R.id.xTvAppName);
        TextView xTvVersion = view.findViewById(R.id.xTvVersion);
        xTvAppName.setText(R.string.app_name);
        try {
            // Reads this app's own package info; with versionName 1.0 the view shows "Version
            // 1.0".
            xTvVersion.setText("Version " + getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
