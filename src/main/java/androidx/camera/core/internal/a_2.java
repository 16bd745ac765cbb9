/*
 * Holds a Surface and its SurfaceTexture so that, when a SurfaceRequest result arrives, both are
 * passed with the result to CameraUseCaseAdapter.b.
 */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class a_2 implements Consumer<SurfaceRequest.Result> {

    public final Surface c;
    public final SurfaceTexture d;

    public a_2(final SurfaceTexture surfaceTexture,
            final Surface surface) {
        // Stored in reverse of parameter order: c is the Surface and d the SurfaceTexture,
        // matching how accept passes them on.
        this.c = surface;
        this.d = surfaceTexture;
    }

    @Override
    public final void accept(final SurfaceRequest.Result result) {
        CameraUseCaseAdapter.b(c, d, result);
    }
}
