package analytics

import kotlinx.coroutines.CoroutineScope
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
