/*
 * Stateless singleton that starts an activity with a list of strings and a position as extras, and
 * optionally finishes the caller. The extra names "position" and "details" are the ones
 * DetailsActivity reads.
 */
package com.vocab.app.core.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Navigator {

    private static final Navigator instance = new Navigator();

    public static Navigator getInstance() {
        return instance;
    }

    public void open(Activity activity, Class<? extends Activity> target, int position, ArrayList<String> details, boolean finish) {
        activity.startActivity(new Intent(activity, target)
                .putExtra("position", position)
                .putStringArrayListExtra("details", details));
        if (finish) {
            activity.finish();
        }
    }
}
