/*
 * Holds a retry flag and a state flow that retryIfNeed resets to a new OnceGate(0) when the flag
 * is set.
 */
package filter

import analytics.OnceGate
import analytics.logDebug
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

open class RetryHelper : CoroutineScope {

    val state = MutableStateFlow(OnceGate<Int>(0))

    var needTry = true

    /**
     * Unconfined makes coroutines launched in this scope start on the calling thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Unconfined

    suspend fun retryIfNeed() {
        "retryIfNeed, needTry = $needTry".logDebug()
        if (needTry) {
            state.value = OnceGate(0)
        }
    }

}
