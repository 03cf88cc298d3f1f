package com.ixtetix.results;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the end of a drawings download of Drawings on the main thread: closes the progress
 * dialog, tells of a failed download and lists the drawings.
 */
class DrawingsLoadHandler extends Handler {

	private final Drawings activity;

	DrawingsLoadHandler(Drawings activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		if (!activity.loaded)
			activity.showNetworkError();
		activity.populateList();
	}
}
