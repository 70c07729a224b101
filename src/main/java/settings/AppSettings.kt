package settings

import com.rentera.app.ab.RewardAdConfig
import config.RemoteConfig

/** The reward-ad settings of the remote config (see config.RemoteConfig). */
object AppSettings {
    fun getConfig(): RewardAdConfig = RemoteConfig.getSettings()
}
