/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is handed to
 * sendRegistrationToServer, and each incoming message is logged and routed by what it carries. A
 * data map sends it through scheduleJob, which runs handleNow straight away on the calling thread.
 * A notification part becomes a system notification built in sendNotification, which opens
 * MainUsuarioActivity when tapped.
 */
package com.elderex.rodrigo.buscadordeservico.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.constraintlayout.widget.Constraints;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.activities.MainUsuarioActivity;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Called by Firebase when a new registration token is issued for this install.
     */
    @Override
    public void onNewToken(String token) {
        // The token itself is not logged, it identifies this device for push delivery
        Log.d(Constraints.TAG, "Refreshed token received");
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message that carries both a data map and a notification part goes through both
        // branches below.
        Log.d(Constraints.TAG, "From: " + remoteMessage.getFrom());
        // A data payload leads to scheduleJob; a notification part is logged and shown to the user
        // through sendNotification.
        if (remoteMessage.getData().size() > 0) {
            Log.d(Constraints.TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(Constraints.TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    private void scheduleJob() {
        // handleNow runs synchronously inside onMessageReceived rather than being deferred to a
        // background job.
        handleNow();
    }

    private void handleNow() {
        Log.d(Constraints.TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainUsuarioActivity.class);
        // With CLEAR_TOP, if a MainUsuarioActivity is already in the task, the activities above it
        // are closed so the tap returns to it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same channelId is given to the builder and to the channel created below, which ties
        // the notification to that channel on Oreo and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification from the shade once the user taps it.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_menu_manage)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a duplicate, so this can run
            // for every message.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace one still showing from an earlier
        // message instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
