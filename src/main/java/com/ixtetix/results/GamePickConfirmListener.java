package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * OK of the game picker: saves a non-empty choice and redraws the list, or warns that a game is needed.
 */
class GamePickConfirmListener implements DialogInterface.OnClickListener {

	private final Lottos activity;

	GamePickConfirmListener(Lottos activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.selectedIds.length() < 1) {
			activity.showNoGameError();
			return;
		}
		activity.saveSelectedIds(activity.selectedIds);
		activity.updateList();
	}
}
