/*
 * Callbacks reporting an ad's open, close, load and leave-application events.
 */
package ads.mediation;

public interface AdLifecycleListener {
    void onAdClosed();

    void onAdOpened();

    void onAdLoaded();

    void onAdLeftApplication();
}
