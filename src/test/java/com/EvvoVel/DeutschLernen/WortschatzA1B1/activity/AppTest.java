/*
 * Runs the app end to end under Robolectric, driving screens by clicks and checking texts,
 * intents, dialogs, toasts and stored data. Screens are chained the way the app chains them:
 * start() creates and resumes an activity from an intent, and next() takes the intent that the
 * previous screen launched, which is then fed to the next start(). After a click that posts work,
 * idle() drains the main looper so that dialogs and list updates exist before they are read.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.google.android.gms.ads.AdView;
import com.vocab.app.core.MessagingService;
import com.vocab.app.core.data.db.FavoriteDatabase;
import com.vocab.app.core.model.content.ContentItem;
import com.vocab.app.core.util.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Robolectric removes the returned intent from its queue, so each started activity is read
     * once, and null means nothing new was started.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The position must be a row already laid out, or the holder is null and this throws; id 0
     * clicks the whole row, any other id clicks that child view.
     */
    static void tap(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /**
     * Idles first so that a DialogFragment shown by the last click is committed, then takes the
     * first fragment as the dialog, so it must be the only fragment; the second idle runs what the
     * button triggers.
     */
    static void answer(FragmentActivity activity, int button) {
        idle();
        var dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void homeShowsSectionsAsksConsentOnceSearchesAndClosesOnASecondBack() {
        var home = start(MainActivity.class, null);
        assertEquals("B1 Gesundheit", ((TextView) home.recyclerView.getChildAt(2)).getText());
        assertTrue(((AdView) home.findViewById(R.id.adsView)).isLoading());
        // Item 1 picks non-personalised ads on the consent list; the stored choice is why the
        // second launch below shows no dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Clearing the latest dialog makes the null check below test only the second launch.
        ShadowAlertDialog.reset();
        start(MainActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        search(home, "HAUS");
        // The query matches regardless of case and inside longer words, giving both entries in one
        // item.
        ContentItem found = next(home).getParcelableExtra("item");
        assertEquals("[das Haus - the house, das Krankenhaus - the hospital]", found.details.toString());
        search(home, " ");
        assertEquals(home.getString(R.string.search_empty), getTextOfLatestToast());
        // The blank search shows a toast and starts nothing; the intent from the first search was
        // already taken above.
        assertNull(next(home));
        // The static timestamp outlives any activity, so it is zeroed to make the next back press
        // count as a first one: that press only shows a toast, and the second one finishes.
        Toaster.lastBackPressTime = 0;
        home.onBackPressed();
        assertEquals(home.getString(R.string.tapAgain), getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratingAsksAfterTenLaunchesAndThreeDaysUntilRefused() {
        var preferences = RatingDialog.getPreferences(context);
        // commit() writes synchronously, so the activity sees ten launches and a last prompt value
        // of 1 as soon as it starts, values the test expects to bring up the rating dialog.
        preferences.edit().putInt("LAUNCHES", 10).putLong("LAST_PROMPT", 1).commit();
        answer(start(MainActivity.class, null), BUTTON_NEGATIVE);
        // Refusing turns the prompt off for good.
        assertTrue(preferences.getBoolean("DISABLED", false));
    }

    static void search(MainActivity home, String word) {
        home.searchButton.performClick();
        // The latest dialog is the search dialog; its custom frame holds the text field as its
        // first child.
        var dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(word);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void sectionOpensGroupsWhoseEntriesAreSteppedAndSaved() {
        var home = start(MainActivity.class, null);
        // Section 0 leads to a list of groups, group 0 to a list of entries, and entry 3 to its
        // details.
        tap(home.recyclerView, 0, 0);
        var groups = start(ItemListActivity.class, next(home));
        tap(groups.recyclerView, 0, 0);
        var entries = start(DetailsListActivity.class, next(groups));
        tap((RecyclerView) entries.findViewById(R.id.rvContent), 3, 0);
        assertEquals("der Bruder - the brother", start(DetailsActivity.class, next(entries)).detailsView.getText());

        // Group 2 opens details directly from the groups list, with no entry list in between.
        tap(groups.recyclerView, 2, 0);
        var details = start(DetailsActivity.class, next(groups));
        assertFalse(details.previousButton.isEnabled());
        details.nextButton.performClick();
        details.nextButton.performClick();
        // Previous starts disabled and next is disabled after two steps, so this group holds three
        // entries, shown from the first.
        assertFalse(details.nextButton.isEnabled());
        // Favourite toggles: the first press saves the text of the shown entry, and the second
        // press removes it again.
        details.favoriteButton.performClick();
        assertEquals("die Milch - the milk", new FavoriteDatabase(context).getFavorites().get(0).postDetails);
        details.favoriteButton.performClick();
        assertTrue(new FavoriteDatabase(context).getFavorites().isEmpty());
    }

    @Test
    public void drawerLeadsToFavouritesWhichOpenAndAreDeletedOnlyWhenConfirmed() {
        // Both favourites are inserted straight into the table before launch; the deletes below
        // expect eins in row 0 and zwei in row 1.
        new FavoriteDatabase(context).database.execSQL("INSERT INTO favorite (post_details) VALUES (?), (?)",
                new Object[]{"eins", "zwei"});
        var home = start(MainActivity.class, null);
        ((Toolbar) home.findViewById(R.id.toolbar)).getChildAt(3).performClick();
        // Toolbar child 3 is clicked to open the drawer; a second of looper time plus
        // computeScroll lets the slide settle before isDrawerOpen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.drawer.computeScroll();
        idle();
        assertTrue(home.drawer.isDrawerOpen(Gravity.START));
        ((NavigationView) home.drawer.getChildAt(1)).getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        var favorites = start(FavoriteListActivity.class, next(home));
        tap(favorites.recyclerView, 1, R.id.lyt_container);
        // Tapping the container of row 1 passes its position; the default of 9 would show that the
        // extra was missing.
        assertEquals(1, next(favorites).getIntExtra("position", 9));
        tap(favorites.recyclerView, 0, R.id.btn_delete);
        // Cancelling keeps both rows; confirming afterwards removes row 0, eins.
        answer(favorites, BUTTON_NEGATIVE);
        assertEquals(2, favorites.items.size());
        tap(favorites.recyclerView, 0, R.id.btn_delete);
        answer(favorites, BUTTON_POSITIVE);
        assertEquals("[zwei]", favorites.postDetails.toString());
        // Delete-all also asks first; once it is confirmed, the empty view shows and the menu item
        // hides.
        shadowOf(favorites).clickMenuItem(R.id.menus_delete_all);
        answer(favorites, BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.emptyView).getVisibility());
        assertFalse(favorites.deleteAllItem.isVisible());
    }

    @Test
    public void pushesAreStoredCountedListedNewestFirstAndMarkedRead() {
        var home = start(MainActivity.class, null);
        // Pushes arrive in this order, so zwei is newest and eins lands in row 1 of the
        // newest-first list.
        for (String title : new String[]{"eins", "zwei"}) {
            var intent = new Intent(context, MessagingService.class).putExtra("title", title).putExtra("url", title);
            // Each startCommand delivers one push built from the intent's title and url extras.
            Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
        }
        idle();
        assertEquals("2", ((TextView) home.findViewById(R.id.notificationCount)).getText());
        var manager = context.getSystemService(NotificationManager.class);
        // The content intent of the first posted notification is unwrapped to check that it marks
        // the screen it opens as coming from a push.
        var opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(opened.getBooleanExtra("from_push", false));

        home.notificationLayout.performClick();
        var list = start(NotificationListActivity.class, next(home));
        // Opening row 1, the older push, passes its url and marks it read, so a new home then
        // counts one unread.
        tap(list.recyclerView, 1, 0);
        assertEquals("eins", next(list).getStringExtra("url"));
        assertEquals("1", ((TextView) start(MainActivity.class, null).findViewById(R.id.notificationCount)).getText());
        shadowOf(list).clickMenuItem(R.id.menus_delete_all);
        answer(list, BUTTON_POSITIVE);
        assertFalse(list.deleteAllItem.isVisible());
    }

    @Test
    public void notificationDetailsReadTheUrlAndPushReturnsToANewHome() {
        var intent = new Intent(context, NotificationDetailsActivity.class).putExtra("from_push", true);
        assertFalse(start(NotificationDetailsActivity.class, intent).readButton.isEnabled());
        // putExtra changes the same intent, so from_push stays true for this second start.
        var details = start(NotificationDetailsActivity.class, intent.putExtra("url", "u"));
        details.readButton.performClick();
        // Read opens the url as the data of the started intent.
        assertEquals("u", next(details).getDataString());
        // Back from a push-opened screen starts home in a new, cleared task.
        details.onBackPressed();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(details).getFlags());
    }
}
