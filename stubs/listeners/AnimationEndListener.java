// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): told once a whole transition has ended (TransitionApplier).
package listeners;

import callback.TransitionCallback;

public interface AnimationEndListener extends TransitionCallback {
    void onFinish();
}
