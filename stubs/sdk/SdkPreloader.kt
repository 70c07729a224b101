// Stand-in for the ad SDK's pre-warm step run before install attribution; there is nothing to pre-warm.
package sdk

import android.app.Activity

class SdkPreloader(private val activity: Activity) {
    fun preload() {
    }
}
