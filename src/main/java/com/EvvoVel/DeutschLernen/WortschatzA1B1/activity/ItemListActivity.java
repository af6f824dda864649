/*
 * Shows the entries of one content section in a three-column grid, titled with the section's
 * title. The section arrives as the "item" Parcelable extra. Tapping an entry opens
 * DetailsListActivity when the entry has more than five details, and otherwise opens
 * DetailsActivity directly over its details. The adapter and the click handler share subItems, so
 * a tapped position indexes the same entry the grid shows.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.adapter.ItemAdapter;
import com.vocab.app.core.listener.OnItemClickListener;
import com.vocab.app.core.model.content.ContentItem;
import com.vocab.app.core.model.content.ContentSection;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.util.AdHelper;
import com.vocab.app.core.util.Navigator;

import java.util.ArrayList;

public class ItemListActivity extends BaseActivity {

    public Activity activity;
    public Context context;

    /**
     * Read from the launching intent; its items list becomes subItems and its title becomes the
     * toolbar title.
     */
    public ContentSection selectedItem;
    public ArrayList<ContentItem> subItems;

    public RecyclerView recyclerView;
    public ItemAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        context = getApplicationContext();

        Intent intent = getIntent();

        if (intent != null) {
            selectedItem = intent.getParcelableExtra("item");
            subItems = selectedItem.items;
        }

        setContentView(R.layout.activity_item_list);

        recyclerView = findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));

        setupNavigation();
        setHomeButtonEnabled(true);
        setToolbarTitle(selectedItem.getTitle());
        setupToolbar();

        resetView();

        adapter = new ItemAdapter(context, activity, subItems);
        recyclerView.setAdapter(adapter);

        refreshView();

        AdHelper.getInstance(context).load();
        AdHelper.getInstance(context).attachBanner(findViewById(R.id.adsView));

        setupClickListener();
    }

    /**
     * The test is strictly greater than five. An entry with six details goes to
     * DetailsListActivity, while one with exactly five goes straight to DetailsActivity.
     */
    public void setupClickListener() {
        adapter.clickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ContentItem item = subItems.get(position);
                // larger groups open as a list, smaller ones go straight to the details
                if (item.details.size() > 5) {
                    Intent intent = new Intent(activity, DetailsListActivity.class);
                    // The whole ContentItem is passed under the "item" key, the same key this
                    // activity reads its own section from.
                    intent.putExtra("item", item);
                    activity.startActivity(intent);
                } else {
                    // The details open at the group's first entry.
                    Navigator.getInstance().open(activity, DetailsActivity.class, 0, item.details, false);
                }
            }
        };
    }

    /**
     * Only the toolbar home button is handled here, and it closes the screen; every other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
