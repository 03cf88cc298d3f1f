package com.ixtetix.results;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

/**
 * Shows an AdMob banner in place of an Amazon banner of Lottos that failed to load.
 */
class AmazonBannerListener implements AdListener {

	private final Lottos activity;

	AmazonBannerListener(Lottos activity) {
		this.activity = activity;
	}

	public void onAdLoaded(Ad ad) {
	}

	public void onAdFailedToLoad(Ad ad) {
		activity.showAdMobBanner();
	}

	public void onAdDismissed(Ad ad) {
	}
}
