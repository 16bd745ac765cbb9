// Stand-in for a part of the view-animation library of animation/* (not served by the registry): the alpha a
// view's transitions ask for. None of the transitions written here fades, so alpha stays null (no animator).
package alpha;

import android.view.View;

import java.util.List;

import animation.ViewInfoTracker;
import transition.Transition;

public final class AlphaCalculator {
    public final View view;
    public Float alpha;

    public AlphaCalculator(List<Transition> transitions, View view, ViewInfoTracker tracker) {
        this.view = view;
    }

    public void calculate() {
    }
}
