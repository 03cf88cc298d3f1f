/*
 * Exercises LottoPreferences directly on Robolectric's application context, with no server. The
 * tests cover per-location visible games, the capped location history with its trailing entries,
 * and the loaders that skip stored preference files lacking a "lottoid".
 */
package com.ixtetix.results;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LottoPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each method, so each test gets its own store.
     */
    private final LottoPreferences store = new LottoPreferences(context);

    @Test
    public void hiddenGamesAreKeptPerState() {
        store.savePreference("myLocation", "TX,Texas");
        // The catalogue key is the location's name followed by "LottoIdList".
        store.savePreference("TexasLottoIdList", "1,2,3,4");
        store.setVisibleLottoIds("1,3");
        assertEquals("1,3", store.getVisibleLottoIds());
        store.hideLotto("3");
        assertEquals("1", store.getVisibleLottoIds());

        store.savePreference("myLocation", "NY,New York");
        store.savePreference("New YorkLottoIdList", "5,6");
        // New York has no saved choice, so all its games are visible. Switching back to Texas
        // restores its "1".
        assertEquals("5,6", store.getVisibleLottoIds());
        store.savePreference("myLocation", "TX,Texas");
        assertEquals("1", store.getVisibleLottoIds());
    }

    @Test
    public void locationHistoryPutsTheNewestFirstAndKeepsTen() {
        for (int i = 0; i < 12; i++)
            store.addLocationToHistory("C" + i + ",S" + i);
        // Twelve adds leave C11 down to C2. Re-adding C5 moves it to the front instead of
        // duplicating it, giving C5, C11, C10, C9, C8, C7, C6, C4, C3 and C2, followed by two more
        // entries, "+" and "-".
        store.addLocationToHistory("C5,S5");
        String[] items = store.getLocationHistoryItems();
        assertEquals(12, items.length);
        assertEquals("C5", items[0]);
        assertEquals("C11", items[1]);
        assertEquals("C2", items[9]);
        assertEquals("+", store.getLocationHistoryEntry(10));
        assertEquals("-", store.getLocationHistoryEntry(11));
    }

    @Test
    public void loadersSkipFilesWithoutALottoId() {
        context.getSharedPreferences("7_00", 0).edit().putString("lottoid", "7").putString("numbers", "1-2-3").commit();
        context.getSharedPreferences("7_02", 0).edit().putString("lottoid", "7").putString("numbers", "4-5-6").commit();
        // The file 7_01 lacks "lottoid", so loadDrawingsSetZero returns only 7_00 and 7_02, in
        // that order.
        context.getSharedPreferences("7_01", 0).edit().putString("numbers", "9-9-9").commit();
        List drawings = store.loadDrawingsSetZero("7");
        assertEquals(2, drawings.size());
        assertEquals("4-5-6", ((DrawResult) drawings.get(1)).numbers);
        assertEquals(0, store.loadDrawingsSetOne("7").size());

        context.getSharedPreferences("8", 0).edit().putString("lottoname", "No id").commit();
        // The file named "8" has no id, so no info loads. Of the searches for "8,9", only
        // SearchResults9 has an id.
        assertNull(store.loadLottoInfo("8"));
        context.getSharedPreferences("SearchResults9", 0).edit().putString("lottoid", "9").commit();
        assertEquals(1, store.loadSearchResults("8,9").size());
    }
}
