/*
 * Locks the tutorial pager and dims and disables the next button on the main thread.
 */
package tutorial.scan

import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun holdTutorialPage(activity: ScanTutorialActivity, second: Long) = withContext(Dispatchers.Main) {
    activity.binding.vpTutorial.isUserInputEnabled = false
    activity.binding.nextButton.alpha = 0.5f
    activity.binding.nextButton.isEnabled = false
    // second is elapsed milliseconds: 700 gives 1300 / 1000f = 1.3, shown as "1s".
    activity.binding.nextButton.text = "Got it!(" + ((2000 - second) / 1000f).roundToInt() + "s)"

}
