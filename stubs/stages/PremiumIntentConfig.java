// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): an action kept for a newer
// SDK level than the device's (TransitionSet.addStageIfSdk); the runner skips it.
package stages;

import android.animation.Animator;
import android.view.View;

public final class PremiumIntentConfig extends HomeAdAction<Object> {
    private final HomeAdAction<?> action;

    public PremiumIntentConfig(HomeAdAction<?> action) {
        this.action = action;
    }

    @Override
    public Animator createAnimator(View view) {
        return action.createAnimator(view);
    }
}
