/*
 * Single SQLite helper for app.db at schema version 1, creating the notifications and favorite
 * tables that the push service, the favorite and notification wrappers and the screens all share.
 * getInstance is synchronized and keeps only the application context, so every caller gets the
 * same helper and no activity is held.
 */
package com.vocab.app.core.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // NotificationDatabase reads these columns by index 0 to 4, so their order here matters.
        db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, not_title TEXT, "
                + "not_message TEXT, not_status TEXT, content_url TEXT)");
        // post_details has no unique constraint; DetailsActivity checks for an existing row before
        // inserting.
        db.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, post_details TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
