/*
 * A two-faced card whose flip is driven from outside. A caller feeds onProgress with angles, which
 * rotate both faces about the vertical axis and swap the down face for the up face once the angle
 * drops under 90. reset restores both faces to 0 with only the down face visible. The view is its
 * own main-thread coroutine scope, used to load the up image.
 */
package com.master.timewarp.view.widget

import analytics.ImageResource
import analytics.hide
import analytics.loadImageDefault
import analytics.show
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TwoImageBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SpinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), CoroutineScope {

    val binding: TwoImageBaseBinding = TwoImageBaseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A settable callback that does nothing by default.
     */
    var onEnd: () -> Unit = {}

    /**
     * One flip step at an angle from 180 (face down) to 0 (face up): the up image replaces the
     * down one past 90.
     */
    val onProgress: (Float) -> Unit = { angle ->
        binding.ivFaceDown.rotationY = angle
        binding.ivFaceUp.rotationY = angle
        if (angle < 90f) {
            // For example, 120 keeps the down face while 60 shows the up face. Nothing here swaps
            // back if the angle rises again.
            binding.ivFaceDown.hide()
            binding.ivFaceUp.show()
        }
    }

    init {
        // Lets the rotating faces draw past the frame's bounds.
        this.clipChildren = false
    }

    fun reset() {
        binding.ivFaceDown.apply {
            // Restores horizontal scale in case a caller changed it during an animation.
            scaleX = 1f
            show()
        }
        binding.ivFaceUp.hide()
        // Reset leaves rotation at 0, not 180, so a new flip must set its own start angle.
        binding.ivFaceDown.rotationY = 0f
        binding.ivFaceUp.rotationY = 0f
    }

    /**
     * The context holds only the main dispatcher, so launched work runs on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun setFaceDown(res: Int) {
        binding.ivFaceDown.setImageResource(res)
    }

    fun setFaceUp(res: ImageResource) {
        // Dispatching through the scope means setFaceUp returns before the image load runs.
        launch {
            binding.ivFaceUp.loadImageDefault(res)
        }
    }
}
