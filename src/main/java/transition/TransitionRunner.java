/*
 * Plays a TransitionSet on a view one stage at a time. startTransition resets the shared state and
 * calls runStage for stage 0. runStage then either passes straight on, runs a single animator, or
 * hands off to animateActions, which starts each action's animator and chains to the next stage
 * once the longest one ends. The reversed flag flips the order of stages and actions, and reverse
 * makes animators jump to their end so stages advance at once. At the last stage the pass either
 * finishes or restarts through startTransition, depending on the pendingStages and transitionType
 * counters.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import container.ParentLayout;
import layout.LayoutSize;
import layout.PendingRule;
import listeners.TransitionListener;
import stages.EmptyIntentConfig;
import stages.HomeAdAction;
import stages.HomeSideEffect;
import stages.HomeSideEffectHandler;
import stages.JoinStage;
import stages.PositiveAction;
import stages.PremiumIntentConfig;
import widget.AnimatedLayout;
import widget.AnimatedLayoutParams;

public final class TransitionRunner {

    /**
     * startTransition sets this and it is cleared when the final pass finishes; runStage and
     * animateActions do nothing while it is false.
     */
    public boolean running = false;

    /**
     * This view is passed back to startTransition on each repeat pass.
     */
    public View rootView;

    /**
     * Holds the start delay plus duration of currentAnimator, and is compared against each new
     * animator of the stage.
     */
    public long animatorEndTime = 0L;
    /**
     * The animator of the current stage that ends last. The next stage is chained to it, and it is
     * reset to null at each stage change so the next stage's tracking starts fresh.
     */
    public Animator currentAnimator;

    public TransitionSet transition;

    public final ArrayList<TransitionListener> listeners = new ArrayList<>();

    /**
     * Animators started by animateActions. Each one is removed by its RemoveAnimatorListener when
     * it ends, and startTransition clears the list.
     */
    public final ArrayList<Animator> runningAnimators = new ArrayList<>();

    /**
     * Distinct newSize objects given to action stages since the last startTransition.
     */
    public final ArrayList<LayoutSize> visitedLayouts = new ArrayList<>();

    /**
     * lastIndexes[0] is the stage position runStage last entered, and lastIndexes[1] is the action
     * position animateActions reached. runStage resets the action position to 0 when it enters a
     * different stage, and passes it to animateActions as the starting point.
     */
    public final int[] lastIndexes = new int[2];
    public final int[] currentIndexes = new int[2];

    /**
     * Old and new sizes from the latest runStage call, reused as the sizes when a pass restarts.
     */
    public final LayoutSize[] layoutPairs = new LayoutSize[2];

    /**
     * When true, animators are ended instead of played, and stages advance without waiting for
     * them.
     */
    public boolean reverse;

    /**
     * When true, stages and the actions inside each stage run from last to first, and each
     * action's reverse flag is set.
     */
    public boolean reversed = false;

    /**
     * Built from the target size by startTransition; each following stage receives a fresh clone
     * of it.
     */
    public LayoutSize endLayout = null;

    /**
     * Remaining repeat passes: 0 finishes after the current pass, -1 repeats without end, and any
     * other value drops by one per repeat. For example, 2 gives three passes in all.
     */
    public int pendingStages;
    /**
     * A value of 2 flips reversed at each repeat, so the passes alternate direction.
     */
    public int transitionType;

    /**
     * Starts the animators of stage's actions recursively, one position per call from position up
     * to size, and then decides how the next stage begins. stage supplies the actions and the
     * default timing, and stageInfo is the object that gets finished. index is the stage position,
     * used to look ahead for a JoinStage and to start index + 1.
     */
    public void animateActions(View view, LayoutSize oldSize, LayoutSize newSize, TransitionSet transition, EmptyIntentConfig stage, EmptyIntentConfig stageInfo, int size, int position, final int index) {
        // This is recorded before the running check, so the stored action position advances even
        // when the call returns early.
        lastIndexes[1] = position;
        if (!running) {
            return;
        }
        if (size == position) {
            if (currentAnimator != null) {
                // A following JoinStage waits until the longest animator of this stage has ended.
                if (!isReverse() && transition.stages.size() > index + 1 && transition.getStage(index + 1) instanceof JoinStage) {
                    view.postDelayed(new DelayedStageStarter(this, stageInfo, transition, view, oldSize, index), animatorEndTime - 0L);
                    currentAnimator.addListener(new TransitionEndListener(this));
                    return;
                }
                // In reverse mode every animator has already been ended, so the stage finishes at
                // once without waiting.
                if(isReverse()) {
                    long time = currentAnimator.getDuration() + currentAnimator.getStartDelay();
                    stageInfo.finish(transition);
                    currentAnimator = null;
                    runStage(view, oldSize, endLayout.clone(), transition, index + 1);
                } else {
                    currentAnimator.addListener(new StageEndListener(this, stageInfo, transition, view, oldSize, index));
                }
            } else {
                // No action produced an animator, so the stage finishes and the next stage runs
                // within this call.
                stageInfo.finish(transition);
                runStage(view, oldSize, endLayout.clone(), transition, index + 1);
            }
        } else {
            // Reversed order maps the position from the end: with 3 actions, position 0 picks
            // action 2.
            int latestIndex = reversed ? stage.getActions().length - 1 - position : position;
            HomeAdAction<?> action = stage.getActions()[latestIndex];
            // These wrapped actions are queued by TransitionSet when the device SDK is below the
            // required level; they are skipped and create no animator.
            if(action instanceof PremiumIntentConfig) {
                animateActions(view, oldSize, newSize, transition, stage, stageInfo, size, position + 1, index);
                return;
            }
            boolean reverseAction = reversed;
            // Each action receives the runner's direction before its animator is created.
            action.reverse = reverseAction;
            Animator animator = action.createAnimator(view);
            if (animator != null) {
                animator.addListener(new RemoveAnimatorListener(this, animator));
                // The action's own timing takes priority over the stage's; with neither, only the
                // duration is set, to 300 ms.
                TransitionTiming timing = action.timing != null ? action.timing : stage.getTiming();
                if (timing != null) {
                    animator.setStartDelay(timing.startDelay);
                    animator.setDuration(timing.duration);
                    if(timing.interpolator != null) {
                        animator.setInterpolator(timing.interpolator);
                    }
                    // Repeat count and mode are only applied to ValueAnimator instances.
                    if (animator instanceof ValueAnimator) {
                        ValueAnimator valueAnimator = (ValueAnimator) animator;
                        valueAnimator.setRepeatCount(timing.repeatCount);
                        valueAnimator.setRepeatMode(timing.repeatMode);
                    }
                } else {
                    animator.setDuration(300);
                }
                // Keeps track of the animator that ends last.
                if (index >= 0) {
                    // Using >= lets a later action with an equal end replace an earlier one. For
                    // example, delay 100 plus duration 300 and delay 0 plus duration 400 both end
                    // at 400, so the second animator becomes current.
                    if (currentAnimator == null || animator.getStartDelay() + animator.getDuration() >= animatorEndTime) {
                        animatorEndTime = animator.getStartDelay() + animator.getDuration();
                        currentAnimator = animator;
                    }
                }
                // Reverse mode jumps each animator to its end. A reversed action plays a
                // ValueAnimator backwards, while other animator types start forwards.
                if (isReverse()) {
                    animator.end();
                } else if (reverseAction) {
                    if (animator instanceof ValueAnimator) {
                        ((ValueAnimator) animator).reverse();
                    } else {
                        animator.start();
                    }
                } else {
                    animator.start();
                }
                runningAnimators.add(animator);
            }
            // Recursion depth grows with the number of actions in the stage.
            animateActions(view, oldSize, newSize, transition, stage, stageInfo, size, position + 1, index);
        }
    }

    /**
     * Resets the per-pass state, records the transition under the view, wraps the view's layout
     * params when its parent is an AnimatedLayout, notifies listeners and runs stage 0. runStage
     * also calls this for each repeat pass with isStartPosition false. As a result, the repeat
     * counters are loaded from the TransitionSet only on the first start and keep their
     * decremented values afterwards.
     */
    public void startTransition(View view, LayoutSize oldSize, LayoutSize newSize, TransitionSet transitionInfo, boolean stateReversed, boolean reversing, boolean isStartPosition) {
        transition = transitionInfo;
        running = true;
        reverse = reversing;
        visitedLayouts.clear();
        runningAnimators.clear();
        reversed = stateReversed;
        lastIndexes[0] = 0;
        lastIndexes[1] = 0;
        rootView = view;
        if(isStartPosition) {
            pendingStages = transitionInfo.startState;
            transitionType = transitionInfo.endState;
        }
        // This shared weak map lists the transitions running on each view. It is created on first
        // use and holds each transition at most once per view.
        if(container.RunningTransitions.byView == null) {
            container.RunningTransitions.byView = new WeakHashMap<>();
        }
        if(!container.RunningTransitions.byView.containsKey(view)) {
            container.RunningTransitions.byView.put(view, new ArrayList<>(Collections.singleton(transitionInfo)));
        } else {
            ArrayList set = (ArrayList) container.RunningTransitions.byView.get(view);
            if(set != null && !set.contains(transitionInfo)) {
                set.add(transitionInfo);
            }
        }
        endLayout = new LayoutSize(newSize);
        if(view.getParent() != null && view.getParent() instanceof AnimatedLayout) {
            // The original params are unwrapped first, so a repeat pass does not nest one
            // AnimatedLayoutParams inside another.
            AnimatedLayoutParams layoutParams = new AnimatedLayoutParams(view.getLayoutParams() instanceof AnimatedLayoutParams
                    ? ((AnimatedLayoutParams) view.getLayoutParams()).original : view.getLayoutParams(), endLayout);
            layoutParams.layoutSize = newSize.clone();
            view.setLayoutParams(layoutParams);
        }
        // Listeners receive onTransitionStart on every pass, repeat passes included.
        for(TransitionListener listener : listeners) {
            listener.onTransitionStart();
        }
        runStage(view, oldSize, newSize, transitionInfo, 0);
    }

    /**
     * Runs the stage at position, or ends the pass when position equals the stage count. Each path
     * that completes a stage calls this again with position + 1 and a fresh clone of endLayout. A
     * whole transition is therefore a chain of these calls, made directly or through listeners and
     * posted runnables.
     */
    public void runStage(View view, LayoutSize oldSize, LayoutSize newSize, TransitionSet transition, int position) {
        // Entering a different stage restarts the action position at 0, while re-entering the same
        // stage keeps it.
        if(lastIndexes[0] != position) {
            lastIndexes[1] = 0;
        }
        lastIndexes[0] = position;
        // These are saved before the running check. A repeat pass restarts from them, where the
        // new size is the endLayout clone that the last stage passed on.
        layoutPairs[0] = oldSize;
        layoutPairs[1] = newSize;
        if(!running) return;
        if(position == transition.stages.size()) {
            boolean finished;
            if(pendingStages == 0) {
                finished = true;
            } else {
                if(pendingStages != -1) {
                    pendingStages--;
                }
                if(transitionType == 2) {
                    reversed = !reversed;
                }
                // The restart begins stage 0 before onTransitionRepeat is sent below.
                startTransition(rootView, layoutPairs[0], layoutPairs[1], this.transition, reversed, reverse, false);
                finished = false;
            }
            if(finished) {
                // Finishing clears running, removes the transition from the per-view map, restores
                // the layout params and sends onTransitionEnd.
                running = false;
                WeakHashMap map = container.RunningTransitions.byView;
                if(map != null && map.containsKey(view)) {
                    ArrayList set = (ArrayList) container.RunningTransitions.byView.get(view);
                    if(set != null) {
                        set.remove(transition);
                    }
                }
                // Explicit start params take priority. Otherwise the wrapper is removed only when
                // its four fields still equal those of its layoutSize.
                if(transition.startLayoutParams != null) {
                    view.setLayoutParams(transition.startLayoutParams);
                } else if(view.getLayoutParams() instanceof AnimatedLayoutParams) {
                    AnimatedLayoutParams layoutParams = (AnimatedLayoutParams) view.getLayoutParams();
                    LayoutSize layoutSize = layoutParams.layoutSize;
                    if(layoutSize.first == layoutParams.first && layoutSize.second == layoutParams.second
                            && layoutSize.third == layoutParams.third && layoutSize.fourth == layoutParams.fourth) {
                        view.setLayoutParams(layoutParams.original);
                    }
                }
                for(TransitionListener listener : listeners) {
                    listener.onTransitionEnd(transition);
                }
            } else {
                for(TransitionListener listener : listeners) {
                    listener.onTransitionRepeat();
                }
            }
            return;
        }
        // Reversed order indexes from the end: with 4 stages, position 0 runs stage 3.
        final EmptyIntentConfig value = transition.stages.get(reversed ? transition.stages.size() - position - 1 : position);
        value.prepare();
        value.initialize();
        // PositiveAction stages are prepared and initialized like the others, but none of their
        // actions run.
        EmptyIntentConfig stage = value instanceof PositiveAction ? null : value;
        for(TransitionListener listener : listeners) listener.onStageStart();
        if(transition.pendingRules.size() > 0) {
            // stageIndex counts, starting from -1, the stages up to position that are not
            // HomeSideEffectHandler, with PositiveAction stages counted because getStage returns
            // null for them. When reversed, it is mirrored against the last such count. For
            // example, stages A, handler, B at position 2 give 1, and reversed they give 1 - 1 =
            // 0.
            int stageIndex = -1;
            for (int i = 0; i <= position; i++) {
                if(!(transition.getStage(i) instanceof HomeSideEffectHandler)) {
                    stageIndex++;
                }
            }
            if (reversed) {
                int lastStageIndex = -1;
                for (int i = 0; i < transition.stages.size(); i++) {
                    if(!(transition.getStage(i) instanceof HomeSideEffectHandler)) {
                        lastStageIndex++;
                    }
                }
                stageIndex = Math.max(lastStageIndex, 0) - stageIndex;
            }
            Math.max(stageIndex, 0);
            // While any pending rules exist, every one of them runs at the start of every stage.
            for (PendingRule rule : transition.pendingRules) {
                rule.execute();
            }
        }
        // A HomeSideEffect stage finishes through a post with no delay, so the next stage starts
        // on a later pass of the view's message queue rather than inside this call.
        if(stage instanceof HomeSideEffect) {
            currentAnimator = null;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    value.finish(transition);
                    runStage(view, oldSize, endLayout.clone(), transition, position + 1);
                }
            }, 0L);
        } else if(stage == null || stage instanceof JoinStage) {
            // A JoinStage or a nulled PositiveAction stage has no animator of its own and passes
            // straight to the next stage.
            currentAnimator = null;
            runStage(view, oldSize, endLayout.clone(), transition, position + 1);
        } else if(stage instanceof HomeSideEffectHandler) {
            // A HomeSideEffectHandler supplies a single animator that becomes currentAnimator. The
            // next stage starts from its end listener, and reverse mode ends the animator instead
            // of starting it.
            HomeSideEffectHandler rule = (HomeSideEffectHandler) stage;
            currentAnimator = null;
            currentAnimator = rule.createAnimator();
            currentAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    long time = animation.getDuration() + animation.getStartDelay();
                    currentAnimator = null;
                    value.finish(transition);
                    runStage(view, oldSize, endLayout.clone(), transition, position + 1);
                }
            });
            if(isReverse())  {
                currentAnimator.end();
            } else {
                currentAnimator.start();
            }
        } else if(stage.getActions() == null) {
            throw new NullPointerException("Rules can't be null!");
        } else {
            // Only action stages record their target size.
            if(newSize != null && !visitedLayouts.contains(newSize)) {
                visitedLayouts.add(newSize);
            }
            if (stage.getTiming() != null && stage.getTiming().useStartDelay && view.getParent() instanceof ParentLayout
                    && ((ParentLayout) view.getParent()).getTarget() != null) {
                throw null;
            }
            // Actions resume from the stored action position, which is 0 on a freshly entered
            // stage.
            animateActions(view, oldSize, newSize, transition, stage, value, stage.getActions().length, lastIndexes[1], position);
        }
    }

    public boolean isReverse() {
        return reverse;
    }
}
