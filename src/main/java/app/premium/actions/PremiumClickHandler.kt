/*
 * Routes a click to one of four screen actions by kind, casting target to the class that kind
 * expects. A wrong target type throws on the first tap. Kind 0 only hands PurchaseUtils two
 * callbacks built from the activity. Kind 1 drives camera recording through the view model's
 * uiState, and kind 2 opens a dialog fragment. Other kinds notify an optional listener, then
 * dismiss.
 */
package app.premium.actions

import analytics.logEvent
import analytics.consumeValue
import android.view.View
import state.PanelState
import app.permissions.PreviewTrendingFragment
import app.scan.OnGetFreeScanFragment
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.master.timewarp.view.scan.StartRecording
import com.master.timewarp.view.scan.StopRecording
import com.brinedor.purchase.PurchaseUtils
import ui.ToolsFragment

/**
 * Click handler shared by PremiumActivity, CameraControlFragment,
 * PreviewTrendingFragment and ToolsFragment.
 *
 * Kinds:
 *   0    → PremiumActivity         – registers the purchase actions
 *   1    → CameraControlFragment   – video button
 *   2    → PreviewTrendingFragment – shows the uses dialog
 *   else → ToolsFragment           – rate-later button
 */
class PremiumClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                // Nothing is bought here; the activity is finished, or billing is awaited, only if
                // PurchaseUtils later calls these callbacks.
                PurchaseUtils.setActionPurchase(FinishActivityAction(activity), RestorePurchaseAction(activity))
            }
            1 -> {
                val fragment = target as CameraControlFragment
                logEvent("Camera_Click_Video")
                // A busy model stops recording. Otherwise recording starts only when the panel is
                // OPENED, and any other panel state does nothing.
                if (fragment.cameraViewModel.isBusy()) {
                    fragment.cameraViewModel.uiState.consumeValue(StopRecording)
                } else if (fragment.cameraViewModel.scanState.value!!.panelState.value == PanelState.OPENED) {
                    val viewModel = fragment.cameraViewModel
                    // The scan is reset before the record state becomes StartRecording.
                    viewModel.reset()
                    viewModel.uiState.consumeValue(StartRecording)
                }
            }
            2 -> {
                val fragment = target as PreviewTrendingFragment
                logEvent("Trending_Click_Uses")
                // The dialog is shown with a null tag under childFragmentManager, so it is tied to
                // this fragment's lifecycle.
                OnGetFreeScanFragment().show(fragment.childFragmentManager, null)
            }
            else -> {
                val fragment = target as ToolsFragment
                // The ?. chain skips the notification when config or its listener is null, but
                // dismiss still runs.
                fragment.config?.listener?.onLaterButtonClicked()
                fragment.dismiss()
            }
        }
    }
}
