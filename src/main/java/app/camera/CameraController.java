/*
 * Runs its own camera thread. run() prepares a Looper on that thread, creates a CameraHandler tied
 * to this controller and posts message 1 with the requested size. When the device opens,
 * stateCallback stores it and startSession creates one capture session that sends every preview
 * frame to both the renderer's texture and a YUV ImageReader. startSession reads surfaceTexture
 * and previewSize, so both must be set before the device opens. When the device closes, onClosed
 * calls release, which drops the session state and tells the callback.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.util.Arrays;

/**
 * The camera thread: run() gives it a looper and a CameraHandler and asks that handler to open the camera
 * (message 1). The preview goes into the renderer's texture and into a reader for face detection.
 */
public final class CameraController implements Runnable {
    /** Camera events for the recorder. */
    public interface CameraListener {
        /**
         * Called after the repeating preview request has started, with the size used for both
         * outputs.
         */
        void onPreviewSizeSelected(Size size);
    }

    public final Context context;
    public final CameraManager cameraManager;
    public final CameraFacing facing;
    public final CameraCallback callback;
    public final CameraListener listener;
    // The preview size asked for in message 1; the closest 4:3 output size is taken.
    public final int requestedWidth;
    public final int requestedHeight;
    public SurfaceTexture surfaceTexture;
    /**
     * Written on the camera thread by run and read from other threads, such as the recorder's
     * cameraHandler getter. Being volatile makes the new value visible to those threads. It is
     * null before run starts and again after the loop ends.
     */
    public volatile CameraHandler handler;
    public String cameraId;
    public Rect activeArraySize;
    /**
     * Reported through onFlashChanged once the session is configured.
     */
    public boolean flashSupported;
    public boolean flashOn;
    /**
     * Sets the size of both the texture buffer and the ImageReader, so it must be non-null by the
     * time onOpened runs.
     */
    public Size previewSize;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    /**
     * The recorder writes this while synchronized on this controller.
     */
    public ImageReader.OnImageAvailableListener imageAvailableListener;

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // Stored before startSession, which creates requests from it.
            cameraDevice = camera;
            // The callback may be null and each use of it is guarded. The listener, which is
            // called later in onConfigured, has no such check and must be non-null.
            if (callback != null) {
                callback.onCameraOpened();
                callback.onCameraIdSelected(camera.getId());
            }
            startSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Only closes the device here. Closing makes the framework call onClosed, which runs
            // release.
            camera.close();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Closing also leads to onClosed and so to release. The error code is added to the
            // message, for example error 3 becomes "Camera error 3".
            camera.close();
            if (callback != null) {
                callback.onError(new Exception("Camera error " + error));
            }
        }

        @Override
        public void onClosed(CameraDevice camera) {
            release();
        }
    };

    public CameraController(Context context, CameraManager cameraManager, CameraFacing facing, CameraCallback callback,
                            CameraListener listener, int requestedWidth, int requestedHeight) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.facing = facing;
        this.callback = callback;
        this.listener = listener;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    @Override
    public void run() {
        // Must come before the handler is created, because a Handler binds to the Looper of the
        // thread it is created on.
        Looper.prepare();
        handler = new CameraHandler(this);
        // Message 1 carries the width as arg1 and the height as arg2. With the recorder's values
        // these are 1280 and 960. The message is handled once the loop below starts.
        handler.sendMessage(handler.obtainMessage(1, requestedWidth, requestedHeight));
        Looper.loop();
        // Reached only after the Looper quits. Clearing the reference stops other threads from
        // posting to a dead loop.
        handler = null;
    }

    /** The camera is open: one session feeds the texture and the face reader with a repeating preview request. */
    private void startSession() {
        try {
            // Makes the texture produce frames at the preview size so they match the ImageReader's
            // frames.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);
            // With maxImages set to 2, at most two images can be acquired and not yet closed at
            // once. Acquiring another before closing one throws an exception.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            // Passing the handler makes image callbacks run on this camera thread.
            imageReader.setOnImageAvailableListener(new ImageAvailableRelay(this), handler);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            previewRequestBuilder.addTarget(previewSurface);
            // Both targets are in one request, so every captured frame goes to the texture and to
            // the reader.
            previewRequestBuilder.addTarget(imageReader.getSurface());
            // The session's output list has to include every target of the request, or the
            // repeating request would be rejected.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            captureSession = session;
                            // Set before build, so every repeated request uses continuous video
                            // autofocus.
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                            try {
                                // No capture callback is passed, so per-frame results are not
                                // delivered.
                                session.setRepeatingRequest(previewRequestBuilder.build(), null, handler);
                            } catch (CameraAccessException e) {
                                if (callback != null) {
                                    callback.onError(e);
                                }
                                // Returns early so the listener and callback never hear a size for
                                // a preview that did not start.
                                return;
                            }
                            // Reached only after the repeating request succeeds.
                            listener.onPreviewSizeSelected(previewSize);
                            if (callback != null) {
                                callback.onSizeSelected(previewSize);
                                callback.onFlashChanged(flashSupported);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            if (callback != null) {
                                callback.onError(new Exception("Camera session not configured"));
                            }
                        }
                    }, handler);
        } catch (CameraAccessException e) {
            // Reached if creating the request or the session throws, which means no session
            // callbacks will follow.
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /** The device is closed: the session and reader go, and the callback hears the camera closed. */
    public void release() {
        // The reader is closed first so no more images arrive on the handler after the session
        // fields are cleared.
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        captureSession = null;
        // When called from onClosed the device is already closed, so only the reference is dropped
        // here.
        cameraDevice = null;
        previewRequestBuilder = null;
        if (callback != null) {
            // Called last, so the callback hears about the closed camera only after the session
            // state is gone.
            callback.onCameraClosed();
        }
    }
}
