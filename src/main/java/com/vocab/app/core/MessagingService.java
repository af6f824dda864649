/*
 * Handles a push message by storing it as an unread row in the notifications table, telling any
 * listener through a local broadcast, and posting a system notification that opens
 * NotificationDetailsActivity. The row id returned by the insert becomes both the notification id
 * and the PendingIntent request code, so separate messages do not replace each other's
 * notification or intent. Title, message and url come from the message's data map.
 */
package com.vocab.app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vocab.app.core.data.db.AppDatabase;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Map.get gives null for an absent key, so missing fields are stored as NULL columns and
        // passed on as null extras.
        String title = data.get("title"), message = data.get("message"), url = data.get("url");
        ContentValues values = new ContentValues();
        values.put("not_title", title);
        values.put("not_message", message);
        values.put("not_status", "unread");
        values.put("content_url", url);
        // The long row id from insert is narrowed to int here.
        int id = (int) AppDatabase.getInstance(this).getWritableDatabase().insert("notifications", null, values);
        // The broadcast is sent after the insert, so a receiver that reloads the table on
        // "new_notification" already sees the new row.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("new_notification"));

        // from_push marks a launch from this notification; FLAG_ACTIVITY_NEW_TASK is needed
        // because a service has no task of its own to start an activity in.
        Intent intent = new Intent(this, NotificationDetailsActivity.class)
                .putExtra("title", title)
                .putExtra("message", message)
                .putExtra("url", url)
                .putExtra("from_push", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; recreating the "push" channel on every
        // message does not add a second channel with the same id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.notifications),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setAutoCancel removes the notification once tapped, and FLAG_IMMUTABLE keeps the
        // intent's extras fixed.
        manager.notify(id, new NotificationCompat.Builder(this, "push")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
