package com.ixtetix.results;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the end of the games download of Lottos on the main thread: closes the progress dialog,
 * tells of a failed download and lists the games.
 */
class LottosLoadHandler extends Handler {

	private final Lottos activity;

	LottosLoadHandler(Lottos activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		if (!activity.downloadOk)
			activity.showNetworkError();
		activity.updateList();
	}
}
