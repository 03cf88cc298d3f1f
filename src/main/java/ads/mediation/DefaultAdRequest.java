/*
 * Concrete ad request that adds nothing to AdRequest. Its constructor forwards all ten arguments
 * unchanged and in the same order, so it is a request with no format-specific data.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class DefaultAdRequest extends AdRequest {
    public DefaultAdRequest(Context context,
                            String adUnitId,
                            Bundle networkExtras,
                            Bundle customTargeting,
                            boolean isTestRequest,
                            Location location,
                            int adType,
                            int maxAdCount,
                            String adMarkup,
                            String contentUrl) {
        super(context, adUnitId, networkExtras, customTargeting, isTestRequest, location, adType, maxAdCount, adMarkup, contentUrl);
    }
}
