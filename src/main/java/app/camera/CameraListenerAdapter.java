package app.camera;

import android.util.Size;

import app.gl.GlRenderer;

/**
 * Camera events for the recorder: once the preview size is known, the renderer is fitted to it on the GL thread.
 */
public final class CameraListenerAdapter implements CameraController.CameraListener {
    public final CameraRecorder viewModel;

    public CameraListenerAdapter(CameraRecorder mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void onPreviewSizeSelected(Size size) {
        GlRenderer renderer = viewModel.renderer;
        if (renderer != null) {
            renderer.previewSize = size;
            renderer.glView.queueEvent(new ViewportUpdater(this, size.getWidth(), size.getHeight()));
        }
    }
}
