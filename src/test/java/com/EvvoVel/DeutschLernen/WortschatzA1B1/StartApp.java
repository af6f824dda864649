/*
 * Launches the app's launcher activity under Robolectric and prints what its home screen shows:
 * the title, each laid-out row of the rvContent list and, only when visible, the unread badge; it
 * asserts nothing.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1;

import android.app.Activity;
import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; a package with none gives null
        // here, and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        System.out.println(home.getTitle());
        RecyclerView grid = home.findViewById(R.id.rvContent);
        // getChildCount counts only rows currently laid out, not every adapter item, and each row
        // is cast as a TextView itself.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i)).getText());
        }
        TextView badge = home.findViewById(R.id.notificationCount);
        if (badge.getVisibility() == View.VISIBLE) {
            System.out.println("Unread: " + badge.getText());
        }
    }
}
