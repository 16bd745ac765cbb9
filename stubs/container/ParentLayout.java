// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): an AnimatedLayout that
// follows a target view; no view of the app is one.
package container;

import android.view.View;

import widget.AnimatedLayout;

public interface ParentLayout extends AnimatedLayout {
    View getTarget();

    void reset();
}
