// Stand-in for a part of the view-animation library of animation/* (not served by the registry): the value range
// a view's transitions ask for. None of the transitions written here has one, so to stays null (no animator).
package range;

import android.view.View;

import java.util.List;

import animation.ViewInfoTracker;
import transition.Transition;

public final class RangeCalculator {
    public Float from;
    public Float to;

    public RangeCalculator(List<Transition> transitions, View view, ViewInfoTracker tracker) {
    }

    public void calculate() {
    }
}
