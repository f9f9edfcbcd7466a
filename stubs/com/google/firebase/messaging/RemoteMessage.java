// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (Firebase can't run here): a message read from
// the FCM intent extras: "gcm.n.*" keys make its notification, "google.*"/"gcm.*"/"from"/"collapse_key" are metadata, the rest is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) continue;
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) continue;
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        // Any gcm.n. or gcm.notification. key yields a new Notification on each call; Firebase
        // instead looks for the gcm.n.e flag.
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            title = first(bundle, "gcm.n.title", "gcm.notification.title");
            body = first(bundle, "gcm.n.body", "gcm.notification.body");
        }

        private static String first(Bundle b, String a, String c) {
            String v = b.getString(a);
            return v != null ? v : b.getString(c);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
