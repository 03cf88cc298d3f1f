package com.ixtetix.results;

/**
 * Closes the about dialog of Drawings.
 */
class AboutDialogListener extends DialogDismissListener {

	AboutDialogListener(Drawings activity) {
	}
}
