// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onAdFailedToLoad(Ad ad);

    void onAdDismissed(Ad ad);
}
