/* Stand-in for the Firebase Cloud Messaging SDK (not served here): reads message intents. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that receives messages: each started intent becomes one {@link RemoteMessage}. */
public class FirebaseMessagingService extends Service {
    /** Hands the intent's message to {@link #onMessageReceived}, then stops. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called for each received message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new registration token is issued (never here). */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
