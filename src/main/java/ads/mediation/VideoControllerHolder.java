/*
 * Exposes a RemoteVideoController to callers that hold the implementing object.
 */
package ads.mediation;

import client.RemoteVideoController;

public interface VideoControllerHolder {
    RemoteVideoController getVideoController();
}
