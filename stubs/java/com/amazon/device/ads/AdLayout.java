// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner that shows as a plain grey strip; loading succeeds at once and tells the listener. */
public class AdLayout extends View implements Ad {
    private AdListener listener;

    public AdLayout(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setMinimumHeight(50);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        if (listener != null)
            listener.onAdLoaded(this);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
