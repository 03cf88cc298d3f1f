/*
 * Drives MainActivity, the home screen listing a location's games with their latest and next
 * draws, through Robolectric against the results server started for each test. startIn stores and
 * fetches a location before the activity starts, while start leaves the first-run picker to the
 * test. sectionMenu lays out a row, clicks its title and reads the popup; click selects a toolbar
 * item; each call settles so the next assertion sees finished work. The tests cover the list and
 * its update label, offline behaviour, the location spinner, the game picker, the section popup,
 * the menu's screens and links, and ads.
 */
package com.ixtetix.results;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private MainActivity start() throws InterruptedException {
        // setup() runs create, start and resume, and settle lets the first load finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    private MainActivity startIn(String code) throws InterruptedException {
        // Stores the location's entry and its games, so the activity starts with that location and
        // its fetched games.
        useLocation(code);
        return start();
    }

    private ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private String label(MainActivity activity) {
        // The lastUpdate view holds "UPDATED ..." and, after a failed fetch, the offline suffix.
        return ((TextView) activity.findViewById(R.id.lastUpdate)).getText().toString();
    }

    /** Opens the section menu of row i and taps the item given, if any; returns its items. */
    private List<String> sectionMenu(MainActivity activity, int i, String tap) throws InterruptedException {
        row(list(activity), i).findViewById(R.id.layoutTitle).performClick();
        List<String> items = popupItems(tap);
        settle();
        return items;
    }

    private void click(MainActivity activity, int id) throws InterruptedException {
        shadowOf(activity).clickMenuItem(id);
        settle();
    }

    /**
     * The share intent arrives wrapped in a chooser, so its text is read from EXTRA_INTENT.
     */
    private static String sharedText(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void pickedLocationListsItsGamesWithTheirDraws() throws Exception {
        MainActivity activity = start();
        // No location is stored yet, so the picker is up; tapping Texas fetches its games.
        assertTrue(tapDialogRow("TX"));
        settle();

        List<String> rows = rows(list(activity));
        // Texas has four games. Each row joins the game name, last draw date, numbers and
        // jackpots, and ends with the next jackpot and draw date.
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("POWERBALL | Saturday, December 12, 2026 | 7 | 10 | 13 | 47 | 69 | 19 | $261 Million / $28.0 Million"));
        assertTrue(rows.get(0), rows.get(0).endsWith("$167 Million / $20.6 Million | Wednesday, December 16, 2026"));
        // All or Nothing draws twelve numbers, and all of them appear in its row.
        assertTrue(rows.get(3), rows.get(3).startsWith("ALL OR NOTHING | Saturday, December 12, 2026 | 3 | 4 | 7 | 8 | 9 | 11 | 14 | 15 | 16 | 17 | 18 | 19"));
        assertTrue(label(activity), label(activity).startsWith("UPDATED ") && !label(activity).contains("OFFLINE"));
    }

    @Test
    public void serverDownKeepsStoredRowsAndSaysOffline() throws Exception {
        useLocation("TX");
        // useLocation already stored Texas's draws, so they are still listed when the fetch fails.
        server.stop();
        MainActivity activity = start();

        assertEquals(4, rows(list(activity)).size());
        assertTrue(label(activity), label(activity).endsWith(" - OFFLINE (NO INTERNET)"));
        assertEquals(activity.getString(R.string.app_networkError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshFetchesAgain() throws Exception {
        MainActivity activity = startIn("TX");
        assertFalse(label(activity).contains("OFFLINE"));
        server.stop();
        // A refresh fetches again rather than reusing the earlier result, so the stopped server
        // turns the label offline.
        click(activity, R.id.action_refresh);
        assertTrue(label(activity), label(activity).contains("OFFLINE"));
    }

    @Test
    public void firstRunPickerCannotBeCancelledAndPickStoresLocation() throws Exception {
        start();
        // With no stored location, the picker cannot be cancelled.
        assertFalse(shadowOf(dialog()).isCancelable());
        tapDialogRow("NY");
        settle();
        // The stored location is the whole "code,name" entry, while the history shows just the
        // code.
        assertEquals("NY,New York", preferences().getLocation());
        assertEquals("NY", preferences().getLocationHistoryItems()[0]);
        assertTrue(preferences().getLottoIdList().startsWith("101,105"));
    }

    @Test
    public void spinnerSwitchesToAnEarlierLocationAndOffersNewAndClear() throws Exception {
        MainActivity activity = startIn("TX");
        click(activity, R.id.action_location);
        // When opened from the menu, the picker can be cancelled.
        assertTrue(shadowOf(dialog()).isCancelable());
        tapDialogRow("CA");
        settle();
        // The newest location goes first, and the two fixed entries follow the locations.
        assertEquals("CA,TX,(New Location),(Clear List)", String.join(",", preferences().getLocationHistoryItems()));

        // The spinner's indices follow that list: 1 is Texas, 2 opens the picker and 3 asks to
        // clear.
        activity.onNavigationItemSelected(1, 1);
        settle();
        assertEquals("TX,Texas", preferences().getLocation());

        activity.onNavigationItemSelected(2, 2);
        settle();
        assertTrue(dialogText().contains("Pick Your Location"));
        dialog().dismiss();

        activity.onNavigationItemSelected(3, 3);
        settle();
        assertTrue(dialogText().contains("Confirm to clear the list?"));
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // replaceFirst drops a leading "TX,", so the check holds whether or not the current
        // location is listed after clearing.
        assertEquals("(New Location),(Clear List)", String.join(",", preferences().getLocationHistoryItems()).replaceFirst("^TX,", ""));
        // After clearing, the picker opens for a new location.
        assertTrue(dialogText().contains("Pick Your Location"));
    }

    @Test
    public void gamePickerStoresTheChoiceInCatalogueOrder() throws Exception {
        MainActivity activity = startIn("TX");
        click(activity, R.id.action_games);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) dialog();
        ListView games = picker.getListView();
        // All four Texas games start checked. Unchecking 0 and 2, then rechecking 0, keeps 101,
        // 108 and 110 in catalogue order.
        assertTrue(games.isItemChecked(0) && games.isItemChecked(3));
        games.performItemClick(games, 0, 0);
        games.performItemClick(games, 2, 2);
        games.performItemClick(games, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("101,108,110", preferences().getVisibleLottoIds());
        assertEquals(3, rows(list(activity)).size());
    }

    @Test
    public void emptyGameChoiceIsRefusedAndPickerReopens() throws Exception {
        MainActivity activity = startIn("TX");
        click(activity, R.id.action_games);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) dialog();
        for (int i = 0; i < 4; i++)
            picker.getListView().performItemClick(picker.getListView(), i, i);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("At least one lotto game needs to be selected.", ShadowToast.getTextOfLatestToast());
        // A new picker opens in place of the old dialog, and the stored choice still holds all
        // four games.
        assertTrue(dialog() != picker && dialogText().contains("Show/Hide Your Lotto Games"));
        assertEquals("101,108,109,110", preferences().getVisibleLottoIds());
    }

    @Test
    public void sectionMenuOffersTheGamesActions() throws Exception {
        MainActivity activity = startIn("TX");
        // The popup starts with the game's name. Row 1, Lotto Texas, does not offer Payouts.
        assertEquals("[POWERBALL, Info, Payouts, History, Share numbers, Share jackpot, Hide]",
                sectionMenu(activity, 0, null).toString());
        assertFalse(sectionMenu(activity, 1, null).contains("Payouts"));

        sectionMenu(activity, 1, "Info");
        assertTrue(dialogText(), dialogText().contains("LOTTO TEXAS") && dialogText().contains("Pick 6 numbers from 1 to 54."));

        sectionMenu(activity, 0, "Payouts");
        assertTrue(dialogText(), dialogText().contains("PAYOUTS FOR Saturday, December 12, 2026") && dialogText().contains("5 + Powerball"));

        sectionMenu(activity, 0, "History");
        // History opens HistoryActivity with the row's lotto id.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("101", history.getStringExtra("lottoId"));

        sectionMenu(activity, 0, "Share numbers");
        // Share texts use the short day name and an M/d/yyyy date; the jackpot text gives the
        // amount and its cash value.
        assertEquals("Powerball Sat 12/12/2026  Drawing: 7-10-13-47-69 POWERBALL 19 POWER PLAY 2",
                sharedText(shadowOf(activity).getNextStartedActivity()));
        sectionMenu(activity, 1, "Share jackpot");
        assertEquals("Lotto Texas Sat 12/12/2026 Jackpot: $74 Million with cash value $54.5 Million",
                sharedText(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void hideRemovesTheGameWithoutFetchingAndSparesTheLastOne() throws Exception {
        MainActivity activity = startIn("TX");
        // With the server stopped, any fetch would add the offline suffix, so the plain "UPDATED"
        // label shows that hiding did not fetch.
        server.stop();
        sectionMenu(activity, 1, "Hide");
        assertTrue(dialogText().contains("Hide Lotto Texas"));
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        List<String> rows = rows(list(activity));
        assertEquals(3, rows.size());
        // Lotto Texas is gone, and Texas Two Step moves up to row 1.
        assertTrue(rows.get(1).startsWith("TEXAS TWO STEP"));
        assertEquals("UPDATED " + preferences().getLastUpdate(), label(activity));

        // With only game 110 visible, its popup lacks Hide, so the last visible game is spared.
        preferences().setVisibleLottoIds("110");
        click(activity, R.id.action_refresh);
        assertFalse(sectionMenu(activity, 0, null).contains("Hide"));
    }

    @Test
    public void menuItemsOpenTheirScreensAndLinks() throws Exception {
        MainActivity activity = startIn("TX");
        click(activity, R.id.action_search);
        assertTrue(dialogText(), dialogText().contains("(All)"));
        dialog().dismiss();

        click(activity, R.id.action_about);
        assertTrue(dialogText().contains("Version 1.0"));
        dialog().dismiss();

        click(activity, R.id.action_whatsnew);
        assertTrue(dialogText().contains("WHAT'S NEW"));
        dialog().dismiss();

        click(activity, R.id.action_share);
        assertTrue(sharedText(shadowOf(activity).getNextStartedActivity()).endsWith(activity.getString(R.string.linkShare)));
        click(activity, R.id.action_contact);
        Intent mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The contact mail is a mailto URI whose subject ends in the location's name, Texas,
        // followed by a body starting with the device details.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:" + activity.getString(R.string.app_contact) + "?subject=[Android] Lotto Results 1.0Texas&body=Device: "));
        click(activity, R.id.action_rate);
        assertEquals(activity.getString(R.string.linkApp), shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.action_ourapps);
        assertEquals(activity.getString(R.string.linkDownload), shadowOf(activity).getNextStartedActivity().getDataString());

        PopupMenu menu = new PopupMenu(activity, activity.findViewById(R.id.container));
        menu.getMenuInflater().inflate(R.menu.main, menu.getMenu());
        MenuItem options = menu.getMenu().findItem(R.id.action_menu);
        // Selecting the overflow item sets the location entry's title to the current location's
        // name.
        activity.onOptionsItemSelected(options);
        assertEquals("Location: Texas", options.getSubMenu().findItem(R.id.action_location).getTitle());
    }

    @Test
    public void bannerLoadsAndInterstitialSkipsTheOpenAfterOneWasShown() throws Exception {
        MainActivity activity = startIn("TX");
        // One banner view is placed in the container on start.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildCount());

        preferences().setAdShown(true);
        activity.viewHistoryHandler(row(list(activity), 0).findViewById(R.id.layoutWinningNumbers));
        // Opening history while adShown is set clears the flag and records no LastAdTime, so no
        // interstitial is counted for this opening.
        assertFalse(preferences().isAdShown());
        assertEquals(0L, context().getSharedPreferences("LottoAds", 0).getLong("LastAdTime", 0L));
    }
}
