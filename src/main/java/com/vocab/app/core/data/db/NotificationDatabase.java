/*
 * Turns a cursor over the notifications table into NotificationItem objects; the caller builds the
 * query, and this method consumes and closes the cursor. Columns are read by position and must
 * come as _id, not_title, not_message, not_status, content_url, the order the table is created in.
 */
package com.vocab.app.core.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vocab.app.core.model.notification.NotificationItem;

import java.util.ArrayList;

public class NotificationDatabase {

    public SQLiteDatabase database;

    public NotificationDatabase(Context context) {
        database = AppDatabase.getInstance(context).getWritableDatabase();
    }

    public ArrayList<NotificationItem> readNotifications(Cursor cursor) {
        ArrayList<NotificationItem> notifications = new ArrayList<>();
        while (cursor.moveToNext()) {
            notifications.add(new NotificationItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    "read".equals(cursor.getString(3)), cursor.getString(4)));
        }
        cursor.close();
        return notifications;
    }
}
