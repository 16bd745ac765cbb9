// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a parent that lays out
// its children from their LayoutSize; no view of the app is one.
package widget;

import layout.LayoutSize;

public interface AnimatedLayout {
    LayoutSize getLayoutSize();

    void invalidateLayout();

    void relayout();
}
