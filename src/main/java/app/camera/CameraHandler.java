/*
 * Runs camera work on the looper thread it is bound to, chosen by message code: 1 opens the first
 * camera facing controller.facing and picks its preview size, 2 turns the flash off, closes the
 * device and quits the looper, 3 starts one autofocus run, 4 toggles the torch, and 5 returns to
 * continuous video focus. All state lives in the shared CameraController fields, which each case
 * reads and writes directly. Codes 3 to 5 use the controller's request builder and capture
 * session, so they only work once a session exists; code 2 ends with the handler dropping its
 * controller.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class CameraHandler extends Handler {
    /**
     * Cleared by code 2; codes 1, 3, 4 and 5 check it for null and then do nothing.
     */
    public CameraController controller;

    public CameraHandler(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message codes are bare ints 1 to 5; any other value reaches the default branch.
        switch (msg.what) {
            case 1:
                if (controller != null) {
                    // arg1 and arg2 carry the target preview width and height; a negative value in
                    // either skips size matching and takes the first listed size.
                    int width = msg.arg1;
                    int height = msg.arg2;
                    Context context = controller.context;
                    Log.v("CameraThread", "startPreview:");
                    try {
                        // Both camera and audio-recording permissions are required; if either is
                        // denied the user sees a toast and nothing is opened or reported to the
                        // callback.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(context, "Permission camera is denied", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        CameraManager manager = controller.cameraManager;
                        if (manager == null) {
                            return;
                        }
                        // Only the first camera whose lens facing matches is used: the loop
                        // returns right after opening it, and ends silently with no callback when
                        // none match.
                        for (String id : manager.getCameraIdList()) {
                            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                            // Cameras that report no lens facing or no sensor orientation are
                            // skipped.
                            if (characteristics.get(CameraCharacteristics.LENS_FACING) != null
                                    && characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) != null
                                    && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == controller.facing.value) {
                                // activeArraySize is kept for code 3, which places its focus
                                // region in these sensor coordinates; flashSupported gates code 4.
                                controller.activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                                controller.flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue();
                                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                if (width >= 0 && height >= 0) {
                                    Collection sizes = Arrays.asList(map.getOutputSizes(SurfaceTexture.class));
                                    Log.d("CameraThread", "startPreview: " + sizes);
                                    // Keeps only outputs whose width over height equals 4:3 as a
                                    // float, such as 1440x1080 or 1280x960.
                                    List filtered = (List) sizes.stream().filter(new AspectRatioFilter())
                                            .collect(Collectors.toList());
                                    Log.d("CameraThread", "startPreview: " + filtered);
                                    // Picks the 4:3 size with the smallest summed width and height
                                    // distance: for a 1280x960 target, 1440x1080 scores
                                    // 160+120=280 and 1024x768 scores 256+192=448, so 1440x1080
                                    // wins. With no 4:3 sizes the list is empty, min throws, and
                                    // the generic catch below reports it.
                                    controller.previewSize = (Size) Collections.min(filtered, new SizeComparator(width, height));
                                } else {
                                    controller.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
                                }
                                Log.v("CameraThread", "cameraSize =" + controller.previewSize);
                                // The device reports on the main thread, after the work running there:
                                // a close comes after a facing switch has marked the restart.
                                manager.openCamera(id, controller.stateCallback, new Handler(Looper.getMainLooper()));
                                // cameraId is set once openCamera has returned; whether the device
                                // actually opened arrives later through stateCallback.
                                controller.cameraId = id;
                                return;
                            }
                        }
                        return;
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                        CameraCallback callback = controller.callback;
                        if (callback != null) {
                            callback.onError(ex);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CameraCallback callback = controller.callback;
                        if (callback != null) {
                            callback.onError(new Exception("Unknown exception in startPreview"));
                        }
                    }
                }
                break;
            case 2:
                if (controller != null) {
                    Log.v("CameraThread", "stopPreview:");
                    // flashOn is reset before closing so a later toggle starts from off.
                    controller.flashOn = false;
                    CaptureRequest.Builder builder = controller.previewRequestBuilder;
                    // The flash reset and the device close run only when a preview request was
                    // built; otherwise this code skips both.
                    if (builder != null) {
                        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                        try {
                            // Pushes the flash-off setting into the repeating request before
                            // closing; if this throws, the error is printed and the close still
                            // follows.
                            controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The device reports its close later (CameraController.stateCallback).
                            controller.cameraDevice.close();
                            Log.v("CameraThread", "stopPreview: cameraDevice.close()");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Wakes any thread blocked in wait() on this handler; this runs even when the
                // controller was already null.
                synchronized (this) {
                    this.notifyAll();
                }
                try {
                    // Quitting the current looper ends this thread's message loop; the controller
                    // callbacks and codes 1 to 5 still queued are removed as well.
                    Looper.myLooper().quit();
                    removeCallbacks(controller);
                    removeMessages(1);
                    removeMessages(2);
                    removeMessages(3);
                    removeMessages(4);
                    removeMessages(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // controller is dropped only after removeCallbacks, which still needs it.
                controller = null;
                break;
            case 3:
                if (controller != null) {
                    // The region is 800 by 800 with the focus point at its center, clamped at the
                    // sensor's top-left edge; with the point at (0, 0), both corner values clamp
                    // to 0 and the region starts at (0, 0).
                    int smallSquare = 400;
                    int largeSquare = 800;
                    // NaN, so both coordinates truncate to 0
                    final float ratio = 0f / 0;
                    final int y = (int) ((1.0f - ratio) * controller.activeArraySize.height());
                    final int x = (int) (ratio * controller.activeArraySize.width());
                    final MeteringRectangle r = new MeteringRectangle(Math.max(x - smallSquare, 0), Math.max(y - smallSquare, 0), largeSquare, largeSquare, MeteringRectangle.METERING_WEIGHT_MAX - 1);
                    // The new region goes out first as the repeating request, before the trigger
                    // below starts a focus run on it.
                    controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{r});
                    try {
                        controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                    }
                    // trigger an auto focus run
                    controller.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                    controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    // The START trigger is sent once in a single capture; the repeating request
                    // keeps the idle trigger.
                    controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                    try {
                        controller.captureSession.capture(controller.previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                    }
                    controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                    try {
                        controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 4:
                // Does nothing when the chosen camera reported no flash unit.
                if (controller != null && controller.flashSupported) {
                    try {
                        // flashOn mirrors the last mode sent: when on it switches to
                        // FLASH_MODE_OFF, when off to FLASH_MODE_TORCH.
                        if (controller.flashOn) {
                            controller.flashOn = false;
                            controller.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                        } else {
                            controller.flashOn = true;
                            controller.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        }
                        // Set as the repeating request so the chosen flash mode stays on every
                        // following preview frame.
                        controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                if (controller != null) {
                    try {
                        // Returns to continuous video focus and cancels any focus run started by
                        // code 3.
                        controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                        controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                        controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                throw new RuntimeException("unknown message:what=" + msg.what);
        }
    }
}
