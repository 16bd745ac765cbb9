// Stand-in for a part of the view-animation library whose core the first commit holds in animation/* (not served
// by the registry): what a view is asked to become, and the views that value depends on.
package transition;

import android.view.View;

import java.util.List;

public abstract class Transition {
    /** Views whose end state this one needs first; AnimationStarter builds those views before this one. */
    public abstract List<View> getTargetViews();
}
