package app.scan.viewmodel

import ads.AdsHelper
import analytics.consumeValue
import app.dialogs.DeleteConfirmDialog
import events.VideoDeletedEvent
import ri.c_2

class GenerateDialogListener(
    private val fragment: CreatingResultVideoFragment,
    private val dialog: DeleteConfirmDialog
) : DeleteConfirmDialog.Listener {

    override fun onShown() {
        fragment.viewModel.generating.set(true)
    }

    override fun onCancel() {
        fragment.viewModel.generating.set(false)
        fragment.viewModel.refresh()
    }

    override fun onDelete() {
        fragment.viewModel.deleteVideo()
        c_2.b().e(VideoDeletedEvent())
        // The mode switch happens inside the ad callback, not directly after deletion.
        AdsHelper.showInterstitialAds(dialog.requireActivity(), "ID_Inter_Generating") {
            fragment.viewModel.modeEvent.consumeValue(SetModeFirstAction)
        }
    }

    /**
     * Cancel and dismiss both clear generating and refresh, undoing what onShown set.
     */
    override fun onDismiss() {
        fragment.viewModel.generating.set(false)
        fragment.viewModel.refresh()
    }
}
