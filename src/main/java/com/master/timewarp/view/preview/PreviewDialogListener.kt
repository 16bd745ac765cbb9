/*
 * Answers the delete dialog for the preview screen. Only onDelete acts: after the interstitial
 * callback it deletes both result files, which posts Finish(false).
 */
package com.master.timewarp.view.preview

import ads.AdsHelper
import app.dialogs.DeleteConfirmDialog

class PreviewDialogListener(
    private val activity: PreviewActivity
) : DeleteConfirmDialog.Listener {
    override fun onCancel() {
    }

    override fun onRetry() {
    }

    override fun onDelete() {
        AdsHelper.showInterstitialAds(activity, "ID_Interstitial_Preview") {
            activity.viewModel.deleteResultFiles(false)
        }

    }

    override fun onDismiss() {
    }
}
