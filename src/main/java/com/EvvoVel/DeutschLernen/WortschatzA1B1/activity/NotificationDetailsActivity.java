/*
 * Shows one notification whose title, message and url come from the launching intent's extras. The
 * read button is enabled only when a non-empty url came with it. When the screen was opened with
 * "from_push" true, leaving by back or by the toolbar home button first starts MainActivity in a
 * fresh task, so the user lands on the home screen; otherwise the screen just finishes.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.ui.ReadButtonListener;
import com.vocab.app.core.util.AdHelper;

public class NotificationDetailsActivity extends BaseActivity {


    public Activity activity;
    public Context context;

    public String title, message, url;
    public TextView titleView, messageView;
    /**
     * Stays false when the intent has no "from_push" extra.
     */
    public boolean fromPush = false;
    public Button readButton;

    @Override
    public void onBackPressed() {
        if (fromPush) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes
            // its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        context = getApplicationContext();

        // Needs extras to be present. A missing title, message or url comes back null, and a null
        // url disables the read button.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        message = bundle.getString("message");
        url = bundle.getString("url");
        fromPush = bundle.getBoolean("from_push", false);

        setContentView(R.layout.activity_notification_details);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        readButton = findViewById(R.id.btn_read);

        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.notifications));
        setupToolbar();

        titleView.setText(title);
        messageView.setText(message);

        readButton.setEnabled(url != null && !url.isEmpty());
        AdHelper.getInstance(context).attachBanner(findViewById(R.id.adsView));

        readButton.setOnClickListener(new ReadButtonListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button behaves the same as onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (fromPush) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
