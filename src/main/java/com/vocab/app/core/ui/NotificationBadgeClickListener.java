/*
 * Opens the notification list when the badge view in MainActivity is clicked, starting it as a
 * normal new activity on top of MainActivity.
 */
package com.vocab.app.core.ui;

import android.content.Intent;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.MainActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationListActivity;

public class NotificationBadgeClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public NotificationBadgeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NotificationListActivity.class));
    }
}
