package settings

import com.rentera.app.ab.RewardAdConfig
import config.RemoteConfig

/** The remote config under the name settings.AppSettings (see config.RemoteConfig). */
object AppSettings {
    fun getConfig(): RewardAdConfig = RemoteConfig.getSettings()
}
