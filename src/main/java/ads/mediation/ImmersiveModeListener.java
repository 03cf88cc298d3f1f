/*
 * A single callback that is told whether immersive mode is now on.
 */
package ads.mediation;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(final boolean isImmersive);
}
