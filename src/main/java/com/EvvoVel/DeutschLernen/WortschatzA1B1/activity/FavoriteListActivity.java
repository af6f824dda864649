/*
 * Shows the saved favorites in a vertical list, opens a tapped favorite in DetailsActivity, and
 * deletes one or all favorites after a confirmation dialog. reloadFavorites is the only refresh
 * path. It reads every favorite from the database, rebuilds items and the parallel postDetails
 * list the adapter was built on, and shows or hides the delete-all menu item. Deletions happen
 * only in onDialogResult, which each confirm dialog reaches through the tag it was created with,
 * and every delete is followed by a reload. The first load runs from onCreateOptionsMenu once the
 * menu item exists, and onResume reloads again once the adapter is set up.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.adapter.FavoriteAdapter;
import com.vocab.app.core.data.db.FavoriteDatabase;
import com.vocab.app.core.listener.OnItemClickListener;
import com.vocab.app.core.model.favorite.FavoriteItem;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.util.AdHelper;
import com.vocab.app.core.util.ConfirmDialog;
import com.vocab.app.core.util.Navigator;

import java.util.ArrayList;

public class FavoriteListActivity extends BaseActivity {
    /**
     * Null until onCreateOptionsMenu runs, which is why reloadFavorites checks it before changing
     * its visibility.
     */
    public MenuItem deleteAllItem;
    public Activity activity;
    public Context context;

    /**
     * Holds the postDetails value of each entry in items at the same index; the adapter and
     * DetailsActivity get this list, and the single-row delete uses it as the row's key.
     */
    public ArrayList<String> postDetails;
    public ArrayList<FavoriteItem> items;

    public RecyclerView recyclerView;
    public FavoriteAdapter adapter = null;
    public FavoriteDatabase favoriteDatabase;
    /**
     * Set on every row tap before the delete dialog opens, so onDialogResult can tell which entry
     * the confirmation was for.
     */
    public int selectedPosition;

    /**
     * Gets the confirm dialog's answer; when action is false the user declined and nothing
     * changes. The tag picks what to delete: "delete_all_fav" empties the favorite table,
     * "delete_each_fav" removes the selected entry, and any other tag returns without reloading.
     */
    @Override
    public void onDialogResult(Boolean action, String tag) {

        if (action) {
            switch (tag) {
                case "delete_all_fav":
                    favoriteDatabase.database.delete("favorite", null, null);
                    break;
                case "delete_each_fav":
                    // Matching on the post_details value rather than a row id removes every row
                    // that holds that value, so duplicates of one favorite go together.
                    favoriteDatabase.database.delete("favorite", "post_details=?", new String[]{postDetails.get(selectedPosition)});
                    break;
                default:
                    // Returning here skips the reload for tags that belong to other dialogs.
                    return;
            }

            reloadFavorites();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        context = getApplicationContext();

        // reloadFavorites refills these same list objects in place and never assigns new ones, so
        // they stay the lists that were passed to the adapter.
        items = new ArrayList<>();
        postDetails = new ArrayList<>();

        setContentView(R.layout.activity_favorite_list);

        recyclerView = findViewById(R.id.rvFavorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new FavoriteAdapter(context, activity, postDetails);
        recyclerView.setAdapter(adapter);

        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.site_menu_fav));
        setupToolbar();
        setupNavigation();

        AdHelper.getInstance(context).load();
        AdHelper.getInstance(context).attachBanner(findViewById(R.id.adsView));

        // Has to come after the adapter is created, because the listener is stored on the adapter.
        setupClickListener();
    }

    /**
     * Routes row taps by the id of the tapped view. The container opens DetailsActivity with the
     * tapped position and the whole postDetails list. The delete button asks for confirmation with
     * the "delete_each_fav" tag that onDialogResult matches. Taps on other views only record the
     * position.
     */
    public void setupClickListener() {

        adapter.clickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectedPosition = position;

                FavoriteItem item = items.get(position);

                switch (view.getId()) {

                    case R.id.lyt_container:
                        Navigator.getInstance().open(activity, DetailsActivity.class, position, postDetails, false);
                        break;

                    case R.id.btn_delete:
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        ConfirmDialog
                                .newInstance(getString(R.string.site_menu_fav), getString(R.string.delete_fav_item), getString(R.string.yes), getString(R.string.no), "delete_each_fav")
                                .show(fragmentManager, "dialog_fragment");
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Creates the database helper on first use, then rebuilds both lists from getFavorites. For
     * example, three stored favorites give items of size 3 and postDetails holding their three
     * values in the same order. With none stored, the empty message shows and the delete-all item
     * is hidden.
     */
    public void reloadFavorites() {

        resetView();

        if (favoriteDatabase == null) {
            favoriteDatabase = new FavoriteDatabase(context);
        }

        // Clearing before refilling keeps repeated reloads (menu creation, resume, every delete)
        // from piling up duplicate rows.
        items.clear();
        postDetails.clear();

        items.addAll(favoriteDatabase.getFavorites());

        for (int i = 0; i < items.size(); i++) {
            postDetails.add(items.get(i).postDetails);
        }

        adapter.notifyDataSetChanged();

        refreshView();

        if (items.size() == 0) {
            showEmptyMessage();
            if (deleteAllItem != null) {
                deleteAllItem.setVisible(false);
            }
        } else {
            if (deleteAllItem != null) {
                deleteAllItem.setVisible(true);
            }
        }
    }

    /**
     * The first reload runs here rather than in onCreate, so that deleteAllItem already exists
     * when its visibility is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);
        deleteAllItem = menu.findItem(R.id.menus_delete_all);
        reloadFavorites();
        return true;
    }

    /**
     * Delete-all only opens the dialog tagged "delete_all_fav"; the table is cleared later in
     * onDialogResult. That case breaks out to the superclass call instead of returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menus_delete_all:
                FragmentManager fragmentManager = getSupportFragmentManager();
                ConfirmDialog
                        .newInstance(getString(R.string.site_menu_fav), getString(R.string.delete_all_fav_item), getString(R.string.yes), getString(R.string.no), "delete_all_fav")
                        .show(fragmentManager, "dialog_fragment");

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter check keeps this from running before onCreate has built the list; after that,
     * each return to the screen reloads from the database.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            reloadFavorites();
        }
    }
}
