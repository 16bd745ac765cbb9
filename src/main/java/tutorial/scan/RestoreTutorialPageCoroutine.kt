package tutorial.scan

import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Undoes holdTutorialPage on the main thread, so paging and the button work again.
 */
suspend fun restoreTutorialPage(activity: ScanTutorialActivity) = withContext(Dispatchers.Main){
    activity.getBinding().gotItButton.text = "Got it!"
    activity.getBinding().viewPager.isUserInputEnabled = true
    activity.getBinding().gotItButton.alpha = 1.0f
    activity.getBinding().gotItButton.isEnabled = true
}
