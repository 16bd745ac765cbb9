/*
 * Events the camera code reports to its client; handlers call onError on failures and
 * onRecordStart once the encoders start.
 */
package app.camera;

import android.util.Size;

public interface CameraCallback {
    void onCameraOpened();

    void onCameraIdSelected(String id);

    void onSizeSelected(Size size);

    void onFlashChanged(boolean available);

    void onCameraClosed();

    void onError(Exception ex);

    void onVideoFileReady();

    void onRecordStart();
}
