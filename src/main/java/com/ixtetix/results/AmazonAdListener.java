package com.ixtetix.results;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

/**
 * Shows an AdMob banner in place of an Amazon banner of Drawings that failed to load.
 */
class AmazonAdListener implements AdListener {

	private final Drawings activity;

	AmazonAdListener(Drawings activity) {
		this.activity = activity;
	}

	public void onAdLoaded(Ad ad) {
	}

	public void onAdFailedToLoad(Ad ad) {
		activity.showAdMob();
	}

	public void onAdDismissed(Ad ad) {
	}
}
