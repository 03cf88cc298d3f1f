package com.ixtetix.results;

import com.google.android.gms.ads.AdListener;

/**
 * Marks the AdMob interstitial slots of Lottos ready once the ad has loaded, and not after a
 * failed load.
 */
class AdMobInterstitialListener extends AdListener {

	AdMobInterstitialListener(Lottos activity) {
	}

	@Override
	public void onAdLoaded() {
		AdSlot.markShown(Lottos.interstitialSlots, "1", true);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		AdSlot.markShown(Lottos.interstitialSlots, "1", false);
	}
}
