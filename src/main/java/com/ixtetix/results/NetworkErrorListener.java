package com.ixtetix.results;

/**
 * Closes the network error dialog of Drawings; the stored drawings stay listed.
 */
class NetworkErrorListener extends DialogDismissListener {

	NetworkErrorListener(Drawings activity) {
	}
}
