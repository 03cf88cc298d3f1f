// Stand-in for the Google Play Services check, which is not served here: this host has them.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
