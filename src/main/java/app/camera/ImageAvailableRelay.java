/*
 * Passes each new-image event from an ImageReader to the controller's current
 * imageAvailableListener, holding the controller's lock while reading and calling it.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

/**
 * 转发{@link ImageAvailableRelay#onImageAvailable}事件至{@link CameraController#imageAvailableListener}
 */
public final class ImageAvailableRelay implements ImageReader.OnImageAvailableListener {
    public final CameraController camera;

    public ImageAvailableRelay(CameraController camera) {
        this.camera = camera;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        //deal with the situation that the OnImageAvailableListener has not been set yet
        synchronized (camera) {
            ImageReader.OnImageAvailableListener listener = camera.imageAvailableListener;
            if (listener == null) {
                // With no listener the latest image is still acquired and closed, so the reader's
                // buffers are released instead of filling up.
                Image image = reader.acquireLatestImage();
                if (image != null) {
                    image.close();
                }
                return;
            }
            listener.onImageAvailable(reader);
        }
    }
}
