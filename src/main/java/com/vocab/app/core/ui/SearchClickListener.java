/*
 * Serves as both the search button handler and the dialog's positive-button handler: the button
 * click opens a dialog with a fresh text field, and the dialog button runs the search. The search
 * scans every entry of every item in every section of MainActivity, case-insensitively by
 * substring, and opens DetailsListActivity with a ContentItem titled with the query holding the
 * matches. An empty query or no match shows a toast instead.
 */
package com.vocab.app.core.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.DetailsListActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.MainActivity;
import com.vocab.app.core.model.content.ContentItem;
import com.vocab.app.core.model.content.ContentSection;
import com.vocab.app.core.util.Toaster;

import java.util.ArrayList;

public class SearchClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    private final MainActivity activity;
    private EditText input;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new field each time clears the previous input; it is kept in a field so the dialog
        // callback can read it.
        input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle(R.string.search).setView(input)
                .setPositiveButton(R.string.search, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming makes input of only spaces count as empty.
        String word = input.getText().toString().trim();
        if (word.isEmpty()) {
            Toaster.show(activity, activity.getString(R.string.search_empty));
            return;
        }
        ArrayList<String> found = new ArrayList<>();
        for (ContentSection section : activity.sections) {
            for (ContentItem item : section.items) {
                for (String entry : item.details) {
                    // Example: the query "haus" matches "das Haus" because both sides are
                    // lowercased. Matches keep section, item, entry order, and an entry present in
                    // two items is added twice.
                    if (entry.toLowerCase().contains(word.toLowerCase())) {
                        found.add(entry);
                    }
                }
            }
        }
        if (found.isEmpty()) {
            Toaster.show(activity, activity.getString(R.string.search_none));
        } else {
            // The query becomes the toolbar title of the result list.
            activity.startActivity(new Intent(activity, DetailsListActivity.class)
                    .putExtra("item", new ContentItem(word, found)));
        }
    }
}
