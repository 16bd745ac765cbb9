package analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Returns at once; then runs after millis unless the scope is cancelled first.
 */
fun CoroutineScope.delay(millis: Long,then : ()->Unit) {
    launch {
        kotlinx.coroutines.delay(millis)
        then()
    }
}

/**
 * Runs [block] each time this owner is started and cancels it when stopped.
 */
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
