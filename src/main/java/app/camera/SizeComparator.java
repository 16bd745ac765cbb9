/*
 * Compares sizes by summed absolute width and height distance from the target; a negative result
 * means the first is closer, e.g. target 1280x960 gives 1440x1080 a distance of 280.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

/** Orders sizes by their distance from the target width and height. */
public final class SizeComparator implements Comparator {
    public final int targetWidth;
    public final int targetHeight;

    public SizeComparator(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        return Math.abs(targetWidth - size.getWidth()) + Math.abs(targetHeight - size.getHeight()) - (Math.abs(targetWidth - size2.getWidth()) + Math.abs(targetHeight - size2.getHeight()));
    }
}
