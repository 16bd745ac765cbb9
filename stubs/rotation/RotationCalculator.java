// Stand-in for a part of the view-animation library of animation/* (not served by the registry): the rotation a
// view's transitions ask for. None of the transitions written here rotates, so the values stay null (no animator).
package rotation;

import android.view.View;

import java.util.List;

import animation.ViewInfoTracker;
import transition.Transition;

public final class RotationCalculator {
    public Float rotation;
    public Float rotationX;
    public Float rotationY;

    public RotationCalculator(List<Transition> transitions, View view, ViewInfoTracker tracker) {
    }

    public void calculate() {
    }
}
