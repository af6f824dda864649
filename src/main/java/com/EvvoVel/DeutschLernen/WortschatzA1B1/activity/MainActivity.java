/*
 * Home screen that loads the content tree from the bundled asset json/content/contents.json into
 * ContentSection objects for a two-column grid. It also shows an unread-notification badge and
 * handles the rating prompt, the ad-consent request and double-tap exit. onCreate first does the
 * launch-count bookkeeping, then parses the JSON synchronously into the sections list the adapter
 * was built on. The badge is recomputed in onResume and whenever a local "new_notification"
 * broadcast arrives. The receiver is registered in onResume and unregistered in onPause, so
 * broadcasts update the badge only while the screen is in front. Clicks are handled by separate
 * listener classes that each get this activity.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.vocab.app.core.adapter.MainAdapter;
import com.vocab.app.core.data.db.AppDatabase;
import com.vocab.app.core.model.content.ContentItem;
import com.vocab.app.core.model.content.ContentSection;
import com.vocab.app.core.model.notification.NotificationItem;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.ui.ConsentCallback;
import com.vocab.app.core.ui.NotificationBadgeClickListener;
import com.vocab.app.core.ui.SearchClickListener;
import com.vocab.app.core.ui.SectionClickListener;
import com.vocab.app.core.util.AdHelper;
import com.vocab.app.core.util.RatingDialog;
import com.vocab.app.core.util.Toaster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    public Context context;
    public Activity activity;

    /**
     * Filled in place by the JSON parsing in onCreate; the adapter was built on this same list and
     * is notified afterwards.
     */
    public ArrayList<ContentSection> sections;
    public RecyclerView recyclerView;
    public MainAdapter mainAdapter = null;
    public ImageButton searchButton;
    public ConsentForm consentForm;
    public RelativeLayout notificationLayout;

    /**
     * Keeps its timestamp in the shared Toaster.lastBackPressTime. For example, a first press at
     * 10000 ms shows the hint and stores 10000. A press at 11500 passes 10000 + 2500 > 11500 and
     * finishes. A press at 13000 would instead show the hint again.
     */
    @Override
    public void onBackPressed() {

        // a second tap within 2.5 seconds closes the app
        if (Toaster.lastBackPressTime + 2500L > System.currentTimeMillis()) {
            activity.finish();
        } else {
            Toaster.show(activity.getApplicationContext(), activity.getResources().getString(R.string.tapAgain));
        }
        // Updated after both branches, so every press starts a new window.
        Toaster.lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // The rating bookkeeping lives in RatingDialog's preferences. LAST_PROMPT is seeded with
        // the current time on the first launch, so the wait counts from then. LAUNCHES goes up on
        // each launch unless DISABLED is true.
        SharedPreferences preferences = RatingDialog.getPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        long currentTime = System.currentTimeMillis();
        long lastPrompt = preferences.getLong("LAST_PROMPT", 0L);
        if (lastPrompt == 0L) {
            editor.putLong("LAST_PROMPT", currentTime);
            lastPrompt = currentTime;
        }
        // For example, with LAUNCHES stored as 10, this launch makes 11. If LAST_PROMPT is more
        // than 259200000 ms old, the dialog shows.
        boolean timeToRate = false;
        if (!preferences.getBoolean("DISABLED", false)) {
            int launches = preferences.getInt("LAUNCHES", 0) + 1;
            // ask for a rating after more than 10 launches and 3 days since the last prompt
            timeToRate = launches > 10 && currentTime > lastPrompt + 259200000L;
            editor.putInt("LAUNCHES", launches);
        }
        if (timeToRate) {
            // These puts override the count and time set above on the same editor before one
            // commit, so the counter restarts at 0 from now; commit writes synchronously.
            editor.putInt("LAUNCHES", 0).putLong("LAST_PROMPT", System.currentTimeMillis()).commit();
            RatingDialog dialog = new RatingDialog();
            dialog.show(fm, null);
        } else {
            // Stores the incremented count and, on the first launch, the seeded LAST_PROMPT.
            editor.commit();
        }

        activity = this;
        context = getApplicationContext();
        sections = new ArrayList<>();

        setContentView(R.layout.activity_main);

        notificationLayout = findViewById(R.id.notificationView);
        searchButton = findViewById(R.id.imgBtnSearch);
        recyclerView = findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        mainAdapter = new MainAdapter(context, activity, sections);
        recyclerView.setAdapter(mainAdapter);

        setHomeButtonEnabled(false);
        setupLayout();
        setupNavigation();

        String[] publisherIds = {"pub-0000000000000000"};
        // The consent-status result is handled by ConsentCallback, which gets this activity.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentCallback(this));

        resetView();
        // Lines are joined without line breaks, which leaves the JSON unchanged because line
        // breaks can only appear there as whitespace between tokens.
        BufferedReader reader = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets()
                    .open("json/content/contents.json")));

            String mLine;
            while ((mLine = reader.readLine()) != null) {
                stringBuffer.append(mLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String jsonString = stringBuffer.toString();
        try {

            // Expected shape is a top-level "items" array of sections, each with a "title" and a
            // "content" array; each content entry has "tag_lins" and a "details" array whose
            // elements are turned into strings. For example,
            // {"items":[{"title":"A","content":[{"tag_lins":"x","details":["d1","d2"]}]}]} gives
            // one section A holding one item x with two details. A JSONException stops parsing,
            // and the sections completed before it are kept.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("items");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject mainObject = jsonArray.getJSONObject(i);
                String title = mainObject.getString("title");
                ArrayList<ContentItem> items = new ArrayList<>();

                JSONArray subArray = mainObject.getJSONArray("content");
                for (int j = 0; j < subArray.length(); j++) {
                    JSONObject subObject = subArray.getJSONObject(j);
                    String subTitle = subObject.getString("tag_lins");
                    ArrayList<String> details = new ArrayList<>();
                    JSONArray textArray = subObject.getJSONArray("details");
                    for (int k = 0; k < textArray.length(); k++) {
                        details.add(textArray.get(k).toString());
                    }

                    items.add(new ContentItem(subTitle, details));
                }

                sections.add(new ContentSection(title, items));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The grid only shows the parsed sections after this notification, since they were added
        // to the adapter's list without per-item updates.
        refreshView();
        mainAdapter.notifyDataSetChanged();

        AdHelper.getInstance(context).attachBanner(findViewById(R.id.adsView));

        notificationLayout.setOnClickListener(new NotificationBadgeClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        mainAdapter.clickListener = new SectionClickListener(this);
    }

    /**
     * Only receives while registered between onResume and onPause.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };

    /**
     * Queries rows whose not_status is "unread", newest first, turns them into NotificationItem
     * objects and puts their count on the badge. The badge is hidden first and only made visible
     * when at least one row comes back. For example, three unread rows show "3", and zero rows
     * leave the badge hidden.
     */
    public void updateNotificationCount() {
        SQLiteDatabase database = AppDatabase.getInstance(context).getWritableDatabase();
        TextView countTextView = findViewById(R.id.notificationCount);

        countTextView.setVisibility(View.INVISIBLE);

        Cursor unreadCursor = database.query(
                "notifications",
                new String[]{"_id", "not_title", "not_message", "not_status", "content_url"},
                "not_status=?",
                new String[]{"unread"},
                null,
                null,
                "_id DESC");

        ArrayList<NotificationItem> unreadNotifications = new ArrayList<>();

        if (unreadCursor != null) {
            if (unreadCursor.moveToFirst()) {
                do {
                    int id = unreadCursor.getInt(unreadCursor.getColumnIndexOrThrow("_id"));
                    String title = unreadCursor.getString(unreadCursor.getColumnIndexOrThrow("not_title"));
                    String message = unreadCursor.getString(unreadCursor.getColumnIndexOrThrow("not_message"));
                    String status = unreadCursor.getString(unreadCursor.getColumnIndexOrThrow("not_status"));
                    String url = unreadCursor.getString(unreadCursor.getColumnIndexOrThrow("content_url"));
                    // The query returns only rows with status "unread", so read is false for every
                    // item built here.
                    boolean read = status.equals("read");

                    unreadNotifications.add(new NotificationItem(id, title, message, read, url));
                } while (unreadCursor.moveToNext());
            }
            unreadCursor.close();
        }

        if (!unreadNotifications.isEmpty()) {
            int unreadCount = unreadNotifications.size();

            if (unreadCount > 0) {
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(String.valueOf(unreadCount));
            } else {
                countTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Pairs with the registration in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    /**
     * Registers the receiver and then recounts at once, because broadcasts sent while paused were
     * not received. It also asks AdHelper to show with this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("new_notification");
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, intentFilter);

        updateNotificationCount();
        AdHelper.getInstance(context).show(activity);
    }
}
