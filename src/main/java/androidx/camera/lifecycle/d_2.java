/*
 * Holds two untyped values and serves either as a future resolver that hands them with the
 * completer to ProcessCameraProvider.c, or as a callback that passes them with the invoked value
 * to a_2.x. Each role casts the fields to its own types.
 */
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.callbacks.a_2;
import com.applovin.exoplayer2.callbacks.b_2;
import com.applovin.exoplayer2.l.p_2;

public final class d_2 implements CallbackToFutureAdapter.Resolver, p_2.a_2 {
    public final Object c;
    public final Object d;

    public d_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ProcessCameraProvider.c((ProcessCameraProvider) c, completer, (CameraX) d);
    }

    @Override
    public final void invoke(Object o) {
        // Here c must be a b_2.a_2 and d an Exception, otherwise the casts throw
        // ClassCastException.
        a_2.x((b_2.a_2) c, (Exception) d, (b_2) o);
    }
}
