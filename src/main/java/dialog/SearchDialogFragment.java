/*
 * Builds the search dialog from a layout holding a game spinner and a date picker, presets both
 * from the fragment's arguments, and on Search turns the choices into the extras of a
 * SearchActivity intent. newInstance is the entry point: it puts the two values into the argument
 * Bundle, which onCreateDialog reads back. One LottoPreferences object fills the spinner and, in
 * the button listener, maps the chosen position back to an id, so both steps rely on the same
 * order of visible games.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtetix.results.LottoPreferences;
import com.ixtetix.results.R;
import com.ixtetix.results.SearchActivity;

import java.util.Locale;

/**
 * Asks for a game, or all of the location's visible games, and a date, then opens SearchActivity
 * with extras lottoId ("0" for all) and drawingDate (yyyy-MM-dd).
 */
public class SearchDialogFragment extends DialogFragment {

    /**
     * The framework recreates fragments through this constructor, which is why the inputs travel
     * in the arguments rather than as constructor parameters.
     */
    public SearchDialogFragment() {
        // Required empty public constructor
    }

    /**
     * lottoId preselects that game, or "(All)" when it is null or "0"; drawingDate (yyyy-MM-dd)
     * preselects that date, or today when it is null.
     */
    public static SearchDialogFragment newInstance(String lottoId, String drawingDate) {
        SearchDialogFragment fragment = new SearchDialogFragment();
        Bundle args = new Bundle();
        // A null id is stored as is, and onCreateDialog then leaves the spinner on "(All)".
        args.putString("lottoId", lottoId);
        args.putString("drawingDate", drawingDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LottoPreferences preferences = new LottoPreferences(getActivity());
        // No parent is passed because the builder's setView attaches this view to the dialog.
        View searchView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search, null);

        final Spinner games = (Spinner) searchView.findViewById(R.id.searchGame);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, preferences.getVisibleLottoNamesWithAll(true));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        games.setAdapter(adapter);
        // Position 0 is "(All)"; the games follow in the order of the visible ids.
        String lottoId = getArguments().getString("lottoId");
        if (lottoId != null && !lottoId.equals("0")) {
            int index = preferences.indexOfLottoId(lottoId);
            // A negative index leaves the spinner on its first item. Otherwise the +1 skips
            // "(All)", so a game at index 2 is shown at position 3.
            if (index >= 0)
                games.setSelection(index + 1);
        }

        final DatePicker date = (DatePicker) searchView.findViewById(R.id.searchDate);
        String drawingDate = getArguments().getString("drawingDate");
        if (drawingDate != null) {
            String[] parts = drawingDate.split("-");
            // "2026-12-09" splits into 2026, 12 and 09, and because DatePicker months start at 0,
            // the 12 becomes 11. Any other number of parts keeps the date the picker started with.
            if (parts.length == 3)
                date.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                        Integer.parseInt(parts[2]));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Search Drawings");
        builder.setView(searchView);
        builder.setPositiveButton("Search", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int position = games.getSelectedItemPosition();
                // This reverses the offset used when presetting the spinner: position 3 maps to
                // getLottoIdAt(2), and position 0 maps to "0".
                String lottoId = position > 0 ? preferences.getLottoIdAt(position - 1) : "0";
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("lottoId", lottoId);
                // A getMonth() of 0 is written back as 01, so January 5 becomes "2026-01-05".
                // Locale.US keeps the digits ASCII whatever the device locale.
                searchIntent.putExtra("drawingDate", String.format(Locale.US, "%04d-%02d-%02d",
                        date.getYear(), date.getMonth() + 1, date.getDayOfMonth()));
                startActivity(searchIntent);
            }
        });
        // A null listener lets the button simply close the dialog.
        builder.setNegativeButton("Cancel", null);
        return builder.create();
    }
}
