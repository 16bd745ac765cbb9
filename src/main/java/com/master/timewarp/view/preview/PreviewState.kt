/*
 * Lists the states the preview activity reacts to. ShowShare always carries enabled = true.
 */
package com.master.timewarp.view.preview

sealed class PreviewState {
    class ShowShare() : PreviewState() {
        val enabled = true
    }

    object Exit : PreviewState()

    object ShowResult : PreviewState()
    class Finish(val success: Boolean) : PreviewState()

    class Saved : PreviewState()
}
