/*
 * Turns the notification part of an incoming push into a system notification. onMessageReceived
 * passes only the body text to showNotification. showNotification builds an auto-cancelling
 * notification titled with the app name, with the default notification sound and a one-shot tap
 * intent. Messages without a notification part produce nothing.
 */
package com.fentefen.hair;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fentefen.hairstyle.images.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Every received push with a notification part becomes a notification that opens the Splash
 * screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private void showNotification(String message) {
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TOP means that if Splash is already in the task, the activities above it are
        // removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is added only from API 23, where it exists. ONE_SHOT lets the tap intent
        // be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.hair);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        // Every notification is posted with id 0, so a new push replaces the one already shown.
        builder.setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService("notification")).notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
       // The body is passed on as is, even when it is null.
       if (remoteMessage.getNotification() != null) {
           showNotification(remoteMessage.getNotification().getBody());
       }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only handed to the superclass; it is not stored or sent anywhere here.
        super.onNewToken(token);
    }
}
