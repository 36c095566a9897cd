/*
 * Feeds raw push intents to MyFirebaseMessagingService and checks the result. A message with a
 * notification body must post exactly one auto-cancel notification with the app title and that
 * body, and tapping it must open Splash. A data-only message that follows must post nothing, so
 * the count stays at 1.
 */
package com.fentefen.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification that opens Splash. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBodyBecomesNotificationOpeningSplash() {
        // The messaging library builds a message's notification part from the gcm.notification.*
        // extras of this intent.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.body", "New styles are in");
        // startCommand(0, 1) passes flags 0 and start id 1, and the service handles the intent on
        // start.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Girls Hair Style", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New styles are in", notification.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel makes the notification dismiss itself when tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());

        // This message carries no notification keys, only a data entry.
        Intent dataOnly = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("style", "42");
        Robolectric.buildService(MyFirebaseMessagingService.class, dataOnly).create().startCommand(0, 2);
        // The count stays at 1, so a data-only message posts no notification.
        assertEquals(1, shadowOf(manager).size());
    }
}
