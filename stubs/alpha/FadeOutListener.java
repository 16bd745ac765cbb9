// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a view faded
// out to 0 is made invisible at the end.
package alpha;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeOutListener extends AnimatorListenerAdapter {
    private final AlphaCalculator calculator;

    public FadeOutListener(AlphaCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        calculator.view.setVisibility(View.INVISIBLE);
    }
}
