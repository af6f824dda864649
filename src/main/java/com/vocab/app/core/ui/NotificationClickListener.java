/*
 * Handles a tap on a notification row by marking that row read in the database and opening its
 * details screen with title, message and url. The position indexes activity.notifications, so that
 * list must be in the adapter's order. The in-memory item's read flag is not changed here, so the
 * row stays bold until the list is reloaded.
 */
package com.vocab.app.core.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationDetailsActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationListActivity;
import com.vocab.app.core.listener.OnItemClickListener;
import com.vocab.app.core.model.notification.NotificationItem;

public class NotificationClickListener implements OnItemClickListener {

    private final NotificationListActivity activity;

    public NotificationClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        NotificationItem item = activity.notifications.get(position);
        ContentValues values = new ContentValues();
        values.put("not_status", "read");
        // Matching on _id updates only the tapped row.
        activity.notificationDatabase.database.update("notifications", values, "_id=?",
                new String[]{String.valueOf(item.id)});
        // No from_push extra is set here, unlike the launch from a push notification.
        activity.startActivity(new Intent(activity, NotificationDetailsActivity.class)
                .putExtra("title", item.title)
                .putExtra("message", item.message)
                .putExtra("url", item.url));
    }
}
