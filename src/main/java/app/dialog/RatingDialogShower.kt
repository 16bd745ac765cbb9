package app.dialog

import analytics.OnceGate

class RatingDialogShower(private val r: RateDialogFragment) : (OnceGate<RatingEvent>) -> Unit {
    override fun invoke(g: OnceGate<RatingEvent>) { g.claimAndRun(null, RatingResultHandler(r)) }
}
