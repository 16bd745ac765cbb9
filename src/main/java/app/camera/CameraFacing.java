/*
 * Lists the two lens directions, each holding the camera2 LENS_FACING constant that CameraHandler
 * compares against when picking a camera to open.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public enum CameraFacing {
    //CameraCharacteristics.LENS_FACING_FRONT=0 => CameraFacing.FRONT=0
    FRONT(CameraCharacteristics.LENS_FACING_FRONT),
    //CameraCharacteristics.LENS_FACING_BACK=1 => CameraFacing.BACK=1
    BACK(CameraCharacteristics.LENS_FACING_BACK);

    public final int value;

    CameraFacing(int value) {
        this.value = value;
    }
}
