package app.camera;

/**
 * Holds the view model for camera events and declares no methods of its own.
 */
public final class CameraListenerAdapter implements CameraController.CameraListener {
    public final MainViewModel viewModel;

    public CameraListenerAdapter(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
