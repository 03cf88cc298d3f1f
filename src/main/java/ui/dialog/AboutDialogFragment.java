package ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtetix.results.R;

public class AboutDialogFragment
        extends DialogFragment {

    private Boolean isNegative;

    public AboutDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Instances come from this factory rather than a constructor with arguments, because the
     * framework re-creates fragments through the empty public constructor.
     */
    public static AboutDialogFragment newInstance() {
        AboutDialogFragment fragment = new AboutDialogFragment();

        fragment.isNegative = false;

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart() shows the dialog, so both buttons exist by this point. getDialog() is
        // null when the fragment is not shown as a dialog, which the check guards against.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.appHighlightColor));

            Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.appHighlightColor));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Do the done operation
                getDialog().dismiss();
            }
        });

        // Opens the link from a string resource with ACTION_VIEW; startActivity throws if no app
        // can handle the URI.
        builder.setNegativeButton("Terms of Use & Privacy Policy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Redirect user to terms of use page
                Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                termsIntent.setData(Uri.parse(getString(R.string.linkUse)));
                startActivity(termsIntent);
            }
        });

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent, so the root's own layout params are not applied; the
        // AlertDialog places the view in its own container.
        View aboutView = inflater.inflate(R.layout.fragment_about, null);
        TextView aboutContent = (TextView) aboutView.findViewById(R.id.content);
        if (aboutContent != null) {
            String content = "Version " + getString(R.string.app_version)
                    + "\n\n" + getString(R.string.app_copyright);
            aboutContent.setText(content);
        }
        builder.setView(aboutView);
        builder.setInverseBackgroundForced(true);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
