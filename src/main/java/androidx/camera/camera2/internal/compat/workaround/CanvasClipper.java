/*
 * Removes a rectangle from a Canvas's drawable area by forwarding it to Canvas.clipOutRect in one
 * static call.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClipper {
    public static void clipOutRect(final Canvas canvas, final RectF rect) {
        canvas.clipOutRect(rect);
    }
}
