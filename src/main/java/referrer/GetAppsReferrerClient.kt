/*
 * Asks a GetApps referrer service, over a bound Android service connection, for the install
 * referrer of the current package. ReferrerServiceConnection receives the binder, stores the
 * service interface, marks the client connected and then notifies its ReferrerStateListener.
 * getInstallReferrer works only while isReady holds, and endConnection unbinds and marks the
 * client ended. connectionState is shared by all three paths.
 */
package referrer

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.miui.referrer.IGetAppsReferrerService
import logging.ReferrerLog

@SuppressLint("StaticFieldLeak", "LogNotTimber")
internal class GetAppsReferrerClient(context: Context) : ReferrerClient() {
    private val appContext = context.applicationContext
    private var serviceConnection: ReferrerServiceConnection? = null
    private var referrerService: IGetAppsReferrerService? = null
    /**
     * Holds 0 after a disconnect or a remote failure, 2 once connected and 3 after endConnection;
     * only 2 counts as ready.
     */
    private var connectionState = 0

    override fun endConnection() {
        // The state is set to ended before unbinding, so isReady is already false even if
        // unbindService throws.
        connectionState = 3
        if (serviceConnection != null) {
            ReferrerLog.info("Unbinding from service.")
            appContext.unbindService(serviceConnection!!)
            serviceConnection = null
        }
        referrerService = null
    }

    @Throws(RemoteException::class)
    override fun getInstallReferrer(): ReferrerDetails {
        if (!isReady) {
            throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
        val extras = Bundle()
        // The service is asked for the referrer of this app's own package name.
        extras.putString("package_name", appContext.packageName)
        try {
            val install = referrerService!!.referrerBundle(extras)
            return ReferrerDetails(install)
        } catch (e: RemoteException) {
            ReferrerLog.warn("RemoteException getting GetApps referrer information")
            // A remote failure drops the state to 0, so isReady turns false and later calls throw
            // IllegalStateException until the state returns to 2.
            connectionState = 0
            throw e
        }
    }

    override val isReady: Boolean
        get() = connectionState == 2 && referrerService != null && serviceConnection != null

    private inner class ReferrerServiceConnection internal constructor(private val stateListener: ReferrerStateListener) :
        ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            ReferrerLog.info("GetApps Referrer service connected.")
            val binder = iBinder
            var service: IGetAppsReferrerService? = null
            // Use the local interface when the service runs in-process, otherwise wrap the binder in a proxy
            if (binder == null) {
                service = null
            } else {
                val iInterface =
                    binder.queryLocalInterface("com.miui.referrer.IGetAppsReferrerService") as? IGetAppsReferrerService
                // queryLocalInterface returns an object only when the binder lives in this
                // process; otherwise calls go through the generated Stub.Proxy.
                service =
                    if (iInterface != null && iInterface is IGetAppsReferrerService) iInterface else IGetAppsReferrerService.Stub.Proxy(
                        binder
                    )
            }
            this@GetAppsReferrerClient.referrerService = service
            connectionState = 2
            // The setup callback receives response code 0, and only after the service is stored
            // and the state set.
            stateListener.onGetAppsReferrerSetupFinished(0)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            ReferrerLog.warn("GetApps Referrer service disconnected.")
            this@GetAppsReferrerClient.referrerService = null
            // Clearing the service here makes isReady false before the listener runs.
            connectionState = 0
            stateListener.onGetAppsServiceDisconnected()
        }
    }

    companion object {

    }
}
