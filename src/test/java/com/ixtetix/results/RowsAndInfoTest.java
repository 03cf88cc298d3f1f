/*
 * Renders real history rows, search rows and the info dialog under Robolectric, then reads back
 * only what is visible. The layout helper builds one game and one draw, inflates a history row
 * through DrawingsAdapter and reduces it to a visible-ball count per ball row plus the option
 * text. The info helper shows InfoDialogFragment, drains the main looper so the dialog exists, and
 * returns its content container; cells then reads a table row back as comma-joined text. Every
 * test uses the activity built in the field initializer.
 */
package com.ixtetix.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import ui.dialog.InfoDialogFragment;

import static org.junit.Assert.assertEquals;

/** The history rows' ball layouts and the info dialog's groups and tables. */
@RunWith(RobolectricTestRunner.class)
public class RowsAndInfoTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own set-up activity
     * to host dialogs and act as the adapters' context.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** The visible balls of each ball row, then the option line. */
    private String layout(String numbers, String bonus, String second) {
        LottoInfo game = new LottoInfo();
        game.lottoId = "102";
        game.ballColor = "2";
        game.extraBallColor = "1";
        game.extraLabel = "MEGA";
        game.secondExtraLabel = "X";
        DrawResult draw = new DrawResult();
        draw.lottoId = "102";
        draw.numbers = numbers;
        draw.extraNumber = bonus;
        draw.secondExtraNumber = second;
        // Passing a null convertView and parent makes getView inflate a fresh row for position 0
        // instead of recycling one.
        View row = new DrawingsAdapter(activity, R.layout.drawings_row, new ArrayList(Arrays.asList(draw)), game)
                .getView(0, null, null);
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.RelativeLayoutNumbers1, R.id.RelativeLayoutNumbers2, R.id.RelativeLayoutNumbers3}) {
            ViewGroup balls = (ViewGroup) row.findViewById(id);
            int shown = 0;
            // The group's own visibility is checked in the loop condition, so a hidden group
            // counts 0 whatever its children show.
            for (int i = 0; balls.getVisibility() == View.VISIBLE && i < balls.getChildCount(); i++)
                shown += balls.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            out.append(shown).append(" ");
        }
        TextView option = (TextView) row.findViewById(R.id.numberOption);
        // A hidden option line appends nothing, and trim removes the trailing space, so "6 0 0 "
        // becomes "6 0 0".
        return out.append(option.getVisibility() == View.VISIBLE ? option.getText() : "").toString().trim();
    }

    /**
     * Builds dash-joined draw numbers; sequence(3) gives "1-2-3", and sequence(0) gives an empty
     * string.
     */
    private static String sequence(int count) {
        StringBuilder numbers = new StringBuilder();
        for (int i = 1; i <= count; i++)
            numbers.append(i > 1 ? "-" : "").append(i);
        return numbers.toString();
    }

    @Test
    public void ballsAreLaidOutByHowManyNumbersWereDrawn() {
        // Five numbers with a bonus show six balls and no option line; six numbers move both
        // extras into the option text; 12, 20 and 22 numbers spread over two or three ball rows.
        assertEquals("6 0 0", layout(sequence(5), "9", ""));
        assertEquals("6 0 0 MEGA: 9  X: 3", layout(sequence(6), "9", "3"));
        assertEquals("6 6 0", layout(sequence(12), "", ""));
        assertEquals("7 6 7", layout(sequence(20), "", ""));
        assertEquals("7 7 8", layout(sequence(22), "", ""));
    }

    @Test
    public void searchRowShowsBothExtrasOfASixNumberDraw() {
        LottoInfo draw = new LottoInfo();
        draw.lottoId = "5";
        draw.name = "Lotto";
        draw.ballColor = "2";
        draw.numbers = sequence(6);
        draw.extraLabel = "MEGA";
        draw.extraNumber = "9";
        draw.extraBallColor = "1";
        draw.secondExtraLabel = "X";
        draw.secondExtraNumber = "3";
        View row = new SearchResultsAdapter(activity, R.layout.search_row, new ArrayList(Arrays.asList(draw)))
                .getView(0, null, null);
        assertEquals("MEGA: 9  X: 3", ((TextView) row.findViewById(R.id.numberOption)).getText().toString());
    }

    private LinearLayout info(String type, String content) {
        InfoDialogFragment.newInstance("GAME", type, content).show(activity.getSupportFragmentManager(), "info");
        // Runs the pending fragment transaction so getLatestDialog finds the dialog and its
        // content view is built.
        ShadowLooper.idleMainLooper();
        return (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent);
    }

    /**
     * Assumes every child of the row is a TextView; a different view type there would throw
     * ClassCastException.
     */
    private static String cells(TableLayout table, int row) {
        TableRow cells = (TableRow) table.getChildAt(row);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++)
            out.append(i > 0 ? "," : "").append(((TextView) cells.getChildAt(i)).getText());
        return out.toString();
    }

    @Test
    public void infoGroupsBecomeHeadingsLinesAndTables() {
        // Rows are split by "}" and cells by "|"; the "Locations" group is expected under the
        // heading "WHERE TO PLAY".
        LinearLayout content = info("0", new LottoPreferences(activity).formatLotteryText(
                "Play: Pick 5.}Twice a day.Locations: Stores;Payouts and Odds: 0|0|0|Match|Prize}0|0|0|5|$500}Note"
                + "Drawings: 0|0|0|Day|Time}0|0|0|Mon|7pm"));
        // Each group: its heading, a line a short row, a table for the long rows, then a divider.
        assertEquals("PLAY", ((TextView) content.getChildAt(0)).getText());
        assertEquals(" Pick 5.", ((TextView) content.getChildAt(1)).getText());
        assertEquals("Twice a day.", ((TextView) content.getChildAt(2)).getText());
        assertEquals("WHERE TO PLAY", ((TextView) content.getChildAt(4)).getText());
        assertEquals("Stores", ((TextView) content.getChildAt(5)).getText().toString().trim());
        assertEquals("PAYOUTS AND ODDS", ((TextView) content.getChildAt(7)).getText());
        // The table sits inside a wrapper view, so its first child is taken as the TableLayout.
        TableLayout table = (TableLayout) ((ViewGroup) content.getChildAt(8)).getChildAt(0);
        assertEquals("Match,Prize", cells(table, 0));
        assertEquals("5,$500", cells(table, 2));
        assertEquals("Note", ((TextView) content.getChildAt(9)).getText());
        // A group that ends in table rows shows that table before its divider.
        assertEquals("DRAWINGS", ((TextView) content.getChildAt(11)).getText());
        table = (TableLayout) ((ViewGroup) content.getChildAt(12)).getChildAt(0);
        assertEquals("Day,Time", cells(table, 0));
        assertEquals("Mon,7pm", cells(table, 2));
        // Fourteen children: four groups of heading and content, each followed by a divider at
        // indexes 3, 6, 10 and 13.
        assertEquals(14, content.getChildCount());
    }

    @Test
    public void payoutsBecomeOneTableWithItsNote() {
        // Text before "[" becomes the title; "Per winner" is expected as the table's last row.
        LinearLayout content = info("1", "PAYOUTS FOR Monday[Per winner}0|0|0|Match|Winners}0|0|0|5|2}short|row");
        assertEquals("PAYOUTS FOR Monday", ((TextView) content.getChildAt(0)).getText());
        TableLayout table = (TableLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals("Match,Winners", cells(table, 0));
        assertEquals("5,2", cells(table, 2));
        assertEquals("Per winner", cells(table, 4));
        // Exactly five children means the two-cell "short|row" adds nothing to the table.
        assertEquals(5, table.getChildCount());
    }

    @Test
    public void infoWithoutRowsShowsItsHeadings() {
        // With no rows the heading still shows, here as the container's second child.
        assertEquals("PLAY", ((TextView) info("0", "{Play").getChildAt(1)).getText());
        assertEquals("PAYOUTS FOR Monday", ((TextView) info("1", "PAYOUTS FOR Monday").getChildAt(0)).getText());
    }
}
