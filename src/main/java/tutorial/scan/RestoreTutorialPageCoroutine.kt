/*
 * Reverses holdTutorialPage on the main thread: plain button label, paging allowed again, button
 * fully opaque and enabled.
 */
package tutorial.scan

import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreTutorialPage(activity: ScanTutorialActivity) = withContext(Dispatchers.Main){
    activity.binding.nextButton.text = "Got it!"
    activity.binding.vpTutorial.isUserInputEnabled = true
    activity.binding.nextButton.alpha = 1.0f
    activity.binding.nextButton.isEnabled = true
}
