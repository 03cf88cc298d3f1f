/*
 * Drives the Lottos activity, which lists a location's games, through Robolectric against the
 * results server. menu() builds a blank Menu, lets onPrepareOptionsMenu fill it, and selects the
 * item with the given title at the top level or one submenu down; press() and alertText() act on
 * the latest AlertDialog. The tests cover the first-run location and welcome dialogs, the game
 * picker, the menu's info, about and link items, and the row handlers and banner rotation. Most
 * tests store "welcome" first so the welcome dialog does not cover the one under test.
 */
package com.ixtetix.results;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LottosTest extends AppTest {

    private Lottos start() throws InterruptedException {
        // setup() runs create, start and resume, and settle lets the loading that starts there
        // finish.
        Lottos activity = Robolectric.buildActivity(Lottos.class).setup().get();
        settle();
        return activity;
    }

    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String alertText() {
        return launch.Launch.texts(alert().getWindow().getDecorView());
    }

    private static void press(int button) throws InterruptedException {
        // settle lets whatever the click starts, such as a reload or another dialog, finish before
        // the next check.
        alert().getButton(button).performClick();
        settle();
    }

    /** The options menu as Lottos prepares it; taps the item titled tap, if any. */
    private static Menu menu(Lottos activity, String tap) throws InterruptedException {
        // A PopupMenu provides an empty Menu instance for onPrepareOptionsMenu to fill.
        Menu menu = new android.widget.PopupMenu(activity, activity.getListView()).getMenu();
        activity.onPrepareOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Only one level of submenus is searched, which reaches the game names under item 1.
            if (item.hasSubMenu()) {
                for (int j = 0; j < item.getSubMenu().size(); j++) {
                    if (item.getSubMenu().getItem(j).getTitle().equals(tap))
                        activity.onOptionsItemSelected(item.getSubMenu().getItem(j));
                }
            }
            if (item.getTitle().equals(tap))
                activity.onOptionsItemSelected(item);
        }
        settle();
        return menu;
    }

    @Test
    public void firstRunPicksALocationThenListsItsGames() throws Exception {
        Lottos activity = start();
        assertTrue(alertText().contains("Pick your location"));
        // The first-run picker cannot be cancelled, so a location must be chosen.
        assertFalse(shadowOf(alert()).isCancelable());
        tapDialogRow("CA");
        settle();

        assertEquals("CA", activity.getTitle());
        assertTrue(alertText().contains("Welcome"));
        // The welcome dialog's neutral button stores "welcome", so the dialog is not shown again.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("welcome", preferences().getPreference("welcome"));
        assertEquals(4, rows(activity.getListView()).size());
        assertTrue(rows(activity.getListView()).get(1).startsWith("SUPERLOTTO PLUS | Saturday, December 12, 2026"));
        // The first analytics hit carries the screen name with the location, "main_California",
        // under "&cd".
        Map<String, String> hit = ((LottoApp) activity.getApplication())
                .getTracker(LottoApp.TrackerType.APP_TRACKER).getSentHits().get(0);
        assertEquals("main_California", hit.get("&cd"));

        preferences().savePreference("LottoIdList", "x");
        // selectLocation(0) leaves LottoIdList untouched, so "x" is still there afterwards.
        activity.selectLocation(0);
        assertEquals("x", preferences().getPreference("LottoIdList"));
    }

    @Test
    public void failedRefreshShowsTheNetworkError() throws Exception {
        useLocation("CA");
        preferences().savePreference("welcome", "welcome");
        server.stop();
        Lottos activity = start();
        assertTrue(alertText().contains("Network Error"));
        // The four games stored by useLocation are still listed even though the refresh failed.
        assertEquals(4, rows(activity.getListView()).size());
    }

    @Test
    public void gamePickerKeepsListOrderAndRefusesAnEmptyChoice() throws Exception {
        useLocation("CA");
        preferences().savePreference("welcome", "welcome");
        Lottos activity = start();
        menu(activity, "Lotto Games");
        ListView games = alert().getListView();
        assertTrue(games.isItemChecked(0) && games.isItemChecked(3));
        // All four games start checked. Unchecking 0 and 2, then rechecking 0, saves
        // "101,102,104", which is catalogue order, not tap order.
        games.performItemClick(games, 0, 0);
        games.performItemClick(games, 2, 2);
        games.performItemClick(games, 0, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("101,102,104", preferences().getPreference("myLottoIdListCalifornia"));
        assertEquals(3, rows(activity.getListView()).size());

        menu(activity, "Lotto Games");
        games = alert().getListView();
        // Item 2 is already off, so unchecking 0, 1 and 3 leaves nothing chosen.
        for (int i : new int[] {0, 1, 3})
            games.performItemClick(games, i, i);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(alertText().contains("At least one lotto game needs to be selected."));
        // Dismissing the error reopens the picker with the saved choice checked, and the stored
        // list stays unchanged.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(alertText().contains("Pick your lotto games"));
        assertTrue(alert().getListView().isItemChecked(1));
        assertEquals("101,102,104", preferences().getPreference("myLottoIdListCalifornia"));
    }

    @Test
    public void menuShowsGameInfoAboutAndLinks() throws Exception {
        useLocation("CA");
        preferences().savePreference("welcome", "welcome");
        Lottos activity = start();
        Menu menu = menu(activity, "SuperLotto Plus");
        // Item 0 is Refresh, and item 1 holds California's four games as a submenu; tapping one
        // shows that game's info.
        assertEquals("Refresh", menu.getItem(0).getTitle());
        assertEquals(4, menu.getItem(1).getSubMenu().size());
        assertTrue(alertText().contains("SuperLotto Plus") && alertText().contains("Pick 5 numbers from 1 to 47"));
        press(DialogInterface.BUTTON_NEUTRAL);

        menu(activity, "About");
        assertTrue(alertText().contains("Version 1.0"));
        menu(activity, "Get Help");
        // The mail intent is wrapped in a chooser, which is why it is read from EXTRA_INTENT.
        Intent mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Android] Lotto Results 1.0California", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        menu(activity, "Rate");
        assertEquals(activity.getString(R.string.linkApp), shadowOf(activity).getNextStartedActivity().getDataString());
        menu(activity, "Download");
        assertEquals(activity.getString(R.string.linkDownload), shadowOf(activity).getNextStartedActivity().getDataString());
        // "Location" reopens the same picker as on first run.
        menu(activity, "Location");
        assertTrue(alertText().contains("Pick your location"));
    }

    @Test
    public void rowsOpenHistoryAndInfoAndAdsFollowTheSlots() throws Exception {
        useLocation("CA");
        preferences().savePreference("welcome", "welcome");
        Lottos activity = start();
        // The handler takes a view inside a row and opens Drawings for that row's game, here 102.
        activity.viewHistoryHandler(row(activity.getListView(), 1).findViewById(R.id.layoutWinningNumbers));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(Drawings.class.getName(), history.getComponent().getClassName());
        assertEquals("102", history.getStringExtra("lottoId"));
        activity.viewInfoHandler(row(activity.getListView(), 1).findViewById(R.id.layoutNextDrawing));
        settle();
        assertTrue(alertText().contains("SuperLotto Plus"));

        // The slots came with the fetch; a restart shows the first enabled banner, AdMob's.
        activity = Robolectric.buildActivity(Lottos.class).setup().get();
        settle();
        ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adLayout);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // A failed AdMob load swaps in Amazon's AdLayout, and a failed Amazon load swaps back; the
        // container holds one banner at a time.
        new AdMobBannerListener(activity).onAdFailedToLoad(3);
        assertTrue(ads.getChildAt(0) instanceof AdLayout);
        new AmazonBannerListener(activity).onAdFailedToLoad(null);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(1, ads.getChildCount());
    }
}
