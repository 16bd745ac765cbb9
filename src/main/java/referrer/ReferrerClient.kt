/*
 * Defines the contract for referrer clients: fetching install referrer details, checking readiness
 * and ending the connection.
 */
package referrer

import android.os.RemoteException

abstract class ReferrerClient {

    @Throws(RemoteException::class)
    abstract fun getInstallReferrer(): ReferrerDetails

    abstract val isReady: Boolean

    abstract fun endConnection()

    companion object {

    }
}
