/*
 * Fits the camera texture to the GL view: it copies the recorder's rotation to the renderer,
 * derives the renderer's aspect ratio from the preview size, and rebuilds the transform matrix as
 * a rotation followed by a scale. The scale either fills the view, cropping the overflow, or
 * leaves the preview fitted inside it.
 */
package app.camera;

import android.opengl.Matrix;
import android.view.View;

import app.gl.GlRenderer;

public final class ViewportUpdater implements Runnable {
    public final CameraListenerAdapter listener;
    public final float previewHeight;
    public final float previewWidth;

    /**
     * The first float is stored as previewHeight and the second as previewWidth.
     */
    public ViewportUpdater(CameraListenerAdapter cameraListenerAdapter, float f, float f2) {
        this.listener = cameraListenerAdapter;
        this.previewHeight = f;
        this.previewWidth = f2;
    }

    @Override
    public final void run() {
        CameraListenerAdapter cameraListenerAdapter = this.listener;
        GlRenderer glRenderer = cameraListenerAdapter.viewModel.renderer;
        if (glRenderer != null) {
            glRenderer.rotation = this.listener.viewModel.rotation;
            // For 90 or 270 degrees the ratio is width over height, so 1440x1080 gives 1.333;
            // otherwise it is height over width, 0.75.
            if (glRenderer.rotation == 90 || glRenderer.rotation == 270) {
                glRenderer.aspectRatio = (float) glRenderer.previewSize.getWidth() / glRenderer.previewSize.getHeight();
            } else {
                glRenderer.aspectRatio = (float) glRenderer.previewSize.getHeight() / glRenderer.previewSize.getWidth();
            }
            GlRenderer renderer = cameraListenerAdapter.viewModel.renderer;
            boolean cropToFill = cameraListenerAdapter.viewModel.cropToFill;
            float[] matrix = renderer.transformMatrix;
            // The matrix is reset first so repeated runs do not stack rotations and scales.
            Matrix.setIdentityM(matrix, 0);
            Matrix.rotateM(renderer.transformMatrix, 0, -renderer.rotation, 0.0f, 0.0f, 1.0f);
            View view = renderer.glView;
            if (cropToFill) {
                if (view.getMeasuredWidth() == view.getMeasuredHeight()) {
                    float scale = Math.max(previewHeight / previewWidth, previewWidth / previewHeight);
                    Matrix.scaleM(matrix, 0, scale, scale, 1.0f);
                } else {
                    float scale = Math.max(view.getMeasuredHeight() / previewHeight, view.getMeasuredWidth() / previewWidth);
                    Matrix.scaleM(matrix, 0, scale, scale, 1.0f);
                }
            } else {
                float viewRatio = (float) view.getMeasuredHeight() / view.getMeasuredWidth();
                float previewRatio = previewHeight / previewWidth;
                // When the view is relatively taller than the preview the matrix keeps unit scale;
                // otherwise it scales up by the ratio of ratios, e.g. preview ratio 1.5 over view
                // ratio 1.2 gives 1.25.
                if (viewRatio >= previewRatio) {
                    Matrix.scaleM(matrix, 0, 1.0f, 1.0f, 1.0f);
                } else {
                    float scale = previewRatio / viewRatio;
                    Matrix.scaleM(matrix, 0, scale, scale, 1.0f);
                }
            }
        }
    }
}
