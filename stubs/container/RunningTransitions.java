// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): the transitions running
// on each view, kept while they run (TransitionRunner adds and removes them).
package container;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

import transition.TransitionSet;

public final class RunningTransitions {
    public static WeakHashMap<View, ArrayList<TransitionSet>> byView;
}
