package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * Closes the no-game warning and reopens the game picker on the stored selection.
 */
class NoGameSelectedDismissListener implements DialogInterface.OnClickListener {

	private final Lottos activity;

	NoGameSelectedDismissListener(Lottos activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.selectedIds = activity.getSelectedIds();
		activity.showGamePicker();
	}
}
