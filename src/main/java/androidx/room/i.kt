package androidx.room

import android.content.pm.PackageManager
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.v_2
import com.inmobi.media.c9_2
import com.inmobi.media.m8_2
import media.LoadingPeriod
import java.lang.ref.WeakReference

/** Runs one of several deferred tasks, selected by [c]. */
class i(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            0 -> {
                val interceptorDatabase = d as QueryInterceptorDatabase
                QueryInterceptorDatabase.e(interceptorDatabase)
            }
            1 -> {
                val appOpenManager = d as AppOpenAdsManager
                appOpenManager.loadAdmobAd()
            }
            2 -> {
                val period = d as LoadingPeriod
                // A released period is never asked to continue loading.
                if (!period.released) {
                    val callback = period.callback
                    callback.onContinueLoading(period)
                }
            }
            3 -> {
                val firebaseMessaging = d as FirebaseMessaging
                val appContext = firebaseMessaging.d
                val applicationContext = appContext.applicationContext
                // The stored flag skips all of this once set. The application context is used when
                // present, with appContext as the fallback.
                if (!(applicationContext ?: appContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Delegation defaults to true when the package manager is null, the metadata
                    // or key is absent, or the package lookup fails. Only an explicit manifest
                    // value can turn it off.
                    val delegationEnabled = try {
                        val context = appContext.applicationContext
                        val packageManager = context.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(
                                context.packageName,
                                PackageManager.GET_META_DATA
                            )
                            if (applicationInfo?.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }

                    // Below Android Q nothing runs. Both resulting tasks are discarded here.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Void>()
                        // v_2 is run directly on this thread, not posted, and completes the task
                        // through taskCompletionSource.
                        v_2(appContext, delegationEnabled, taskCompletionSource).run()
                        taskCompletionSource.getTask()
                    }
                }
            }
            4 -> {
                val controller = d as com.inmobi.ads.controllers.e
                com.inmobi.ads.controllers.e.u(controller)
            }
            5 -> {
                val interstitialAssetRequestor = d as c9_2
                c9_2.B(interstitialAssetRequestor)
            }
            else -> {
                val handler = d as WeakReference<*>
                m8_2.a(handler)
            }
        }
    }
}
