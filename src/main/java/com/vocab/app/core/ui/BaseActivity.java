/*
 * Shared activity base that provides the toolbar, an optional navigation drawer, drawer-menu
 * routing, the home-arrow back action, and helpers that switch progress and empty views.
 * Subclasses set the home button and title, then call setupToolbar; setupNavigation wraps the
 * content already set by setContentView in a DrawerLayout. Both paths end in linkDrawer, which
 * acts only when the drawer and toolbar both exist and the home arrow is off, so the drawer icon
 * appears whichever of the two runs last.
 */
package com.vocab.app.core.ui;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.FavoriteListActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.MainActivity;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.NotificationListActivity;

/**
 * The home button and title are kept until setupToolbar applies them.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null until setupNavigation runs; onNavigationItemSelected closes it.
     */
    public DrawerLayout drawer;
    private Toolbar toolbar;
    private boolean homeButtonEnabled;
    private String toolbarTitle;

    /**
     * Empty default; ConfirmDialog calls it with the chosen button and the dialog's tag.
     */
    public void onDialogResult(Boolean action, String tag) {
    }

    public void setHomeButtonEnabled(boolean enabled) {
        homeButtonEnabled = enabled;
    }

    public void setToolbarTitle(String title) {
        toolbarTitle = title;
    }

    /**
     * Must run after setContentView, since it looks up R.id.toolbar in the inflated layout.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeButtonEnabled);
        if (toolbarTitle != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }
        linkDrawer();
    }

    public void setupLayout() {
        setupToolbar();
    }

    public void setupNavigation() {
        ViewGroup content = findViewById(android.R.id.content);
        // The first child of the content frame is the layout set by setContentView, so this has to
        // run after it.
        View screen = content.getChildAt(0);
        // The view is detached first because a view can have only one parent before it is added to
        // the drawer.
        content.removeView(screen);
        drawer = new DrawerLayout(this);
        drawer.addView(screen);
        NavigationView navigationView = new NavigationView(this);
        navigationView.inflateMenu(R.menu.menu_navigation);
        navigationView.setNavigationItemSelectedListener(this);
        // Added second with START gravity, so DrawerLayout treats it as the sliding drawer over
        // the screen.
        drawer.addView(navigationView, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        content.addView(drawer);
        linkDrawer();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Ids other than favorite and notifications all lead to MainActivity.
        Class<?> target = id == R.id.nav_favorite ? FavoriteListActivity.class
                : id == R.id.nav_notifications ? NotificationListActivity.class : MainActivity.class;
        drawer.closeDrawers();
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the stack and
        // removes the screens above it rather than stacking a duplicate.
        startActivity(new Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return true;
    }

    private void linkDrawer() {
        // With the home arrow on, the up icon stays and no drawer opener is set.
        if (drawer != null && toolbar != null && !homeButtonEnabled) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(Gravity.START);
                }
            });
        }
    }

    public void resetView() {
        // These helpers need the current layout to contain both emptyView and progressBar.
        show(R.id.emptyView, false);
        show(R.id.progressBar, true);
    }

    public void refreshView() {
        show(R.id.progressBar, false);
    }

    public void showEmptyMessage() {
        show(R.id.emptyView, true);
    }

    private void show(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this activity, returning to whatever started it rather than to
            // a fixed parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
