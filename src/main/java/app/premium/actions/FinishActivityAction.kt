/*
 * Adapts finishing a PremiumActivity into a no-argument callback for purchase handling.
 */
package app.premium.actions

import com.master.timewarp.view.premium.PremiumActivity

/** Finishes the given PremiumActivity. */
class FinishActivityAction(val activity: PremiumActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
