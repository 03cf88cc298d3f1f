/*
 * Callbacks for interstitial adapter events, each given the adapter. Load failures pass an int
 * error code, while show failures pass an AdError.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

public interface InterstitialAdListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

    void onAdFailedToShow(MediationInterstitialAdapter adapter, AdError errorCode);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
