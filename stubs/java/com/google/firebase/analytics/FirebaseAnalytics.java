/*
 * Stand-in for Firebase Analytics (Google's analytics cloud is not rebuilt here): events and
 * settings are written to the log while collection is enabled.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    /**
     * The context is never read: one shared instance is made without it, whereas the real class
     * uses the context to reach the app.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        log("event " + name + " " + params);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        log("minimum session " + milliseconds + " ms");
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        log("session timeout " + milliseconds + " ms");
    }

    public void setUserId(String id) {
        log("user " + id);
    }

    public void setUserProperty(String name, String value) {
        log("user property " + name + "=" + value);
    }

    private void log(String message) {
        if (collectionEnabled) {
            Log.d(TAG, message);
        }
    }
}
