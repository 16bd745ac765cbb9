/*
 * Feeds gated rating events, through claimAndRun, to a RatingResultHandler for this dialog.
 */
package app.dialog

import analytics.OnceGate

class RatingDialogShower(private val rateDialog: RateDialogFragment) : (OnceGate<RatingEvent>) -> Unit {
    override fun invoke(gate: OnceGate<RatingEvent>) { gate.claimAndRun(null, RatingResultHandler(rateDialog)) }
}
