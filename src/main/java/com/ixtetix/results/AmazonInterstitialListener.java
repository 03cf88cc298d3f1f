package com.ixtetix.results;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

/**
 * Marks the Amazon interstitial slots of Lottos ready once the ad has loaded, and not after a
 * failed load or once it has been shown.
 */
class AmazonInterstitialListener implements AdListener {

	AmazonInterstitialListener(Lottos activity) {
	}

	public void onAdLoaded(Ad ad) {
		AdSlot.markShown(Lottos.interstitialSlots, "2", true);
	}

	public void onAdFailedToLoad(Ad ad) {
		AdSlot.markShown(Lottos.interstitialSlots, "2", false);
	}

	public void onAdDismissed(Ad ad) {
		AdSlot.markShown(Lottos.interstitialSlots, "2", false);
	}
}
