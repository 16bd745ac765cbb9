package app.camera;

import android.graphics.SurfaceTexture;

import app.gl.GlRenderer;

/**
 * Renderer events for the recorder: once the GL surface exists, the camera starts into its texture.
 */
public final class RendererListenerAdapter implements GlRenderer.RendererListener {
    public final CameraRecorder viewModel;

    public RendererListenerAdapter(CameraRecorder mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void onSurfaceCreated(SurfaceTexture surfaceTexture) {
        viewModel.startPreview(surfaceTexture);
    }
}
