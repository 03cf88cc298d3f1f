// Stand-in for Google Mobile Ads, which is not served here: only the members the screens call.
package com.google.android.gms.ads;

/** The banner's and the old interstitial's events; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
