// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a view faded to
// a partial alpha is made visible as it starts.
package alpha;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AlphaChangeListener extends AnimatorListenerAdapter {
    private final AlphaCalculator calculator;

    public AlphaChangeListener(AlphaCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        calculator.view.setVisibility(View.VISIBLE);
    }
}
