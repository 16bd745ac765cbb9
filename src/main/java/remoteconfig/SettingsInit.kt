package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Remote Config settings of the ads setup: fetch on every start, as the splash does.
 */
object SettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(0)
    }
}
