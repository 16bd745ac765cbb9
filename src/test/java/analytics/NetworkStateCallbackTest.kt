/*
 * Calls NetworkStateCallback's onLost and then onAvailable directly with a Robolectric network,
 * checking that each writes NetworkUtil.networkFlow. Lost comes first, so the final true cannot be
 * left over from an earlier state.
 */
package analytics

import com.master.timewarp.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkStateCallbackTest {
    @Test
    fun defaultNetworkCallbackWritesTheStateTheListsObserve() {
        val callback = NetworkStateCallback()
        val network = ShadowNetwork.newInstance(1)
        callback.onLost(network)
        assertEquals(false, NetworkUtil.networkFlow.value)
        callback.onAvailable(network)
        assertEquals(true, NetworkUtil.networkFlow.value)
    }
}
