// Stand-in for Google Mobile Ads, which is not served here: only the members the screens call.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Full width; -1 and -2 are the width and height that the banner fits to the screen. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
