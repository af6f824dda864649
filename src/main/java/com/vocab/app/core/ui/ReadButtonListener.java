/*
 * Opens the current notification's url in an app that handles ACTION_VIEW for it, reading
 * activity.url at click time so it follows whatever the screen currently holds.
 */
package com.vocab.app.core.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationDetailsActivity;

public class ReadButtonListener implements View.OnClickListener {

    private final NotificationDetailsActivity activity;

    public ReadButtonListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
    }
}
