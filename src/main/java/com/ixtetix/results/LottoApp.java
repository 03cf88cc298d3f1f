package com.ixtetix.results;

import android.app.Application;

/**
 * Application subclass that adds nothing to the platform's defaults.
 */
public class LottoApp extends Application {

}
