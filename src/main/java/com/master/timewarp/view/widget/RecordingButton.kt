/*
 * A frame that inflates the record-button layout into itself. It exposes the recording-sign image
 * and keeps a circular progress ring that setProgress updates.
 */
package com.master.timewarp.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mycartooncharacter.princess.prince.R

class RecordingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * attachToRoot true makes inflate return this frame itself, so the lookups below search the
     * inflated children.
     */
    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.widget_button_record, this, true)
    val ivRecording: ImageView = rootView.findViewById(R.id.iv_recording_sign)
    private val progressIndicator: CircularProgressIndicator =
        this.rootView.findViewById(R.id.track_progress_indicator)

    fun setProgress(progress: Int) {
        // false sets the value immediately, without animating toward it.
        progressIndicator.setProgress(progress, false)
    }
}
