// Stand-in for Amazon's mobile ads, which are not served here: only the members the screens call.
package com.amazon.device.ads;

public class AdRegistration {
    private static String appKey;
    private static boolean testing;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }
}
