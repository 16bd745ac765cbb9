/*
 * Handles a flash status request. If the status is 1 and the recorder lacks flash support, a toast
 * appears and SetStatusCodeAction goes to the scan state. Otherwise, for any status, a recorder
 * that supports flash gets message 4 on its handler.
 */
package com.master.timewarp.view.scan

import analytics.consumeValue
import android.widget.Toast
import app.scan.viewmodel.SetStatusCodeAction
import com.mycartooncharacter.princess.prince.R

class FlashToggleHandler(
    private val activity: GPUCameraActivity
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        val needToastFlash =
            status == 1 && activity.cameraRecorder != null
                    && !activity.cameraRecorder!!.isFlashSupported
        if (needToastFlash) {
            Toast.makeText(
                activity,
                activity.getString(R.string.flash_is_not_support),
                Toast.LENGTH_SHORT
            )
                .show()
            activity.cameraViewModel.scanState.consumeValue(
                SetStatusCodeAction
            )
        } else if (activity.cameraRecorder != null
            && activity.cameraRecorder!!.isFlashSupported
        ) {
            val handler = activity.cameraRecorder!!.handler
            // Nothing is sent when there is no recorder or its handler is null.
            handler?.sendMessage(handler.obtainMessage(4))
        }
    }
}
