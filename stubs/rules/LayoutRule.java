// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a rule that changes the
// view or size a transition starts from.
package rules;

import android.util.Pair;
import android.view.View;

import layout.LayoutSize;

public interface LayoutRule {
    boolean isEnabled();

    Pair<View, LayoutSize> apply();
}
