package com.ixtetix.results;

import com.google.android.gms.ads.AdListener;

/**
 * Shows Amazon's banner in place of an AdMob banner of Lottos that failed to load.
 */
class AdMobBannerListener extends AdListener {

	private final Lottos activity;

	AdMobBannerListener(Lottos activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.showAmazonBanner();
	}
}
