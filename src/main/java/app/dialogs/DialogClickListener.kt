/*
 * Handles clicks for four unrelated screens, picked by kind: 0 cancels a delete sheet, 1 opens the
 * terms page in an outside viewer, 2 selects timer value 15 on the camera, and any other value
 * shows the gallery's more-options popup.
 */
package app.dialogs

import analytics.logEvent
import analytics.show
import android.content.Intent
import android.net.Uri
import android.view.View
import app.trending.TrendingFragment2
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment

class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> target_a(view)
            1 -> target_b(view)
            2 -> target_c(view)
            else -> target_d(view)
        }
    }

    private fun target_a(v: View) {
        val t = target as DeleteSheetDialog
        t.dismiss()
        // The sheet is dismissed before its listener hears the cancel, and the listener is called
        // without a null check.
        t.listener.onCancel()
    }

    private fun target_b(v: View) {
        val ctx = target as PremiumActivity
        try {
            // If no app can handle the link, the throw is printed and ignored, so the tap does
            // nothing.
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms_of_service.html")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun target_c(v: View) {
        val fragment = target as CameraControlFragment
        fragment.cameraViewModel.selectTimer(15)
    }

    private fun target_d(v: View) {
        val tf = target as TrendingFragment2
        logEvent("Gallery_Click_Option")
        tf.binding.popUpMoreContainer.show()
    }
}
