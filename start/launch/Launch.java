package launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.ixtetix.results.LottoFetcher;
import com.ixtetix.results.LottoPreferences;
import com.ixtetix.results.R;

import resultsserver.ResultsServer;

/**
 * Starts the app under Robolectric, its host here, and prints what its screen shows: the results
 * server stand-in, then the activity named by -Dactivity (MainActivity unless given) with the
 * extras of -Dextras ("key=value,key=value"). -Dlocation=CODE first stores that location and
 * its games, as MainActivity does when a user picks it. -Dpick=TEXT then taps the row of the open dialog
 * that shows TEXT (a location, say) and prints the screen again. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ResultsServer server = new ResultsServer(ResultsServer.DATA);
        server.start(ResultsServer.PORT);
        try {
            String location = System.getProperty("location");
            if (location != null) {
                Context context = RuntimeEnvironment.getApplication();
                for (String entry : context.getString(R.string.statelist).split(";")) {
                    if (entry.startsWith(location + ","))
                        new LottoPreferences(context).savePreference("myLocation", entry);
                }
                new LottoFetcher(context).update();
            }
            Intent intent = new Intent();
            intent.setClassName("com.ixtetix.results",
                    "com.ixtetix.results." + System.getProperty("activity", "MainActivity"));
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("="))
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            System.out.println(describe(controller.get()));
            String pick = System.getProperty("pick");
            if (pick != null && tapDialogRow(pick)) {
                settle();
                System.out.println(describe(controller.get()));
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the background fetches have ended and posted their results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row showing text in the list of the dialog on top; false when there is none. */
    public static boolean tapDialogRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return false;
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return true;
            }
        }
        return false;
    }

    /** The title, the dialog on top, the list rows and the last toast of the screen. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + ": " + activity.getTitle() + "\n");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            out.append("-- dialog:\n").append(texts(dialog.getWindow().getDecorView()));
        out.append("-- screen:\n").append(texts(activity.getWindow().getDecorView()));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null)
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        return out.toString();
    }

    public static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        }
        return null;
    }

    /** The shown texts of a view tree, one line each, and of every row of its lists. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out, "  ");
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                StringBuilder row = new StringBuilder();
                collect(adapter.getView(i, null, (ViewGroup) view), row, "");
                out.append(indent).append("row ").append(i).append(": ")
                        .append(row.toString().trim().replace("\n", " | ")).append("\n");
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0)
                out.append(indent).append(text).append("\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out, indent);
        }
    }
}
