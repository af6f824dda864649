/*
 * Shows one entry from a list of strings passed in the launching intent, lets the user step
 * backward and forward through that list, and toggles whether the shown entry is stored in the
 * favorite table. onCreate reads the list and the start index, opens the shared database, wires
 * the three buttons and draws the first entry. Each click changes either the position or the table
 * and then calls showEntry again, which redraws the text, the enabled state of each button and the
 * favorite label. Favorite state is never cached; isFavorite queries the table each time it is
 * needed.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.data.db.FavoriteDatabase;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.util.AdHelper;

import java.util.ArrayList;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    public ArrayList<String> details;
    public int position;
    public TextView detailsView;
    public Button previousButton, nextButton, favoriteButton;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        details = getIntent().getStringArrayListExtra("details");
        // The position defaults to 0 when the intent carries no index.
        position = getIntent().getIntExtra("position", 0);
        // The handle comes from the shared AppDatabase helper, so favorites written here are the
        // same rows FavoriteDatabase.getFavorites reads.
        database = new FavoriteDatabase(this).database;

        setContentView(R.layout.activity_details);

        setHomeButtonEnabled(true);
        setupToolbar();

        detailsView = findViewById(R.id.details);
        previousButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);
        favoriteButton = findViewById(R.id.btn_favorite);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        // showEntry touches all four views, so it has to run after the lookups above.
        showEntry();

        AdHelper.getInstance(this).attachBanner(findViewById(R.id.adsView));
    }

    @Override
    public void onClick(View v) {
        // Previous and next can only be clicked while enabled, and showEntry disables them at the
        // ends, which keeps position inside 0..size-1. Any other clicked view is treated as the
        // favorite button.
        if (v == previousButton) {
            position--;
        } else if (v == nextButton) {
            position++;
        } else if (isFavorite()) {
            // Rows are matched by the full entry text, so this removes every row holding that
            // text.
            database.delete("favorite", "post_details=?", new String[]{details.get(position)});
        } else {
            ContentValues values = new ContentValues();
            values.put("post_details", details.get(position));
            database.insert("favorite", null, values);
        }
        showEntry();
    }

    public boolean isFavorite() {
        // Counts rows whose post_details equals the current entry; any count above zero means it
        // is a favorite.
        return DatabaseUtils.queryNumEntries(database, "favorite", "post_details=?", new String[]{details.get(position)}) > 0;
    }

    public void showEntry() {
        detailsView.setText(details.get(position));
        previousButton.setEnabled(position > 0);
        // Example: with 3 entries at position 2, next is disabled because 2 < 2 is false; at
        // position 0, previous is disabled.
        nextButton.setEnabled(position < details.size() - 1);
        favoriteButton.setText(isFavorite() ? R.string.fav_remove : R.string.fav_add);
    }
}
