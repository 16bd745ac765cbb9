package tutorial.scan

import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import jf.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun holdTutorialPage(activity: ScanTutorialActivity, second: Long) = withContext(Dispatchers.Main) {
    activity.getBinding().viewPager.isUserInputEnabled = false
    activity.getBinding().gotItButton.alpha = 0.5f
    activity.getBinding().gotItButton.isEnabled = false
    // Remaining countdown in seconds. With second = 500 this passes 1.5f to the formatter.
    activity.getBinding().gotItButton.text = "Got it!(" + c_2.c(((2000 - second) / 1000f)) + "s)"

}
