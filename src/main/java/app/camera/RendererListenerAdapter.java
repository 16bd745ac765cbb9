package app.camera;

import app.gl.GlRenderer;

/**
 * Holds the view model for renderer events and declares no methods of its own.
 */
public final class RendererListenerAdapter implements GlRenderer.RendererListener {
    public final MainViewModel viewModel;

    public RendererListenerAdapter(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
