/*
 * Collects the parts of a transition: queued actions, stages, per-stage rules, layout modifiers,
 * default timing and repeat settings. It starts the transition on a view through its own
 * TransitionRunner. addAction and addStageIfSdk queue actions, and animateView turns them into one
 * new stage. animateView then checks the view's parent, resolves the start and target sizes and
 * calls startTransition. clone builds a separate set with copied stages and actions.
 */
package transition;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import callback.TransitionCallback;
import container.ParentLayout;
import layout.LayoutSize;
import layout.PendingRule;
import listeners.TransitionListenerAdapter;
import rules.LayoutRule;
import stages.EmptyIntentConfig;
import stages.HomeAdAction;
import stages.PositiveAction;
import stages.PremiumIntentConfig;
import property.PropertyValue;
import widget.AnimatedLayout;
import widget.AnimatedLayoutParams;

public final class TransitionSet implements Cloneable {

    /**
     * Default timing; copies of it go to actions without timing and to the stage built from queued
     * actions.
     */
    public final TransitionTiming options = new TransitionTiming();
    /**
     * Actions waiting for the next animateView, which turns all of them into one stage and empties
     * the list.
     */
    public final ArrayList<HomeAdAction<?>> pendingActions = new ArrayList<>();
    /**
     * The runner executes these at the start of each stage.
     */
    public final ArrayList<PendingRule> pendingRules = new ArrayList<>();
    /**
     * If any of these is enabled, animateView requires the view's parent to be an AnimatedLayout.
     */
    public final ArrayList<LayoutRule> viewModifiers = new ArrayList<>();
    public final ArrayList<EmptyIntentConfig> stages = new ArrayList<>();
    /**
     * Each set owns one runner; clone gives the copy a new runner with the same listeners.
     */
    public final TransitionRunner runner = new TransitionRunner();

    /**
     * Set on the view when the last pass finishes, if non-null.
     */
    public ViewGroup.LayoutParams startLayoutParams = null;
    /**
     * When this is set and animateView receives no size, the parent layout is asked to relayout
     * instead of a transition being started.
     */
    public ViewGroup.LayoutParams endLayoutParams = null;

    /**
     * One-shot SDK level for the next addStageIfSdk call; -1 means no requirement.
     */
    public int minSdkVersion = -1;

    /**
     * When set, each added action is wrapped through this class's constructor that takes a
     * HomeAdAction. stageClass wraps the stage built in animateView in the same way.
     */
    public Class<Object> actionClass = null;
    public Class<? extends PositiveAction> stageClass = null;

    /**
     * Loaded into the runner's pendingStages and transitionType on the first start only.
     */
    public int startState;
    public int endState;

    public static class TransitionTarget<L> extends TransitionListenerAdapter {

        /**
         * The callback, stored with an unchecked cast to the listener type.
         */
        public final L target;

        public TransitionTarget(TransitionCallback target) {
            this.target = (L) target;
        }

    }

    public TransitionSet() {
        new TransitionSetMarker();
    }

    /**
     * Add an {@link HomeAdAction} to the current set.
     * @param action The action to be added.
     */
    public void addAction(HomeAdAction<?> action) {
        // If the wrapper constructor fails, the stack trace is printed and the action is not
        // added.
        if(actionClass != null) {
            try {
                ((ArrayList) pendingActions).add(actionClass.getConstructor(HomeAdAction.class).newInstance(action));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pendingActions.add(action);
        }
    }

    public void addStageIfSdk(PropertyValue action) {
        // Actions without timing get their own copy of options, so later changes to the spec
        // do not reach them.
        if(action.timing == null) action.timing = options.clone();
        boolean premium = false;
        // For example, with minSdkVersion 26 on an SDK 24 device only the wrapper is queued, and
        // the runner later skips it; on SDK 26 or later the plain action is queued. In both cases
        // the requirement is cleared.
        if(minSdkVersion != -1) {
            int sdkVersion = minSdkVersion;
            minSdkVersion = -1;
            // Below the required SDK level the action is added in its wrapped form only.
            if(android.os.Build.VERSION.SDK_INT < sdkVersion) {
                premium = true;
                addAction(new PremiumIntentConfig(action));
            }
        }
        if(premium) {
            return;
        }
        addAction(action);
    }

    /**
     * Returns the stage at the given position, or null if it is a {@link PositiveAction}.
     */
    public EmptyIntentConfig getStage(int position) {
        EmptyIntentConfig value = stages.get(position);
        return value instanceof PositiveAction ? null : value;
    }

    /**
     * Animates the view specified.
     * @param view The view to be altered.
     * @param layoutSize The viewSize of the specified view.
     */
    public void animateView(@NonNull View view, @Nullable LayoutSize layoutSize) {
        LayoutSize parentSize = null;
        if(!pendingActions.isEmpty()) {
            // Pending actions become one stage timed by a copy of options, and the pending
            // list is emptied before the runner starts.
            EmptyIntentConfig value = new EmptyIntentConfig(pendingActions.toArray(new HomeAdAction<?>[pendingActions.size()]));
            value.timing = options.clone();
            value.layoutParams = null;
            if(stageClass != null) {
                try {
                    stages.add(stageClass.getConstructor(EmptyIntentConfig.class).newInstance(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                stages.add(value);
            }
            pendingActions.clear();
        }
        runner.rootView = view;
        boolean animate = false;
        // One enabled modifier is enough to require an AnimatedLayout parent.
        for (LayoutRule modifier : viewModifiers) {
            if(modifier.isEnabled()) {
                animate = true;
                break;
            }
        }
        if(view.getParent() == null && animate) {
            throw new NullPointerException("View's parent can not be null!");
        }
        if(view.getParent() != null && !(view.getParent() instanceof AnimatedLayout) && animate) {
            throw new ClassCastException("View's parent must be an AnimatedLayout to work with Layout rules!");
        }
        if(view.getParent() != null && view.getParent() instanceof AnimatedLayout) {
            AnimatedLayout layout = (AnimatedLayout) view.getParent();
            // Without a size, no transition starts here. Instead, the size is read from the view's
            // AnimatedLayoutParams and animateView runs again with it, or the layout is
            // invalidated, or it is relaid out when endLayoutParams is set.
            if(layoutSize == null) {
                if(endLayoutParams == null) {
                    if(view.getLayoutParams() instanceof AnimatedLayoutParams) {
                        animateView(view, new LayoutSize((AnimatedLayoutParams) view.getLayoutParams()));
                    } else {
                        layout.invalidateLayout();
                    }
                } else {
                    layout.relayout();
                }
                return;
            } else if(layout instanceof ParentLayout) {
        loop:   for(EmptyIntentConfig stage : stages) {
                    if(stage.getTiming() != null && stage.getTiming().reversing) {
                        break;
                    }
                    if(stage.getActions() == null) continue;
                    for(HomeAdAction<?> action : stage.getActions()) {
                        if(action.timing != null && action.timing.reversing) {
                            break loop;
                        }
                    }
                }
                ((ParentLayout) layout).reset();
            }
            // The parent layout's size becomes the old size passed to the runner; it stays null
            // when the parent is not an AnimatedLayout.
            parentSize = layout.getLayoutSize();
        }
        if(viewModifiers.size() > 0) {
            // Each modifier's apply result replaces the pair, so the runner starts with the pair
            // returned by the last modifier.
            Pair<View, LayoutSize> targetPair = Pair.create(view, layoutSize);
            for(LayoutRule modifier : viewModifiers) {
                targetPair = modifier.apply();
            }
            // The transition starts unreversed, outside reverse mode, and with the repeat settings
            // loaded from this set.
            runner.startTransition(targetPair.first, parentSize, targetPair.second, this, false, false, true);
        } else {
            runner.startTransition(view, parentSize, layoutSize, this, false, false, true);
        }
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Stages and queued actions are cloned one by one, while rules, modifiers, layout params
        // and listeners are shared by reference; the rest of the runner's state starts fresh.
        TransitionSet value = new TransitionSet();
        ArrayList<HomeAdAction<?>> actions = value.pendingActions;
        ArrayList<EmptyIntentConfig> stages = value.stages;
        for(EmptyIntentConfig action : this.stages) {
            stages.add((EmptyIntentConfig) action.clone());
        }
        for(HomeAdAction<?> action : pendingActions) {
            actions.add((HomeAdAction<?>) action.clone());
        }
        value.pendingRules.addAll(pendingRules);
        value.viewModifiers.addAll(viewModifiers);
        value.startState = startState;
        value.endState = endState;
        value.startLayoutParams = startLayoutParams;
        value.endLayoutParams = endLayoutParams;
        value.minSdkVersion = minSdkVersion;
        value.options.copyFrom(options);
        value.runner.listeners.addAll(runner.listeners);
        if(actionClass != null) {
            value.actionClass = actionClass;
        }
        if(stageClass != null) {
            value.stageClass = stageClass;
        }
        return value;
    }
}
