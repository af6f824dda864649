/*
 * Reads favorites from the shared database and returns each stored entry text as a FavoriteItem,
 * in the order they were added. The public database field is the same writable handle that callers
 * use directly for inserts and deletes.
 */
package com.vocab.app.core.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vocab.app.core.model.favorite.FavoriteItem;

import java.util.ArrayList;

public class FavoriteDatabase {

    public SQLiteDatabase database;

    public FavoriteDatabase(Context context) {
        database = AppDatabase.getInstance(context).getWritableDatabase();
    }

    public ArrayList<FavoriteItem> getFavorites() {
        ArrayList<FavoriteItem> favorites = new ArrayList<>();
        // Sorting by the autoincrement _id gives the order the favorites were inserted.
        Cursor cursor = database.query("favorite", new String[]{"post_details"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            favorites.add(new FavoriteItem(cursor.getString(0)));
        }
        // The cursor is closed once the loop has read every row.
        cursor.close();
        return favorites;
    }
}
