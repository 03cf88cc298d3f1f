package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * Closes the welcome dialog and marks it seen, so it shows on the first launch only.
 */
class WelcomeDismissListener implements DialogInterface.OnClickListener {

	private final Lottos activity;

	WelcomeDismissListener(Lottos activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.markWelcomeShown();
	}
}
