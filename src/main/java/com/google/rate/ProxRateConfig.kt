package com.google.rate

/** Settings of the rating dialog: the listener told what the user did. */
class ProxRateConfig {
    var listener: Listener? = null

    interface Listener {
        fun onRated()

        fun onSubmitButtonClicked(rating: Int, comment: String)

        fun onLaterButtonClicked()
    }
}
