package ads.remote

/**
 * Holds the remote config key under which the ads configuration is stored.
 * */
class RemoteConfigHolder {
    var remoteConfigKey = "config_ads_remote"

    private object RemoteConfigFactory : () -> RemoteConfigHolder {
        override fun invoke(): RemoteConfigHolder {
            return RemoteConfigHolder()
        }
    }

    companion object {
        /**
         * Created on first access through RemoteConfigFactory; default lazy mode synchronizes,
         * giving one shared instance.
         */
        val instance by lazy(RemoteConfigFactory)
    }
}
