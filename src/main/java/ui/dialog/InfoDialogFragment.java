/*
 * Builds a read-only information dialog from three string arguments: a title, a type code and a
 * content string in a small delimiter format. onCreateDialog parses the content and adds headings,
 * plain labels, tables with divider lines and notes, in order, to one content container. It then
 * wraps the layout in an AlertDialog whose single button dismisses it. Type "0" holds several
 * groups that each mix tables and plain lines, type "1" holds one heading, one table and a note,
 * and any other type shows the content as plain text.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtetix.results.R;

import java.util.Locale;

public class InfoDialogFragment
        extends DialogFragment {
    public InfoDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The three strings are stored as fragment arguments, so they survive re-creation of the
     * fragment. onCreateDialog builds the body only when all three are non-null and non-empty.
     */
    public static InfoDialogFragment newInstance(
            String title
            , String type
            , String content) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart() has shown the dialog, when getButton can return the negative
        // button; the check skips the case where no dialog exists.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.appHighlightColor));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Get the holder layout
        View mainView = inflater.inflate(R.layout.fragment_info, null);

        // Every generated heading, label, table and divider is appended to this container in the
        // order the content is parsed.
        LinearLayout layoutContent = (LinearLayout) mainView.findViewById(R.id.layoutContent);

        // Initialize data
        String title = getArguments().getString("title");
        String type = getArguments().getString("type");
        // Semicolons become line breaks before any other splitting, so ';' is never a delimiter;
        // headings, cells, labels and notes can each span several lines. A missing content
        // argument makes this call throw.
        String content = getArguments().getString("content")
                .replace(";", "\n");

        // If any of the three strings is empty, the body is left as inflated and the title label
        // is not set, yet the dialog is still built with its Done button. A missing title or type
        // makes length() throw.
        if (title.length() > 0 && content.length() > 0 && type.length() > 0) {
            TextView labelTitle = (TextView) mainView.findViewById(R.id.labelTitle);
            labelTitle.setText(title);

            // This single LayoutParams object is shared by reference among many labels and tables,
            // so any change to it reaches every view that uses it. That is why its margins are
            // only changed temporarily below.
            LinearLayout.LayoutParams contentParams
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);

            // Set row parameters
            contentParams.topMargin = 3;
            contentParams.bottomMargin = 3;

            // Shared by every data row and divider row in both table formats.
            TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT
                    , TableLayout.LayoutParams.WRAP_CONTENT);

            // Set row parameters
            rowParams.topMargin = 3;
            rowParams.bottomMargin = 3;

            // Shared by every table cell; cells wrap their content and setStretchAllColumns widens
            // them.
            TableRow.LayoutParams colParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT
                    , TableRow.LayoutParams.WRAP_CONTENT);

            // Check category
            if (type.equals("0")) {
                // Type "0" format: groups separated by '{', each "heading[rows", with rows
                // separated by '}' and fields by '|'. For example,
                // "Results[a|b|c|Team|Pts}a|b|c|Lions|12" gives the heading RESULTS and a table
                // with a bold Team|Pts header row and a Lions|12 row.
                String[] groups = content.split("\\{");
                String[] records;

                // Loop through all items
                for (int d = 0; d < groups.length; d++) {
                    // A leading '{' yields an empty first group, which adds no heading and no rows
                    // but still adds a group divider.
                    records = groups[d].split("\\[");
                    if (records.length > 0) {
                        if (records[0].length() > 0) {
                            TextView labelGroup = new TextView(getActivity());
                            // Upper-casing with Locale.US keeps the result independent of the
                            // device locale, so "LOCATIONS" matches and is replaced even on
                            // locales with special casing rules.
                            labelGroup.setText(records[0].toUpperCase(Locale.US).replace("LOCATIONS", "WHERE TO PLAY"));
                            labelGroup.setTextSize(15f);
                            labelGroup.setTypeface(null, Typeface.BOLD);
                            labelGroup.setTextColor(getResources().getColor(R.color.appLabelColor));

                            // The heading gets a bottom margin of 8 through a copy of the shared
                            // params. The margin is restored to 3 right after, so later labels and
                            // tables that share contentParams keep 3.
                            contentParams.bottomMargin = 8;
                            labelGroup.setLayoutParams(new LinearLayout.LayoutParams(contentParams));
                            contentParams.bottomMargin = 3;

                            // Add to main content
                            layoutContent.addView(labelGroup);
                        }
                        // Only the text between the first and second '[' is read as rows; a group
                        // with no '[' has none.
                        String[] items = records.length > 1 ? records[1].split("\\}") : new String[0];

                        // Table state is reset for each group, so a table never continues across
                        // groups.
                        Boolean isHeaderRow = false;
                        Boolean isTableView = false;
                        Integer columnCount = 0;
                        Integer spanCount = 0;
                        TableLayout infoTable = null;

                        // Loop through rows
                        for (String row : items) {
                            // Splits on a literal '|'. An empty row string still yields one empty
                            // field, so it becomes one empty label below.
                            String[] fields = row.split("\\|");
                            // A row with four or more fields is a table row. Its first three
                            // fields are never displayed, and the columns come from fields[3]
                            // onward.
                            if (fields.length > 3) {
                                // A row whose field count differs from the open table's count ends
                                // that table and starts a new one with its own header row. The
                                // ended table is added to the content directly, not inside a
                                // horizontal scroll view.
                                if (isTableView && columnCount != fields.length) {
                                    if (infoTable != null) {
                                        layoutContent.addView(infoTable);
                                    }

                                    isHeaderRow = true;
                                    isTableView = true;
                                    columnCount = fields.length;
                                    // spanCount is the number of shown columns and is used for the
                                    // divider span; for example, 6 fields give 3.
                                    spanCount = columnCount - 3;

                                    // Initialize the tableView
                                    infoTable = new TableLayout(getActivity());
                                    infoTable.setStretchAllColumns(true);

                                    // Set table parameters
                                    infoTable.setLayoutParams(contentParams);
                                } else if (!isTableView) {
                                    // The first table row after a plain line, or at the start of
                                    // the group, opens a new table, and that row is drawn as the
                                    // header.
                                    isHeaderRow = true;
                                    isTableView = true;
                                    columnCount = fields.length;
                                    spanCount = columnCount - 3;

                                    // Initialize the tableView
                                    infoTable = new TableLayout(getActivity());
                                    infoTable.setStretchAllColumns(true);

                                    // Set table parameters
                                    infoTable.setLayoutParams(contentParams);
                                }

                                // Initialize the row content
                                TableRow dataRow = new TableRow(getActivity());

                                // One row per table record, holding a TextView for each field from
                                // index 3 on.
                                dataRow.setLayoutParams(rowParams);

                                // Get all columns
                                for (int c = 3; c < fields.length; c++) {
                                    // Create column's view
                                    TextView content_label = new TextView(getActivity());

                                    // Set the default data
                                    content_label.setTextColor(getResources().getColor(R.color.appTextColor));
                                    content_label.setLayoutParams(colParams);

                                    // Only the first row of each table is bold; isHeaderRow is
                                    // cleared after every row.
                                    if (isHeaderRow) {
                                        content_label.setTypeface(null, Typeface.BOLD);
                                    }

                                    // Check the column index
                                    int left = 10;
                                    int bottom = 10;
                                    // The first shown column is left-aligned with no left padding,
                                    // the last is right-aligned with no bottom padding, and the
                                    // others are centered. With exactly four fields the single
                                    // column has c == 3, so it is left-aligned because that test
                                    // comes first.
                                    if (c == 3) {
                                        content_label.setGravity(Gravity.LEFT);
                                        left = 0;
                                    } else if (c == fields.length - 1) {
                                        content_label.setGravity(Gravity.RIGHT);
                                        bottom = 0;
                                    } else {
                                        content_label.setGravity(Gravity.CENTER);
                                    }

                                    content_label.setText(fields[c]);
                                    content_label.setPadding(left, 5, 5, bottom);

                                    // Add to row view
                                    dataRow.addView(content_label);
                                }

                                // Add the row to table layout
                                infoTable.addView(dataRow);

                                // Reset header row
                                isHeaderRow = false;

                                // Initialize the divider view
                                View divider = new View(getActivity());
                                // Every data row is followed by a 1-pixel divider row whose span
                                // covers all shown columns, so the line runs the full table width.
                                divider.setBackgroundColor(getResources().getColor(R.color.appDividerColor));

                                // Initialize the row content
                                TableRow dividerRow = new TableRow(getActivity());

                                // Initialize the column layout
                                TableRow.LayoutParams divParams = new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT, 1);
                                // Set divider parameters
                                divParams.span = spanCount;
                                divParams.topMargin = 3;
                                divParams.bottomMargin = 3;
                                divider.setLayoutParams(divParams);

                                dividerRow.setLayoutParams(rowParams);
                                dividerRow.addView(divider);
                                infoTable.addView(dividerRow);
                            } else {
                                // A row with three or fewer fields closes any open table. The
                                // table is wrapped in a horizontal scroll view so wide tables
                                // scroll instead of being clipped, and the reference is cleared so
                                // the end-of-group code does not add it twice.
                                if (infoTable != null) {
                                    HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
                                    scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    scrollView.addView(infoTable);

                                    layoutContent.addView(scrollView);

                                    infoTable = null;
                                }

                                // After this reset, the next table row opens a fresh table with a
                                // header, even if it has the same column count as the one just
                                // closed.
                                isTableView = false;
                                isHeaderRow = false;
                                columnCount = 0;
                                spanCount = 0;

                                // Loop through labels
                                for (String label : fields) {
                                    // Add to main view
                                    TextView content_label = new TextView(getActivity());
                                    // In a plain row each '|'-separated field becomes its own
                                    // full-width label line, with no table structure.
                                    content_label.setTextColor(getResources().getColor(R.color.appTextColor));
                                    content_label.setText(label);
                                    content_label.setLayoutParams(contentParams);

                                    layoutContent.addView(content_label);
                                }
                            }
                        }

                        // A table still open when the group's rows end is added as a short row
                        // would close it.
                        if (infoTable != null) {
                            HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
                            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            scrollView.addView(infoTable);

                            layoutContent.addView(scrollView);
                        }

                        // Add new divider
                        View divider = new View(getActivity());

                        // A 1-pixel divider follows every group. All but the last use the divider
                        // color; the last group's divider uses the foreground color instead.
                        if ((d + 1) < groups.length) {
                            divider.setBackgroundColor(getResources().getColor(R.color.appDividerColor));
                        } else {
                            divider.setBackgroundColor(getResources().getColor(R.color.appForegroundColor));
                        }
                        // Initialize the layout
                        LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        // Set divider parameters
                        divParams.topMargin = 15;
                        divParams.bottomMargin = 15;
                        divider.setLayoutParams(divParams);

                        // Add to main content
                        layoutContent.addView(divider);
                    }
                }
            } else {
                // Get contents
                if (type.equals("1")) {
                    // Type "1" format: "heading[note}row}row...", a single table whose rows use
                    // the same '|' field layout as type "0". Here '{' has no meaning.
                    String[] records = content.split("\\[");
                    if (records.length > 0) {
                        // Unlike type "0", the heading keeps its case and uses the shared
                        // contentParams object itself, with bottom margin 3.
                        if (records[0].length() > 0) {
                            TextView labelGroup = new TextView(getActivity());
                            labelGroup.setText(records[0]);
                            labelGroup.setTextSize(15f);
                            labelGroup.setTypeface(null, Typeface.BOLD);
                            labelGroup.setTextColor(getResources().getColor(R.color.appLabelColor));
                            labelGroup.setLayoutParams(contentParams);

                            layoutContent.addView(labelGroup);
                        }

                        // Initialize the tableView
                        TableLayout layoutTable = new TableLayout(getActivity());
                        // A single table holds every row of this format, plus the note row
                        // appended at the end.
                        layoutTable.setStretchAllColumns(true);

                        // items[0] is a note shown below the table; table rows start at items[1].
                        // Content with no '[' gives an empty note and no rows.
                        String[] items = (records.length > 1 ? records[1] : "").split("\\}");

                        // column never changes, so only items[1], the first row after the note, is
                        // bold. If that row has three or fewer fields, no row is bold. span stays
                        // 1 unless a table row is added.
                        int column = 1;
                        int span = 1;
                        for (int r = 1; r < items.length; r++) {
                            String[] fields = items[r].split("\\|");
                            // Rows with three or fewer fields are skipped entirely in this format,
                            // unlike type "0", where they become plain labels.
                            if (fields.length > 3) {
                                // Initialize the row content
                                TableRow dataRow = new TableRow(getActivity());

                                dataRow.setLayoutParams(rowParams);

                                // Get all columns
                                for (int c = 3; c < fields.length; c++) {
                                    // Create column's view
                                    TextView content_label = new TextView(getActivity());

                                    // Set the default data
                                    content_label.setTextColor(getResources().getColor(R.color.appTextColor));
                                    content_label.setLayoutParams(colParams);

                                    if (r == column) {
                                        content_label.setTypeface(null, Typeface.BOLD);
                                    }

                                    // Check the column index
                                    int left = 10;
                                    int bottom = 10;
                                    if (c == 3) {
                                        content_label.setGravity(Gravity.LEFT);
                                        left = 0;
                                    } else if (c == fields.length - 1) {
                                        content_label.setGravity(Gravity.RIGHT);
                                        bottom = 0;
                                    } else {
                                        content_label.setGravity(Gravity.CENTER);
                                    }

                                    content_label.setText(fields[c]);
                                    content_label.setPadding(left, 5, 5, bottom);

                                    // Add to row view
                                    dataRow.addView(content_label);
                                }
                                // span ends as the shown column count of the last table row added.
                                // For example, rows of 6 and then 5 fields leave span 2 for the
                                // note row.
                                span = fields.length - 3;
                                // Add the row to table layout
                                layoutTable.addView(dataRow);

                                // Initialize the divider view
                                View divider = new View(getActivity());
                                divider.setBackgroundColor(getResources().getColor(R.color.appDividerColor));

                                // Initialize the layout
                                TableRow dividerRow = new TableRow(getActivity());

                                // Initialize the layout
                                TableRow.LayoutParams divParams = new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT, 1);
                                // Set divider parameters
                                divParams.span = span;
                                divParams.topMargin = 3;
                                divParams.bottomMargin = 3;
                                divider.setLayoutParams(divParams);

                                dividerRow.setLayoutParams(rowParams);
                                dividerRow.addView(divider);
                                layoutTable.addView(dividerRow);
                            }
                        }

                        // The note row spans span columns and gets a larger bottom margin of 20.
                        TableRow.LayoutParams divParams = new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT
                                , TableRow.LayoutParams.WRAP_CONTENT);
                        // Set divider parameters
                        divParams.span = span;
                        divParams.topMargin = 3;
                        divParams.bottomMargin = 20;

                        TextView view_note = new TextView(getActivity());

                        // Set the default data
                        view_note.setTextColor(getResources().getColor(R.color.appTextColor));
                        view_note.setLayoutParams(divParams);
                        // The note text sits in its own row at the bottom of the table.
                        view_note.setText(items[0]);

                        TableRow dataRow = new TableRow(getActivity());

                        // Initialize layout parameters

                        dataRow.setLayoutParams(rowParams);
                        dataRow.addView(view_note);

                        layoutTable.addView(dataRow);

                        // The whole table, including the note row, is wrapped in a horizontal
                        // scroll view even when it has no data rows.
                        HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
                        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        scrollView.addView(layoutTable);

                        layoutContent.addView(scrollView);
                    }

                } else {
                    // Any type other than "0" or "1" shows the whole content as one text view,
                    // with its semicolons already turned into line breaks.
                    TextView view_note = new TextView(getActivity());
                    view_note.setTextColor(getResources().getColor(R.color.appTextColor));
                    view_note.setText(content);

                    layoutContent.addView(view_note);
                }
            }
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The only button dismisses the dialog; onStart recolors it.
        builder.setNegativeButton(R.string.label_done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Do the done operation
                getDialog().dismiss();
            }
        });

        // mainView is always used, so the dialog still shows the inflated layout when the body was
        // not built.
        builder.setView(mainView);
        builder.setInverseBackgroundForced(true);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
