// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): animates one float
// property of the view by its name (scaleX, scaleY, rotation, ...) through the given values; a single value
// animates from the current one. The values may also come as one array.
package property;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import stages.HomeAdAction;

public final class PropertyValue extends HomeAdAction<Float> {
    private final String property;
    private final float[] values;

    public PropertyValue(String property, Object... values) {
        this.property = property;
        ArrayList<Object> all = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof Object[]) all.addAll(Arrays.asList((Object[]) value));
            else all.add(value);
        }
        this.values = new float[all.size()];
        for (int i = 0; i < all.size(); i++) this.values[i] = ((Number) all.get(i)).floatValue();
    }

    @Override
    public Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, property, values);
    }
}
