/* Stand-in for the Firebase Cloud Messaging SDK (not served here): reads message intents. */
package com.google.firebase.messaging;

import android.os.Bundle;

/** A message delivered to the app, read from the extras of its intent. */
public class RemoteMessage {
    /** FCM wire key of the notification body. */
    private static final String BODY_KEY = "gcm.notification.body";
    /** Prefix of all FCM notification keys. */
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        this.notification =
                hasNotification(extras) ? new Notification(extras.getString(BODY_KEY)) : null;
    }

    /** Returns the notification part, or null when the message holds none. */
    public Notification getNotification() {
        return notification;
    }

    private static boolean hasNotification(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.startsWith(NOTIFICATION_PREFIX)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The notification part of a message. */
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
