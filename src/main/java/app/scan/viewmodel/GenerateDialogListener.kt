/*
 * Connects a delete-confirmation dialog to the fragment's GPU view model. Showing the dialog marks
 * the model as finishing, and cancelling or dismissing clears that flag and publishes the result.
 * Deleting resets the model and posts a VideoDeletedEvent on the default EventBus. It then shows
 * an interstitial ad whose callback sends SetModeFirstAction to the scan state.
 */
package app.scan.viewmodel

import ads.AdsHelper
import analytics.consumeValue
import app.dialogs.DeleteConfirmDialog
import events.VideoDeletedEvent
import org.greenrobot.eventbus.EventBus

class GenerateDialogListener(
    private val fragment: CreatingResultVideoFragment,
    private val dialog: DeleteConfirmDialog
) : DeleteConfirmDialog.Listener {

    override fun onShown() {
        fragment.gpuViewModel.isFinishing.set(true)
    }

    override fun onCancel() {
        fragment.gpuViewModel.isFinishing.set(false)
        fragment.gpuViewModel.publishResult()
    }

    override fun onDelete() {
        fragment.gpuViewModel.reset()
        EventBus.getDefault().post(VideoDeletedEvent())
        AdsHelper.showInterstitialAds(dialog.requireActivity(), "ID_Inter_Generating") {
            fragment.gpuViewModel.scanState.consumeValue(SetModeFirstAction)
        }
    }

    override fun onDismiss() {
        fragment.gpuViewModel.isFinishing.set(false)
        fragment.gpuViewModel.publishResult()
    }
}
