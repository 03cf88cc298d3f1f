/*
 * Drives HistoryActivity through Robolectric with Texas stored and fetched, opening it with a
 * lottoId extra. The tests check which game the action bar shows, the rows with the trailing "VIEW
 * MORE" row, paging, the empty view when the server is down, each row's section popup and the
 * toolbar menu. sectionMenu lays a row out before clicking its title, then reads, and optionally
 * taps, the popup's items through AppTest's helpers.
 */
package com.ixtetix.results;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryActivityTest extends AppTest {

    private HistoryActivity open(String lottoId) throws InterruptedException {
        Intent intent = new Intent(context(), HistoryActivity.class).putExtra("lottoId", lottoId);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Waits for the first page to load before the caller reads the list.
        settle();
        return activity;
    }

    private ListView list(HistoryActivity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private List<String> sectionMenu(HistoryActivity activity, int i, String tap) throws InterruptedException {
        // row() lays the list out first, so that row i exists as a child view with a title to
        // click.
        row(list(activity), i).findViewById(R.id.layoutTitle).performClick();
        List<String> items = popupItems(tap);
        settle();
        return items;
    }

    @Test
    public void opensOnTheGivenGameAndSwitchesGames() throws Exception {
        useLocation("TX");
        HistoryActivity activity = open("108");
        // Texas's visible games are 101, 108, 109 and 110, so 108 sits at navigation index 1.
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        List<String> rows = rows(list(activity));
        // Four drawings plus the "VIEW MORE" row, which the adapter also counts.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Saturday, December 12, 2026 | 20 | 26 | 29 | 32 | 44 | 47 | $74 Million / $54.5 Million"));
        assertEquals("VIEW MORE", rows.get(4));

        // Index 0 is Powerball, which shows ten drawings plus the "VIEW MORE" row.
        activity.onNavigationItemSelected(0, 0);
        settle();
        rows = rows(list(activity));
        assertEquals(11, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Saturday, December 12, 2026 | 7 | 10 | 13 | 47 | 69 | 19"));
    }

    @Test
    public void viewMoreAppendsPagesUntilAShortOne() throws Exception {
        useLocation("TX");
        HistoryActivity activity = open("101");
        TextView viewMore = (TextView) activity.findViewById(R.id.viewMore);
        viewMore.performClick();
        // A second tap while that page loads fetches nothing more.
        viewMore.performClick();
        settle();
        // Only one page of ten was added, not two: 10 + 10 drawings plus the footer row make 21.
        assertEquals(21, list(activity).getAdapter().getCount());
        assertTrue(viewMore.isEnabled());
        viewMore.performClick();
        settle();
        List<String> rows = rows(list(activity));
        // The next page brings only five drawings, making 25 plus the footer, and that short page
        // disables "VIEW MORE".
        assertEquals(26, rows.size());
        assertTrue(rows.get(24), rows.get(24).startsWith("Saturday, September 19, 2026"));
        assertFalse(viewMore.isEnabled());
    }

    @Test
    public void serverDownShowsNoDrawingsAndTheErrors() throws Exception {
        useLocation("TX");
        // With the fetch failing, the list stays empty, shows its empty text, and the app_error
        // toast appears.
        server.stop();
        HistoryActivity activity = open("108");
        assertEquals("No drawings found.", ((TextView) activity.findViewById(android.R.id.empty)).getText().toString());
        assertEquals(activity.getString(R.string.app_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionMenuShowsInfoPayoutsAndShares() throws Exception {
        useLocation("TX");
        HistoryActivity activity = open("101");
        // The popup's first item is the row's date. The newest row offers Payouts, but the second
        // does not.
        assertEquals("[Saturday, December 12, 2026, Info, Payouts, Share numbers]", sectionMenu(activity, 0, null).toString());
        sectionMenu(activity, 0, "Payouts");
        assertTrue(dialogText(), dialogText().contains("PAYOUTS FOR Saturday, December 12, 2026"));
        dialog().dismiss();
        assertFalse(sectionMenu(activity, 1, null).contains("Payouts"));

        sectionMenu(activity, 1, "Info");
        assertTrue(dialogText(), dialogText().contains("POWERBALL") && dialogText().contains("Pick 1 Powerball number from 1 to 26."));
        dialog().dismiss();

        sectionMenu(activity, 1, "Share numbers");
        Intent share = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text comes from row 1's Wednesday drawing: the numbers joined by dashes, then
        // the Powerball and Power Play values.
        assertEquals("Powerball Wed 12/9/2026  Drawing: 8-9-12-31-55 POWERBALL 19 POWER PLAY 2", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuSearchesThisGameShowsItsInfoAndBackLeaves() throws Exception {
        useLocation("TX");
        HistoryActivity activity = open("109");
        shadowOf(activity).clickMenuItem(R.id.action_search);
        settle();
        // The search dialog opens preset to the game on screen, 109.
        assertEquals("Texas Two Step", ((Spinner) dialog().findViewById(R.id.searchGame)).getSelectedItem());
        dialog().dismiss();

        shadowOf(activity).clickMenuItem(R.id.action_gameinfo);
        settle();
        assertTrue(dialogText(), dialogText().contains("TEXAS TWO STEP") && dialogText().contains("PAYOUTS AND ODDS"));
        dialog().dismiss();

        // Home stores "1" under RestorePosition, records LastAdTime in the "LottoAds" preferences,
        // and finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals("1", preferences().getPreference("RestorePosition"));
        assertTrue(context().getSharedPreferences("LottoAds", 0).getLong("LastAdTime", 0L) > 0);
        assertTrue(activity.isFinishing());
    }
}
