/*
 * Wraps finishing the given ChooseSoundActivity as a no-argument function that can be run later.
 */
package com.master.timewarp.view.scan.sound

class FinishActivityAction(private val activity: ChooseSoundActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
