/*
 * Backs the main screen with a mode value (starting at 0) and a stream of one-shot side effects
 * for the view to observe. Creating it initializes analytics, registers it with EventBus and a
 * remote-config fetch listener, and starts collecting the network flow for the ViewModel's
 * lifetime. onCleared removes the EventBus registration. onTryClicked logs a click event and posts
 * a ShowAd side effect whose show flag and placement depend on the mode and the stored video
 * results. The companion opens the store page for a package taken from stored update info.
 */
package com.master.timewarp.view.main

import analytics.Initializer
import analytics.OnceGate
import analytics.logEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.StartupTask
import app.remoteconfig.RemoteConfigManager
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.SharePreferenceExt
import filter.RemoteVideoRepository
import holder.ConvertFilterEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainViewModel : ViewModel() {

    companion object {
        fun openAppStore(context: MainActivity) {
            // A null or empty new package falls back to this app's own package name.
            val packageAppStore = SharePreferenceExt.getPushUpdate().newPackage?.ifEmpty { null }
                ?: context.packageName

            try {
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageAppStore"))
                context.startActivity(marketIntent)
            } catch (ex: ActivityNotFoundException) {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageAppStore}"))
                context.startActivity(webIntent)
            }
        }
    }

    init {
        Initializer.ensureInitialized()
    }

    /**
     * Read by onTryClicked, where 0 and 1 select different ad decisions.
     */
    val modeState = MutableLiveData(0)
    val modeLiveData: LiveData<Int> = modeState

    val navigationEvent = MutableLiveData<OnceGate<HomeSideEffect>>()
    val navigationEvents: LiveData<OnceGate<HomeSideEffect>> = navigationEvent

    /**
     * The DAO is fetched once, when the ViewModel is constructed, from the application instance.
     */
    val videoResultSource = RoomDatabase.getDatabase(App.instance).videoResultDao()

    init {
        EventBus.getDefault().register(this)
        RemoteConfigManager.addOnFetchSuccessListener(StartupTask(this, 2))

        // Launched in viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            // Reload the videos each time the network flow reports a connection
            NetworkUtil.networkFlow.collect {
                if (it) {
                    RemoteVideoRepository.retryIfNeed()
                }
            }
        }
    }

    fun onTryClicked() {
        if (modeState.value == 1 && videoResultSource.getAll().value.isNullOrEmpty()) {
            logEvent("Empty_Click_Camera")
        } else {
            logEvent("Home_Click_Try")
        }

        // Example: mode 1 with no stored results gives true; mode 1 with results gives false; mode
        // 0 gives true; any other mode gives false.
        val shouldShowAd = when {
            modeState.value == 1 && videoResultSource.getAll().value.isNullOrEmpty() -> true
            modeState.value == 0 -> true
            else -> false
        }
        // Mode 1 gets the empty-screen placement even when results exist and no ad is requested;
        // every other mode gets the trending placement.
        val adPlacement = when {
            modeState.value == 1 -> "ID_Interstitial_Empty"
            else -> "ID_Inter_Home_Trending"
        }
        // postValue hands the value to the main thread, so this can be called from any thread.
        navigationEvent.postValue(OnceGate(HomeSideEffect.ShowAd(shouldShowAd, adPlacement)))
    }

    @Subscribe
    fun handleShowConvertFilterPopUp(event: ConvertFilterEvent) {
        // The event is received but nothing is done with it
    }

    /**
     * Pairs with the register call in init, so EventBus does not keep delivering to a cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
