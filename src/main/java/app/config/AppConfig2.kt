package app.config

import com.rentera.app.ab.FeedAdConfig
import com.rentera.app.ab.JumpAdConfig
import config.RemoteConfig

/** The remote config under the name app.config.AppConfig2 (see config.RemoteConfig). */
object AppConfig2 {
    fun getConfig(): JumpAdConfig = RemoteConfig.jumpAdConfig()

    fun config(): FeedAdConfig = RemoteConfig.feedAdConfig()
}
