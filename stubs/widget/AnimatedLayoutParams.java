// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): layout params that keep
// the view's own params and the size it is animated to, within an AnimatedLayout.
package widget;

import android.view.ViewGroup;

import layout.LayoutSize;

public class AnimatedLayoutParams extends ViewGroup.LayoutParams {
    public final ViewGroup.LayoutParams original;
    public LayoutSize layoutSize;
    public int first, second, third, fourth;

    public AnimatedLayoutParams(ViewGroup.LayoutParams original, LayoutSize size) {
        super(original);
        this.original = original;
        first = size.first;
        second = size.second;
        third = size.third;
        fourth = size.fourth;
    }
}
