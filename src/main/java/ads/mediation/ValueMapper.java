/*
 * Converts one value to another object and separately receives AdError reports.
 */
package ads.mediation;

import ads.AdError;

public interface ValueMapper {
    Object map(final Object value);

    void onError(final AdError error);
}
