package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * Takes the location picked in the location dialog of Lottos.
 */
class LocationChoiceListener implements DialogInterface.OnClickListener {

	private final Lottos activity;

	LocationChoiceListener(Lottos activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.selectLocation(which);
	}
}
