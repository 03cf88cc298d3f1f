// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

import android.content.Context;

/** Loads at once; showing a loaded one reports it dismissed. */
public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        loaded = true;
        if (listener != null)
            listener.onAdLoaded(this);
        return true;
    }

    public boolean showAd() {
        if (!loaded)
            return false;
        loaded = false;
        if (listener != null)
            listener.onAdDismissed(this);
        return true;
    }
}
