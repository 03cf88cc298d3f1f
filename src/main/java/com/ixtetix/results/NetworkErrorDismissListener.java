package com.ixtetix.results;

/**
 * Closes the network error dialog of Lottos; the stored games stay listed.
 */
class NetworkErrorDismissListener extends DialogDismissListener {

	NetworkErrorDismissListener(Lottos activity) {
	}
}
