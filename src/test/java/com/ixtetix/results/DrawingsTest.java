/*
 * Drives the Drawings screen for one game through Robolectric, against the results server that the
 * base class starts before each test. Each test first stores California and its games with
 * useLocation, then opens the screen with a lottoId extra. The tests check the listed drawings and
 * paging, the stored drawings kept after a failed fetch, the menu and row taps, and the banner
 * swap.
 */
package com.ixtetix.results;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawingsTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume, and settle lets the screen's
     * loading finish before anything is read.
     */
    private Drawings open(String lottoId) throws InterruptedException {
        Intent intent = new Intent(context(), Drawings.class).putExtra("lottoId", lottoId);
        Drawings activity = Robolectric.buildActivity(Drawings.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns "" when no alert is up, so a contains check fails instead of throwing.
     */
    private static String alertText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? launch.Launch.texts(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void listsTheGamesDrawingsAndPagesDown() throws Exception {
        useLocation("CA");
        Drawings activity = open("101");
        assertEquals("Powerball", activity.getTitle());
        List<String> rows = rows(activity.getListView());
        // The first page holds ten drawings, newest first.
        assertEquals(10, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Saturday, December 12, 2026 | 7 | 10 | 13 | 47 | 69 | 19"));

        Button pageDown = (Button) activity.findViewById(R.id.pageDown);
        pageDown.performClick();
        settle();
        // Each page down appends the next page and selects its first new row. The first gives 20
        // rows with row 10 selected; the next adds only 5, giving 25 rows with row 20 selected,
        // after which the button is disabled.
        assertEquals(20, activity.getListView().getCount());
        assertEquals(10, activity.getListView().getSelectedItemPosition());
        assertTrue(pageDown.isEnabled());
        pageDown.performClick();
        settle();
        assertEquals(25, activity.getListView().getCount());
        assertEquals(20, activity.getListView().getSelectedItemPosition());
        assertFalse(pageDown.isEnabled());
    }

    @Test
    public void failedFetchShowsTheNetworkErrorOverTheStoredDrawings() throws Exception {
        useLocation("CA");
        open("102");
        // The first open stored game 102's drawings. With the server stopped, the second open's
        // fetch fails, and the alert appears over the four stored rows.
        server.stop();
        Drawings activity = open("102");
        assertTrue(alertText().contains("Network Error"));
        assertEquals(4, activity.getListView().getCount());
    }

    @Test
    public void menuAndRowsShowTheGameAndBannersFollowTheSlots() throws Exception {
        useLocation("CA");
        Drawings activity = open("102");
        ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adLayout);
        // The Amazon banner comes first, and its failure listener replaces it with an AdMob
        // AdView.
        assertTrue(ads.getChildAt(0) instanceof AdLayout);
        new AmazonAdListener(activity).onAdFailedToLoad(null);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // The item id equals the lotto id, so 102 opens SuperLotto Plus's info, as tapping its row
        // does.
        shadowOf(activity).clickMenuItem(102);
        assertTrue(alertText().contains("SuperLotto Plus") && alertText().contains("Pick 5 numbers from 1 to 47"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(activity.getListView()).performItemClick(1);
        assertTrue(alertText().contains("SuperLotto Plus"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Id -3 is About and -1 builds the contact mail. The mail's subject ends in the location's
        // name, here California, and has nothing appended once the stored location is empty.
        shadowOf(activity).clickMenuItem(-3);
        assertTrue(alertText().contains("Version 1.0"));
        activity.onOptionsItemSelected(new RoboMenuItem(-1));
        Intent mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Android] Lotto Results 1.0California", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        preferences().savePreference("myLocation", "");
        activity.onOptionsItemSelected(new RoboMenuItem(-1));
        mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Android] Lotto Results 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
