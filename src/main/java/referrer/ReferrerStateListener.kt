/*
 * Receives setup-finished and disconnected notifications from a GetApps referrer service
 * connection.
 */
package referrer

internal interface ReferrerStateListener {

    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
