/*
 * Read-only ad options: a media aspect ratio type, two override flags and a set of asset names.
 */
package ads.mediation;

import java.util.Set;

public interface AdOptions {
    int getMediaAspectRatioType();

    boolean isOverridingImpressions();

    boolean isOverridingAssets();

    Set getAssetNames();
}
