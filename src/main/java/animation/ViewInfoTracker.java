/*
 * Maps each animated view to its ViewInfo and turns the final values stored there into positions
 * and bounding sizes. getAdjustedX and getAdjustedY start from the stored translation, or the
 * view's current position, and shift it by half the difference between the view's size and its
 * rotated, scaled bounding size. A view with no entry uses its own position and size.
 */
package animation;

import android.view.View;

import java.util.HashMap;

public final class ViewInfoTracker {

    public final HashMap<View, ViewInfo> infos = new HashMap<>();

    public final float getAdjustedX(View view, boolean withRotation) {
        Float adjustedX = null;
        ViewInfo info = infos.get(view);
        if (info != null) {
            Float x = info.translationX;
            if (x != null) {
                adjustedX = x;
            }
        }
        // With no stored value, the base is the view's current x, which already includes its
        // translationX.
        if (adjustedX == null) adjustedX = view.getX();
        float point;
        if (withRotation) {
            // Example: width 100 and rotated width 60 give point 20, so a base of 200 returns 180.
            // A bounding box wider than the view gives a negative point, which moves the result
            // right.
            point = (view.getWidth() - getRotatedWidth(view)) / 2;
            adjustedX = adjustedX - point;
        }
        return adjustedX;
    }

    public final float getAdjustedY(View view, boolean withRotation) {
        Float adjustedY = null;
        ViewInfo info = infos.get(view);
        if (info != null) {
            Float y = info.translationY;
            if (y != null) {
                adjustedY = y;
            }
        }
        // Falls back to getY(), which includes any current translationY, like the X path.
        if (adjustedY == null) adjustedY = view.getY();
        float point;
        if (withRotation) {
            point = (view.getHeight() - getRotatedHeight(view)) / 2;
            adjustedY = adjustedY - point;
        }
        return adjustedY;
    }

    public final float getRotatedWidth(View view) {
        float width = view.getWidth();
        if (infos.containsKey(view)) {
            ViewInfo info = infos.get(view);
            Float scaleX = info.scaleX;
            if (scaleX == null) scaleX = 1.0F;
            // A null scale counts as 1. With no rotation stored, the result is just the scaled
            // width.
            if (scaleX != 1.0F) width *= scaleX;

            Float rotation = info.rotation;
            if (rotation != null) {
                // sin(90° - r) equals cos r, so the result is scaledWidth·|cos r| +
                // scaledHeight·|sin r|, the width of the rotated box. Example: a 100 × 50 view
                // gives 0 + 50 = 50 at 90°, and 100 at 0°.
                Float angle = 90.0F - rotation;
                double radians = Math.toRadians(angle);
                double sinus = Math.abs(Math.sin(radians) * width);
                float height = (float) view.getHeight();
                Float scaleY = info.scaleY;
                if (scaleY == null) scaleY = 1.0F;
                if (scaleY != 1.0F) height *= scaleY;
                double cosinus = Math.abs(Math.cos(radians) * (double) height);
                width = (float) (sinus + cosinus);
            }
        }
        return width;
    }

    public final float getRotatedHeight(View view) {
        float height = view.getHeight();
        if (infos.containsKey(view)) {
            ViewInfo info = infos.get(view);
            Float scaleY = info.scaleY;
            if (scaleY == null) scaleY = 1.0F;
            if (scaleY != 1.0F) height *= scaleY;

            Float rotation = info.rotation;
            if (rotation != null) {
                // Same box formula for height: scaledHeight·|cos r| + scaledWidth·|sin r|.
                double radians = Math.toRadians(rotation);
                double cosinus = Math.abs(Math.cos(radians) * height);
                float width = (float) view.getWidth();
                Float scaleX = info.scaleX;
                if (scaleX == null) scaleX = 1.0F;
                if (scaleX != 1.0F) width *= scaleX;
                double sinus = Math.abs(Math.sin(radians) * (double) width);
                height = (float) (cosinus + sinus);
            }
        }
        return height;
    }
}
