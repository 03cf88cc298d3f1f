/*
 * Lifecycle callbacks extended with rewarded-specific open, load, close and show-failure events.
 */
package ads.mediation;

import ads.AdError;

public interface RewardedAdLifecycle extends AdLifecycleListener {
    void onRewardedAdOpened();

    void onRewardedAdLoaded();

    void onRewardedAdFailedToShow(AdError errorCode);

    void onRewardedAdClosed();
}
