/*
 * Callbacks that report a banner adapter's events, each given the MediationBannerAdapter. Load
 * failures carry an AdError, and app events carry a name and a data string.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

public interface BannerAdListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError errorCode);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);

    void onAppEvent(MediationBannerAdapter adapter, String name, String data);
}
