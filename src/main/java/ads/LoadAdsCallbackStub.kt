/*
 * LoadAdsCallback subclass overriding nothing, so every event keeps the base behaviour.
 */
package ads

import com.google.ads.pro.callback.LoadAdsCallback

class LoadAdsCallbackStub : LoadAdsCallback()
