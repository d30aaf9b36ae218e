/*
 * Drives the app's FirebaseMessagingService directly through its callbacks under Robolectric and
 * checks what it leaves behind: log lines, and notifications posted to the shadowed
 * NotificationManager. A new token and a data-only message must only log. A message that carries
 * notification keys must post exactly one notification, with the app's title, the message body and
 * the default channel, and tapping it must open the home screen.
 */
package com.elderex.rodrigo.buscadordeservico.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.activities.MainUsuarioActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /**
     * Searches every log line captured so far in this test, so a match left by an earlier step
     * also counts.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void aNotificationReachesTheUserAndOpensHomeWhileDataAloneShowsNone() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onNewToken("token-1234");
        assertTrue(logged("Refreshed token received"));
        // The refresh is logged, but the token's own value must not appear in any log line.
        assertFalse(logged("token-1234"));

        Bundle data = new Bundle();
        data.putString("from", "ofertas");
        data.putString("oferta", "pão");
        // A Bundle with only plain keys yields a RemoteMessage with no notification part.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(logged("Short lived task is done."));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        Bundle message = new Bundle();
        // The gcm.n keys give the RemoteMessage a notification part whose title and body come from
        // these entries.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Oferta");
        message.putString("gcm.n.body", "Pão quentinho às 17h");
        service.onMessageReceived(new RemoteMessage(message));
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Pão quentinho às 17h", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shown title is the fcm_message string resource, not the incoming title "Oferta".
        assertEquals(service.getString(R.string.fcm_message),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals(MainUsuarioActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
