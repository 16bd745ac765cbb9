// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a stage that plays one
// animator of its own.
package stages;

import android.animation.Animator;

public interface HomeSideEffectHandler {
    Animator createAnimator();
}
