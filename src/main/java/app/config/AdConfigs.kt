package app.config

import com.rentera.app.ab.FeedAdConfig
import com.rentera.app.ab.JumpAdConfig
import config.RemoteConfig

/** The jump-ad and feed-ad settings of the remote config (see config.RemoteConfig). */
object AdConfigs {
    fun jumpAdConfig(): JumpAdConfig = RemoteConfig.jumpAdConfig()

    fun feedAdConfig(): FeedAdConfig = RemoteConfig.feedAdConfig()
}
