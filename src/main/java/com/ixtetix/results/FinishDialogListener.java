package com.ixtetix.results;

/**
 * Closes the game description dialog of Drawings.
 */
class FinishDialogListener extends DialogDismissListener {

	FinishDialogListener(Drawings activity) {
	}
}
