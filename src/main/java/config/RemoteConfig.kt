/*
 * Builds one instance of each listed config type and keys it by its runtime class, so
 * get(X::class.java) returns that type's current entry. The map is replaced whole on each update.
 * The load method reapplies the answer AppConfig holds, and the typed accessors are shortcuts over
 * get.
 */
package config

import com.jtkj.base.keepalive.BaseAbConfig
import com.rentera.app.ab.CashOutDialogAdCountAbConfig
import com.rentera.app.ab.DoubleSplashConfig
import com.rentera.app.ab.ExternalStorageConfig
import com.rentera.app.ab.FeedAdConfig
import com.rentera.app.ab.HbGroupMsgConfig
import com.rentera.app.ab.HomeFeedAdConfig
import com.rentera.app.ab.InterstitialAd5sConfig
import com.rentera.app.ab.InterstitialAdConfig
import com.rentera.app.ab.JumpAdConfig
import com.rentera.app.ab.NewComersCashOutConfig
import com.rentera.app.ab.RedPacketGroupContentAbConfig
import com.rentera.app.ab.RewardAdConfig
import com.rentera.app.ab.SplashAdConfig

/**
 * The remote config: holds one of each A/B config (com.rentera.app.ab). Each takes its values from the
 * content server's config answer and falls back to the config's own defaults where the answer has none.
 */
object RemoteConfig {

    /**
     * A type not listed here has no entry in the map, so get has nothing to return for it.
     */
    private val factories: List<() -> BaseAbConfig> = listOf(
        ::CashOutDialogAdCountAbConfig, ::DoubleSplashConfig, ::ExternalStorageConfig, ::FeedAdConfig,
        ::HbGroupMsgConfig, ::HomeFeedAdConfig, ::InterstitialAd5sConfig, ::InterstitialAdConfig,
        ::JumpAdConfig, ::NewComersCashOutConfig, ::RedPacketGroupContentAbConfig, ::RewardAdConfig,
        ::SplashAdConfig
    )

    /**
     * Holds defaults from first use, so get works before any load or update.
     */
    private var configs: Map<Class<*>, BaseAbConfig> = defaults()

    /** Loads the configs from the last answer received (defaults when none came yet). */
    fun load() {
        update(AppConfig.getConfig())
    }

    /** Takes the content server's config answer. */
    fun update(answer: com.rentera.app.bean.AppConfig?) {
        configs = factories.associate { factory ->
            val default = factory()
            // Keyed by the default's class, which is the same key get is called with.
            default.javaClass to (answer?.getAbConfig(default.javaClass) ?: default)
        }
    }

    private fun defaults(): Map<Class<*>, BaseAbConfig> =
        factories.associate { factory -> factory().let { it.javaClass to it } }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseAbConfig> get(type: Class<T>): T = configs[type] as T

    fun splashConfig(): SplashAdConfig = get(SplashAdConfig::class.java)

    fun storageConfig(): ExternalStorageConfig = get(ExternalStorageConfig::class.java)

    /** Whether a reward ad comes before setting a wallpaper, a ringtone, a video ringtone. */
    fun rewardAdConfig(): RewardAdConfig = get(RewardAdConfig::class.java)

    /** The feed-ad spacing in the lists. */
    fun feedAdConfig(): FeedAdConfig = get(FeedAdConfig::class.java)

    /** The quota of rewards granted for ads not watched to the end. */
    fun jumpAdConfig(): JumpAdConfig = get(JumpAdConfig::class.java)

    /** Whether a second ad is shown beside the first. */
    fun doubleSplashConfig(): DoubleSplashConfig = get(DoubleSplashConfig::class.java)

    /** The interstitial switches by placement. */
    fun interstitialConfig(): InterstitialAdConfig = get(InterstitialAdConfig::class.java)

    /** Whether an interstitial waits until 5 s after its request before it shows. */
    fun interstitialWaitConfig(): InterstitialAd5sConfig = get(InterstitialAd5sConfig::class.java)
}
