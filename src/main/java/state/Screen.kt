package state

/** The fragment GPUCameraActivity shows over the camera preview. */
sealed class Screen {
    object CameraControl : Screen()
    object Filter : Screen()
    object CreatingResult : Screen()
}
