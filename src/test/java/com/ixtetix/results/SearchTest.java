/*
 * Exercises the search flow end to end against the server held by AppTest, using its helpers for
 * location, preferences, settling, dialogs and popup menus. The search dialog on MainActivity
 * picks a game and date and starts SearchActivity; SearchActivity lists the draws of one game or
 * of every visible game on that date, shows an empty text or an error toast, and offers a per-row
 * popup menu and Up. Each check settles first so background fetches have posted their results
 * before rows are read.
 */
package com.ixtetix.results;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dialog.SearchDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    /**
     * The date extra uses yyyy-MM-dd; settling after setup lets the fetch fill the list before
     * rows are read.
     */
    private SearchActivity search(String lottoId, String date) throws InterruptedException {
        Intent intent = new Intent(context(), SearchActivity.class)
                .putExtra("lottoId", lottoId).putExtra("drawingDate", date);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private List<String> rows(SearchActivity activity) {
        return rows((ListView) activity.findViewById(android.R.id.list));
    }

    /**
     * Shows the dialog through the fragment manager and settles so the dialog returned is the one
     * just shown.
     */
    private Dialog showDialog(FragmentActivity activity, String lottoId, String date) throws InterruptedException {
        SearchDialogFragment.newInstance(lottoId, date).show(activity.getSupportFragmentManager(), "dialog");
        settle();
        return dialog();
    }

    @Test
    public void dialogOffersAllAndTheGamesAndStartsTheSearch() throws Exception {
        useLocation("TX");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Game "109" is expected to preselect Texas Two Step, and the date sets the picker's day
        // to 5.
        Dialog dialog = showDialog(activity, "109", "2026-12-05");
        Spinner games = (Spinner) dialog.findViewById(R.id.searchGame);
        // Five entries: "(All)" followed by the four TX games.
        assertEquals(5, games.getCount());
        assertEquals("(All)", games.getItemAtPosition(0));
        assertEquals("Texas Two Step", games.getSelectedItem());
        DatePicker date = (DatePicker) dialog.findViewById(R.id.searchDate);
        assertEquals(5, date.getDayOfMonth());

        // DatePicker months are zero-based, so 11 is December, and the started intent carries
        // "2026-12-09".
        date.updateDate(2026, 11, 9);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("109", started.getStringExtra("lottoId"));
        assertEquals("2026-12-09", started.getStringExtra("drawingDate"));

        // Game "0" with no date is expected to select "(All)" at position 0.
        games = (Spinner) showDialog(activity, "0", null).findViewById(R.id.searchGame);
        assertEquals(0, games.getSelectedItemPosition());
    }

    @Test
    public void searchListsTheDrawsOfOneGameOrAllOnADate() throws Exception {
        useLocation("TX");
        List<String> rows = rows(search("108", "2026-12-09"));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("LOTTO TEXAS | Wednesday, December 9, 2026 | 1 | 8 | 21 | 22 | 49 | 54"));

        // Limiting visible games to 101 and 109 makes the all-games search on the 12th return
        // exactly two rows.
        preferences().setVisibleLottoIds("101,109");
        rows = rows(search("0", "2026-12-12"));
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).startsWith("TEXAS TWO STEP | Saturday, December 12, 2026 | 13 | 21 | 24 | 33 | 28"));
    }

    @Test
    public void aDateWithoutDrawsFindsNothing() throws Exception {
        useLocation("TX");
        SearchActivity activity = search("0", "2026-12-10");
        assertEquals(0, rows(activity).size());
        assertEquals("No drawings found.", ((TextView) activity.findViewById(android.R.id.empty)).getText().toString());
    }

    @Test
    public void failedFetchShowsTheError() throws Exception {
        useLocation("TX");
        // With the server stopped, the fetch fails and the latest toast is expected to carry
        // app_error.
        server.stop();
        search("108", "2026-12-09");
        assertEquals(context().getString(R.string.app_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionMenuSearchAgainAndBack() throws Exception {
        useLocation("TX");
        SearchActivity activity = search("0", "2026-12-12");
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        row(list, 0).findViewById(R.id.layoutTitle).performClick();
        // popupItems taps "Payouts" and returns the menu titles; the payouts dialog opens only
        // after settling.
        assertEquals("[Powerball, Info, Payouts, Share numbers]", popupItems("Payouts").toString());
        settle();
        assertTrue(dialogText(), dialogText().contains("PAYOUTS FOR Saturday, December 12, 2026"));
        dialog().dismiss();

        row(list, 1).findViewById(R.id.layoutTitle).performClick();
        popupItems("Share numbers");
        // Sharing starts a chooser, so the share intent is read from the started intent's
        // EXTRA_INTENT.
        Intent share = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lotto Texas Sat 12/12/2026  Drawing: 20-26-29-32-44-47", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_search);
        settle();
        // The search action reopens the dialog on the screen's own date, day 12.
        assertEquals(12, ((DatePicker) dialog().findViewById(R.id.searchDate)).getDayOfMonth());
        dialog().dismiss();

        // Up shows, and a tap on it leaves through the screen's own Back.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Up is expected to finish the screen, store RestorePosition "1" and mark an ad as shown.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals("1", preferences().getPreference("RestorePosition"));
        assertTrue(preferences().isAdShown());
    }
}
