// Stand-in for a part of the view-animation library of animation/* (not served by the registry): places the
// view with its centre on another view's centre, where that view ends up when it is animated too.
package anchors;

import android.view.View;

import java.util.Collections;
import java.util.List;

import position.PositionTransition;

public final class ViewTarget extends PositionTransition {
    private final View target;

    public ViewTarget(View target) {
        this.target = target;
    }

    @Override
    public List<View> getTargetViews() {
        return Collections.singletonList(target);
    }

    @Override
    public Float getX(View view) {
        return tracker.getAdjustedX(target, true) + (tracker.getRotatedWidth(target) - tracker.getRotatedWidth(view)) / 2f;
    }

    @Override
    public Float getY(View view) {
        return tracker.getAdjustedY(target, true) + (tracker.getRotatedHeight(target) - tracker.getRotatedHeight(view)) / 2f;
    }
}
