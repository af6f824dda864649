/*
 * Opens ItemListActivity for the tapped section of MainActivity, passing the whole ContentSection
 * as the parcelable "item" extra. The position indexes activity.sections, so the adapter must show
 * that same list in the same order.
 */
package com.vocab.app.core.ui;

import android.content.Intent;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.ItemListActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.MainActivity;
import com.vocab.app.core.listener.OnItemClickListener;

public class SectionClickListener implements OnItemClickListener {

    private final MainActivity activity;

    public SectionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        activity.startActivity(new Intent(activity, ItemListActivity.class)
                .putExtra("item", activity.sections.get(position)));
    }
}
