/*
 * Highlights which of four length options matches each value from LocalData.timeRecordFlow, over a
 * white rounded background. init inflates the layout, wires the click listeners and launches the
 * collector, keeping its Job in job so that detaching can cancel it and reattaching can restart
 * it.
 */
package com.master.timewarp.view.widget

import analytics.buildDrawable
import analytics.dpToPx
import analytics.logDebug
import anchors.ViewTarget
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PriceOptionsBaseBinding
import app.dialog.ActionClickListener
import app.ui.action.SoundClickListener
import app.ui.action.TutorialClickListener
import app.ui.action.WidgetClickListener
import filter.LocalData
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transition.Transition
import animation.AnimationStarter
import animation.TransitionAnimator
import animation.ViewInfo

class WidgetTimeOption(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr), CoroutineScope {

    companion object {
        const val DEFAULT_TIME_INDEX = 0
    }

    @Volatile
    var job: Job = SupervisorJob()
    val binding: PriceOptionsBaseBinding

    init {
        binding = PriceOptionsBaseBinding.inflate(LayoutInflater.from(context), this, true)

        // Each option stores its record length, then slides the background onto itself.
        binding.bt30.setOnClickListener(SoundClickListener(this, 2))
        binding.bt45.setOnClickListener(TutorialClickListener(this, 3))
        binding.bt60.setOnClickListener(WidgetClickListener(this, 2))
        binding.bt180.setOnClickListener(ActionClickListener(this, 2))

        binding.bgImage.setBackground(buildDrawable {
            cornerRadius(16.dpToPx)
            solidColor(Color.WHITE)
        })

        // Inside this Runnable, translationY belongs to the widget itself, not to bt45, so the
        // widget's own offset is reset once bt45's queued post runs.
        binding.bt45.post {
            translationY = 0F
        }


        job = startCollecting()
    }

    private fun startCollecting(): Job = launch(Dispatchers.Default) {
        LocalData.timeRecordFlow.collect { time ->

            logDebug("timeRecordFlow collect in widgetTimeOption, instance = ${this@WidgetTimeOption}")

            withContext(Dispatchers.Main) {
                with(binding) {
                    // Only exact values match: 45 turns bt45 brown and the others white, while a
                    // value such as 90 leaves all four white.
                    bt30.setOptionSelected(time == 30)
                    bt45.setOptionSelected(time == 45)
                    bt60.setOptionSelected(time == 60)
                    bt180.setOptionSelected(time == 180)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the job from init is still active, so no second collector starts;
        // after a detach it was cancelled, so a new one is launched.
        if (!job.isActive) job = startCollecting()
    }

    override fun onDetachedFromWindow() {
        job.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Only changes the text color; the parameter shadows View.isSelected, so the view's selected
     * state is untouched.
     */
    fun TextView.setOptionSelected(isSelected: Boolean) {
        setTextColor(if (isSelected) Color.parseColor("#572B1E") else Color.WHITE)
    }

    // Moves the background image onto the tapped option over 250 ms.
    fun playTapAnimation(view: View) {
        val animator = TransitionAnimator()
        val bgImage = binding.bgImage
        animator.anchorView = bgImage
        val viewInfo = ViewInfo(animator, bgImage)
        animator.viewInfos.add(viewInfo)
        viewInfo.transitions.addAll(Arrays.asList<Transition>(ViewTarget(view)))
        animator.duration = 250L
        // Starts the animation 5 ms later through the background's message queue instead of
        // immediately.
        animator.anchorView.postDelayed(AnimationStarter(animator), 5L)
    }

    /**
     * Each read builds a fresh SupervisorJob, so launched coroutines share no parent and stop only
     * through the Job kept in job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
}
