// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

/** A banner or an interstitial, as the listener is told of it. */
public interface Ad {
}
