package com.ixtetix.results;

/**
 * Closes the about dialog of Lottos.
 */
class AboutDismissListener extends DialogDismissListener {

	AboutDismissListener(Lottos activity) {
	}
}
