package ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

/**
 * Started on a background dispatcher before the network's SDK: starts the Mobile Ads SDK off the
 * main thread.
 */
class AdsLaunchJob(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(context)
    }
}
