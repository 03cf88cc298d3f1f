package com.ixtetix.results;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import launch.Launch;

import resultsserver.ResultsServer;

/**
 * What the app's tests share: the results server stand-in runs for each test, and helpers read
 * and tap the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ResultsServer server;

    @Before
    public void startServer() throws Exception {
        server = new ResultsServer(ResultsServer.DATA);
        server.start(ResultsServer.PORT);
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
        server = null;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected LottoPreferences preferences() {
        return new LottoPreferences(context());
    }

    /** Stores a location and fetches its games, as picking it in MainActivity does. */
    protected void useLocation(String code) {
        for (String entry : context().getString(R.string.statelist).split(";")) {
            if (entry.startsWith(code + ","))
                preferences().savePreference("myLocation", entry);
        }
        preferences().addLocationToHistory(preferences().getLocation());
        new LottoFetcher(context()).update();
    }

    protected static void settle() throws InterruptedException {
        Launch.settle();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : Launch.texts(dialog.getWindow().getDecorView());
    }

    protected static boolean tapDialogRow(String text) {
        return Launch.tapDialogRow(text);
    }

    /** The rows that a list shows, each as its shown texts joined by " | ". */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(Launch.texts(list.getAdapter().getView(i, null, list)).trim().replace("\n  ", " | "));
        return rows;
    }

    /** The titles of the items of the popup menu on top, and taps the one given, if any. */
    protected static List<String> popupItems(String tap) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = Launch.findList(popup.getContentView());
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String title = String.valueOf(list.getAdapter().getItem(i));
            titles.add(title);
            if (title.equals(tap))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        return titles;
    }

    /** Row i of a list, laid out as the screen shows it, so that taps on it work. */
    protected static View row(ListView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

}
