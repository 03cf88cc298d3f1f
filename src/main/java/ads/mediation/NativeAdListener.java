/*
 * Callbacks for native adapter events, each given the MediationNativeAdapter. A load can be
 * reported either with a w00 ad or with a NativeAdContent. onAdMapped passes a w00 together with a
 * string value.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.w00;

import ads.AdError;

public interface NativeAdListener {
    void onAdLoaded(MediationNativeAdapter adapter, w00 ad);

    void onAdLoadedContent(MediationNativeAdapter adapter, NativeAdContent content);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError errorCode);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdMapped(MediationNativeAdapter adapter, w00 productId, String value);
}
