/*
 * Adds a show call and show-failure reporting to the basic ad lifecycle callbacks.
 */
package ads.mediation;

import ads.AdError;

public interface InterstitialAdLifecycle extends AdLifecycleListener {
    void show();

    void onAdFailedToShow(AdError errorCode);
}
