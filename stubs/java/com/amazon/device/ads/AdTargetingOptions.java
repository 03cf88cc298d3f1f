// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
