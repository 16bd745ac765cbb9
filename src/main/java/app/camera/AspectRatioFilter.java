package app.camera;

import android.util.Size;

import java.util.function.Predicate;

/** Keeps only sizes with a 4:3 aspect ratio. */
public final class AspectRatioFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        Size size = (Size) obj;
        // 640x480 gives 1.3333334f and passes. 1280x720 gives 1.7777778f and is dropped.
        return ((float) size.getWidth()) / ((float) size.getHeight()) == 1.3333334f;
    }
}
