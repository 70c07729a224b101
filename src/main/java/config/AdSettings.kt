package config

import com.rentera.app.ab.DoubleSplashConfig
import com.rentera.app.ab.FeedAdConfig
import com.rentera.app.ab.RewardAdConfig

/** The splash and ad settings of the remote config (see RemoteConfig). */
object AdSettings {
    fun getConfig(): DoubleSplashConfig = RemoteConfig.doubleSplashConfig()

    fun getAdSwitch(): RewardAdConfig = RemoteConfig.getSettings()

    fun getAdInterval(): FeedAdConfig = RemoteConfig.feedAdConfig()
}
