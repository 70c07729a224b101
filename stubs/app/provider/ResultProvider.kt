// Stand-in for the ad SDK's initialiser handle: start() reports onInit once the SDK is ready (once, posted
// to the main thread) and sets initSuccess.
package app.provider

import android.app.Application
import sdk.SdkInitializer

class ResultProvider(private val application: Application) {
    var initSuccess: Boolean = false
        private set
    private var initListener: SdkInitializer.OnInitListener? = null

    fun setListener(listener: SdkInitializer.OnInitListener?) {
        initListener = listener
    }

    fun start() {
        ads.sdk.AdManager.getInstance().whenReady {
            initSuccess = true
            initListener?.onInit()
        }
    }
}
