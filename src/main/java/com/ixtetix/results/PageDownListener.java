package com.ixtetix.results;

import android.view.View;

/**
 * Page Down of Drawings: fetches and appends the next page of drawings.
 */
class PageDownListener implements View.OnClickListener {

	private final Drawings activity;

	PageDownListener(Drawings activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.nextPage();
	}
}
