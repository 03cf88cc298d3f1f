/*
 * Native ad options extended with a click override flag, an asset map, the native ad, its media
 * content and a video flag.
 */
package ads.mediation;

import java.util.Map;

import formats.MediaContent;

public interface NativeAdData extends AdOptions {
    boolean isOverridingClicks();

    Map getAssets();

    com.google.android.gms.ads.nativead.c_2 getNativeAd();

    MediaContent getMediaContent();

    boolean hasVideoContent();
}
