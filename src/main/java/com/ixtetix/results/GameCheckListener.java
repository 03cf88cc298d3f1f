package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * Follows the checks of the game picker of Lottos in its selection.
 */
class GameCheckListener implements DialogInterface.OnMultiChoiceClickListener {

	private final Lottos activity;

	GameCheckListener(Lottos activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		activity.updateSelectedGames(which, isChecked);
	}
}
