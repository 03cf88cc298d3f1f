package com.ixtetix.results;

/**
 * Closes the game info dialog of Lottos.
 */
class GameInfoDismissListener extends DialogDismissListener {

	GameInfoDismissListener(Lottos activity) {
	}
}
