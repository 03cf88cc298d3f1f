/*
 * Holds an ad response together with an extras bundle, both fixed at construction; the bundle is
 * exposed through a getter.
 */
package ads.mediation;

import android.os.Bundle;

import ads.AdResponse;

public class AdResponseBundle {
    private final Bundle extras;
    private final AdResponse adResponse;

    public AdResponseBundle(final AdResponse response, Bundle extras) {
        adResponse = response;
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
