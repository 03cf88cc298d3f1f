/*
 * Ad request for native ads that keeps a zzbgc options object alongside the fields AdRequest
 * holds.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbgc;

public class NativeAdRequest extends AdRequest {
    private final zzbgc nativeOptions;

    public NativeAdRequest(Context context,
                           String adUnitId,
                           Bundle networkExtras,
                           Bundle customTargeting,
                           boolean isTestRequest,
                           Location location,
                           int adType, int maxAdCount,
                           String adMarkup,
                           String contentUrl,
                           zzbgc nativeOptions) {
        // The ten shared arguments are forwarded unchanged and in order. The options argument
        // comes last in this constructor and is kept only by this subclass, fixed once set.
        super(context, adUnitId, networkExtras, customTargeting, isTestRequest, location, adType, maxAdCount, adMarkup, contentUrl);
        this.nativeOptions = nativeOptions;
    }
}
