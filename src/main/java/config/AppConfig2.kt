package config

import com.rentera.app.ab.DoubleSplashConfig
import com.rentera.app.ab.FeedAdConfig
import com.rentera.app.ab.RewardAdConfig

/** The remote config under the name config.AppConfig2 (see RemoteConfig). */
object AppConfig2 {
    fun getConfig(): DoubleSplashConfig = RemoteConfig.doubleSplashConfig()

    fun getAdSwitch(): RewardAdConfig = RemoteConfig.getSettings()

    fun getAdInterval(): FeedAdConfig = RemoteConfig.feedAdConfig()
}
