// Stand-in for a part of the view-animation library of animation/* (not served by the registry): receives each
// value of a range animator; no transition written here listens to one.
package range;

import android.animation.ValueAnimator;

public final class RangeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public RangeUpdateListener(RangeCalculator calculator) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
