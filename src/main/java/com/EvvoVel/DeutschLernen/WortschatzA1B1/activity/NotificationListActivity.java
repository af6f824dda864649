/*
 * Lists every stored notification, newest first, and deletes them all after a confirmation.
 * reloadNotifications is the only refresh path. It queries the whole notifications table, refills
 * the list the adapter was built on, and shows or hides the delete-all menu item. The first load
 * runs from onCreateOptionsMenu, then again in onResume once the adapter exists, and after each
 * confirmed delete in onDialogResult.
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

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.adapter.NotificationAdapter;
import com.vocab.app.core.data.db.NotificationDatabase;
import com.vocab.app.core.model.notification.NotificationItem;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.ui.NotificationClickListener;
import com.vocab.app.core.util.AdHelper;
import com.vocab.app.core.util.ConfirmDialog;

import java.util.ArrayList;

public class NotificationListActivity extends BaseActivity {

    public Context context;
    public Activity activity;

    public ArrayList<NotificationItem> notifications;
    public RecyclerView recyclerView;
    public NotificationAdapter notificationAdapter;
    public NotificationDatabase notificationDatabase;
    /**
     * Null until onCreateOptionsMenu runs, so reloadNotifications checks it before changing its
     * visibility.
     */
    public MenuItem deleteAllItem;

    /**
     * Only a confirmed "delete_all_not" clears the table and reloads; a declined dialog or any
     * other tag leaves the data and the list as they are.
     */
    @Override
    public void onDialogResult(Boolean action, String tag) {

        if (action) {
            if (tag.equals("delete_all_not")) {
                notificationDatabase.database.delete("notifications", null, null);
                reloadNotifications();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        context = getApplicationContext();
        notifications = new ArrayList<>();

        setContentView(R.layout.activity_notification);

        recyclerView = findViewById(R.id.rv_recycler);
        notificationAdapter = new NotificationAdapter(activity, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(notificationAdapter);

        setupNavigation();
        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.notifications));
        setupToolbar();

        AdHelper.getInstance(context).attachBanner(findViewById(R.id.adsView));

        notificationAdapter.clickListener = new NotificationClickListener(this);
    }

    /**
     * Creates the database helper on first use and queries without a selection, so read and unread
     * rows both appear, ordered by _id descending. For example, rows with ids 4 and 7 are listed
     * as 7, then 4.
     */
    public final void reloadNotifications() {

        resetView();

        if (notificationDatabase == null) {
            notificationDatabase = new NotificationDatabase(context);
        }

        // Cleared before refilling so repeated reloads do not duplicate rows, and refilled in
        // place because the adapter holds this list.
        notifications.clear();
        notifications.addAll(notificationDatabase.readNotifications(notificationDatabase.database.query(
                "notifications",
                new String[]{"_id", "not_title", "not_message", "not_status", "content_url"},
                null,
                null,
                null,
                null,
                "_id DESC")));

        notificationAdapter.notifyDataSetChanged();

        refreshView();

        // With no rows, the empty message shows and the delete-all item is hidden, since there is
        // nothing to delete.
        if (notifications.size() == 0) {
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
     * The first reload runs here so deleteAllItem exists before its visibility is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);
        deleteAllItem = menu.findItem(R.id.menus_delete_all);
        reloadNotifications();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            // Only opens the dialog tagged "delete_all_not"; the table is cleared later in
            // onDialogResult.
            case R.id.menus_delete_all:
                FragmentManager fragmentManager = getSupportFragmentManager();
                ConfirmDialog
                        .newInstance(getString(R.string.notifications), getString(R.string.delete_all_notification), getString(R.string.yes), getString(R.string.no), "delete_all_not")
                        .show(fragmentManager, "dialog_fragment");

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter check keeps this from running before onCreate; after that, each return to the
     * screen reloads from the database.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (notificationAdapter != null) {
            reloadNotifications();
        }
    }
}
