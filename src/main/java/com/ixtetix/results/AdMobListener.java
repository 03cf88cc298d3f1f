package com.ixtetix.results;

import com.google.android.gms.ads.AdListener;

/**
 * Shows Amazon's banner in place of an AdMob banner of Drawings that failed to load.
 */
class AdMobListener extends AdListener {

	private final Drawings activity;

	AdMobListener(Drawings activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.showAmazonAd();
	}
}
