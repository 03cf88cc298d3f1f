/*
 * Ad request that adds a CustomFormat to the fields AdRequest takes, fixed at construction and
 * read back through getCustomFormat.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.CustomFormat;

public class CustomEventRequest extends AdRequest {
    private final CustomFormat customFormat;

    public CustomEventRequest(Context context,
                              String adUnitId,
                              Bundle networkExtras,
                              Bundle customTargeting,
                              boolean isTestRequest,
                              Location location,
                              int adType,
                              int maxAdCount,
                              String adMarkup,
                              CustomFormat customFormat,
                              String contentUrl) {
        // Every shared argument goes to the AdRequest constructor unchanged and in the same order;
        // only customFormat, the argument placed second to last here, is kept by this subclass.
        super(context, adUnitId, networkExtras, customTargeting, isTestRequest, location, adType, maxAdCount, adMarkup, contentUrl);
        this.customFormat = customFormat;
    }

    public CustomFormat getCustomFormat() {
        return customFormat;
    }
}
