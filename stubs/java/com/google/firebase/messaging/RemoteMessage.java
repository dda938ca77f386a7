/*
 * Stand-in for Firebase's RemoteMessage: one push message as the messaging stand-in receives it.
 * The "from" extra is the sender, a Bundle extra "notification" with a "body" is the notification
 * payload, and every other String extra is the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        Bundle notificationExtras = extras.getBundle("notification");
        notification = notificationExtras == null ? null : new Notification(notificationExtras.getString("body"));
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!key.equals("from") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
