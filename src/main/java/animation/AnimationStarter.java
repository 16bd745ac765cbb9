/*
 * Builds, on the first run, one AnimatorSet for a TransitionAnimator from the transitions attached
 * to each of its views, then starts it. A ViewInfo is handled only after every view its
 * transitions point at has been handled. That way the shared ViewInfoTracker already holds those
 * views' final rotation, scale and translation when later views are measured against them. For
 * each view, range, rotation, scale, position, alpha and custom animators are built in that order,
 * and all of them play together. Later runs skip the build and start the stored set again.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import transition.Transition;

public final class AnimationStarter implements Runnable {

    public final TransitionAnimator holder;

    public AnimationStarter(TransitionAnimator holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The set is built only while holder.animatorSet is null. Once it is built, changes to
        // viewInfos or to their transitions have no effect on later runs unless that field is set
        // back to null.
        TransitionAnimator holder = this.holder;
        if (holder.animatorSet == null) {
            holder.animatorSet = new AnimatorSet();
            // AnimatorSet.setDuration applies to every child animator, so holder.duration
            // overrides any duration set on a single animator. A null duration fails here on
            // unboxing.
            holder.animatorSet.setDuration(holder.duration);
            final ArrayList<Animator> animations = new ArrayList<>();

            // Step 1: collect the target views of each view's transitions and register every view with the tracker.
            final ArrayList<ViewInfo> targetViews = new ArrayList<>();
            for (ViewInfo vi : holder.viewInfos) {
                // Emptied first so the list holds only the targets of the current transitions.
                vi.targetViews.clear();
                if (vi.transitions != null) {
                    for (Transition transition : vi.transitions) {
                        vi.targetViews.addAll(transition.getTargetViews());
                    }
                }
                View view = vi.view;
                // holder.targets holds the views still waiting to be processed. Every view starts
                // in it and is removed once its animators exist.
                holder.targets.add(view);
                targetViews.add(vi);
                // The tracker stores this same ViewInfo object, so the rotation, scale and
                // translation written to it below are what later tracker lookups return.
                holder.tracker.infos.put(view, vi);
            }

            // Step 2: build the animators of a view only once none of its target views is still pending,
            // repeating until every view has been handled.
            while (!targetViews.isEmpty()) {
                // Each pass removes the views that are ready. The outer loop ends only if target
                // references form no cycle, and that includes a view targeting itself. A pass that
                // processes nothing repeats unchanged. Example: A targets B and B targets nothing.
                // In pass one A is blocked while B is processed and removed, and in pass two A is
                // processed.
                Iterator<ViewInfo> iterator = targetViews.iterator();

                while (iterator.hasNext()) {
                    ViewInfo viewInfo = iterator.next();
                    boolean process = true;
                    ArrayList<View> targetViewList = viewInfo.targetViews;
                    // A view whose transitions have no targets is ready at once.
                    if (!targetViewList.isEmpty()) {
                        // Only views that are still pending block this one. A target that was
                        // never added to holder.targets never blocks.
                        for (View view : holder.targets) {
                            if (targetViewList.contains(view)) {
                                process = false;
                                break;
                            }
                        }
                    }

                    if (process) {
                        ArrayList<Transition> transitions = viewInfo.transitions;
                        ArrayList<Animator> viewAnimators = viewInfo.animators;
                        View view = viewInfo.view;
                        if (transitions != null) {
                            // Value range
                            range.RangeCalculator rangeCalc = new range.RangeCalculator(transitions, view, holder.tracker);
                            rangeCalc.calculate();
                            // Set Animators
                            ArrayList<Animator> animators2 = new ArrayList<>();
                            rangeCalc.calculate();
                            // A range animator is added only when the calculator produced an end
                            // value. It animates a plain float from `from` to `to` and hands each
                            // frame to a RangeUpdateListener built on the same calculator.
                            if (rangeCalc.to != null) {
                                ValueAnimator result = ValueAnimator.ofFloat(rangeCalc.from, rangeCalc.to);
                                result.addUpdateListener(
                                        new range.RangeUpdateListener(rangeCalc));
                                animators2.add(result);
                            }
                            viewAnimators.addAll(animators2);
                        }
                        if (transitions != null) {
                            // Rotation
                            rotation.RotationCalculator rotationCalc = new rotation.RotationCalculator(transitions, view, holder.tracker);
                            rotationCalc.calculate();
                            // Stored on the ViewInfo before the position block, because
                            // getRotatedWidth and getRotatedHeight read info.rotation when
                            // getAdjustedX and getAdjustedY compute the target position.
                            viewInfo.rotation = rotationCalc.rotation;
                            // Set Animators
                            ArrayList<Animator> animators2 = new ArrayList<>();
                            rotationCalc.calculate();
                            Float rotateZ = rotationCalc.rotation;
                            if (rotateZ != null) {
                                // Given a single value, ObjectAnimator animates from the
                                // property's current value to that value.
                                Animator result = ObjectAnimator.ofFloat(view, View.ROTATION,
                                        rotateZ);
                                animators2.add(result);
                            }
                            Float rotateX = rotationCalc.rotationX;
                            if (rotateX != null) {
                                Animator result = ObjectAnimator.ofFloat(view, View.ROTATION_X,
                                        rotateX);
                                animators2.add(result);
                            }
                            Float rotateY = rotationCalc.rotationY;
                            if (rotateY != null) {
                                Animator result = ObjectAnimator.ofFloat(view, View.ROTATION_Y,
                                        rotateY);
                                animators2.add(result);
                            }
                            viewAnimators.addAll(animators2);
                        }
                        if (transitions != null) {
                            // Scale: the last transition that defines a value wins
                            Float scaleX = null;
                            Float scaleY = null;
                            for (Transition transition : transitions) {
                                if (transition instanceof scale.ScaleTransition) {
                                    scale.ScaleTransition scaleTransition = (scale.ScaleTransition) transition;
                                    scaleTransition.tracker = holder.tracker;
                                    Float scaleIt = scaleTransition.getScaleX();
                                    if (scaleIt != null)
                                        scaleX = scaleIt;
                                    Float scaleY2 = scaleTransition.getScaleY();
                                    if (scaleY2 != null)
                                        scaleY = scaleY2;
                                }
                            }
                            // Stored before the position block, whose adjusted position uses these
                            // scales through getRotatedWidth and getRotatedHeight. A null scale is
                            // read there as 1.
                            viewInfo.scaleX = scaleX;
                            viewInfo.scaleY = scaleY;
                            // Set Animators
                            ArrayList<Animator> animators2 = new ArrayList<>();
                            if (scaleX != null) {
                                Animator result = ObjectAnimator.ofFloat(view,
                                        View.SCALE_X,
                                        scaleX);
                                animators2.add(result);
                            }
                            if (scaleY != null) {
                                Animator result = ObjectAnimator.ofFloat(view,
                                        View.SCALE_Y,
                                        scaleY);
                                animators2.add(result);
                            }
                            viewAnimators.addAll(animators2);
                        }
                        if (transitions != null) {
                            // Position
                            Float translateX = null;
                            Float translateY = null;
                            for (Transition transition : transitions) {
                                if (transition instanceof position.PositionTransition) {
                                    position.PositionTransition translateTransition = (position.PositionTransition) transition;
                                    translateTransition.setTracker(holder.tracker);
                                    Float posX = translateTransition.getX(view);
                                    // A position counts only when animateX or animateY is set on
                                    // its transition. As with scale, the last qualifying
                                    // transition wins.
                                    if (posX != null && translateTransition.animateX)
                                        translateX = posX;
                                    Float posY = translateTransition.getY(view);
                                    if (posY != null && translateTransition.animateY)
                                        translateY = posY;
                                }
                            }
                            // The raw positions are stored first because getAdjustedX and
                            // getAdjustedY look them up in the tracker through this same ViewInfo.
                            viewInfo.translationX = translateX;
                            viewInfo.translationY = translateY;
                            // Set Animators
                            ArrayList<Animator> animators2 = new ArrayList<>();
                            if (translateX != null) {
                                // The end value is the tracker's adjusted X, not posX itself: the
                                // stored position shifted by half the width lost or gained to
                                // rotation and scale. Example: a 100-wide view with a rotated
                                // width of 60 and a stored X of 200 animates to 200 - 20 = 180.
                                Animator result = ObjectAnimator.ofFloat(view,
                                        View.X, holder.tracker.getAdjustedX(view, true));
                                animators2.add(result);
                            }
                            if (translateY != null) {
                                Animator result = ObjectAnimator.ofFloat(view,
                                        View.Y,
                                        holder.tracker.getAdjustedY(view, true));
                                animators2.add(result);
                            }
                            viewAnimators.addAll(animators2);
                        }
                        if (transitions != null) {
                            // Alpha
                            alpha.AlphaCalculator alphaCalc = new alpha.AlphaCalculator(transitions, view, holder.tracker);
                            alphaCalc.calculate();
                            // Set Animators
                            ArrayList<Animator> animators2 = new ArrayList<>();
                            alphaCalc.calculate();
                            Float alphaTo = alphaCalc.alpha;
                            if (alphaTo != null) {
                                Animator result = ObjectAnimator.ofFloat(view,
                                        View.ALPHA, alphaTo);
                                // A fade to 0 is skipped when the view is already fully
                                // transparent, and a fade to 1 is skipped when it is already
                                // opaque. In those cases neither an animator nor a listener is
                                // added. Any other target value always animates, with an
                                // AlphaChangeListener.
                                if (alphaCalc.alpha == 0) {
                                    if (view.getAlpha() != 0) {
                                        animators2.add(result);
                                        result.addListener(
                                                new alpha.FadeOutListener(alphaCalc));
                                    }
                                } else if (alphaCalc.alpha == 1) {
                                    if (view.getAlpha() != 1) {
                                        animators2.add(result);
                                        result.addListener(
                                                new alpha.FadeInListener(alphaCalc));
                                    }
                                } else {
                                    animators2.add(result);
                                    result.addListener(
                                            new alpha.AlphaChangeListener(alphaCalc)
                                );
                                }
                            }
                            viewAnimators.addAll(animators2);
                        }
                        if (transitions != null) {
                            ArrayList<Animator> custAnimations = new ArrayList<>();
                            for (Transition transition : transitions) {
                                if (transition instanceof custom.CustomTransition) {
                                    custom.CustomTransition customTransition = (custom.CustomTransition) transition;
                                    customTransition.tracker = holder.tracker;
                                    // A custom transition that returns null adds nothing.
                                    Animator anim = customTransition.createAnimator();
                                    if (anim != null)
                                        custAnimations.add(anim);
                                }
                            }
                            viewAnimators.addAll(custAnimations);
                        }

                        // Processing order decides when values are computed, not when they play,
                        // because playTogether starts every collected animator at the same time.
                        animations.addAll(viewAnimators);

                        // Mark this view as processed.
                        holder.targets.remove(view);
                        iterator.remove();
                    }
                }
            }

            // The listener is added only when the set is built, so repeated runs do not stack
            // listeners.
            holder.animatorSet.addListener(new AnimatorStateListener(holder));
            holder.animatorSet.playTogether(animations);
        }
        // Every call reaches this line. Calls after the first start the set that the first call
        // built.
        holder.animatorSet.start();
    }
}
