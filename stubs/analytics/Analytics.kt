// Stand-in for the analytics SDK (analytics.Analytics; a6.Analytics and app.analytics.Analytics point at
// it). It records nothing outside the app: each event is only written to the debug log. The members are
// the spellings the app calls.
package analytics

import android.content.Context
import android.util.Log

object Analytics {
    private const val TAG = "Analytics"

    @JvmField
    val instance: Analytics = this

    @JvmStatic
    fun getInstance(): Analytics = this

    fun preInit(context: Context) {
    }

    fun init(context: Context, appId: String?, key: String?, channel: String?, debug: Boolean, mode: Int) {
    }

    @JvmOverloads
    fun track(event: String?, params: Any? = null) = record(event, params)

    fun trackWithParams(event: String?, params: Map<*, *>?) = record(event, params)

    fun trackEvent(event: String?, params: Map<*, *>?) = record(event, params)

    fun logEvent(event: String?, params: Map<*, *>?) = record(event, params)

    fun log(event: String?, params: Map<*, *>?) = record(event, params)

    fun onEvent(event: String?, params: Map<*, *>?) = record(event, params)

    fun sendEvent(event: String?, params: Map<*, *>?) = record(event, params)

    fun logAction(event: String?) = record(event, null)

    fun sendSimpleEvent(event: String?) = record(event, null)

    fun setUserProperties(properties: Map<*, *>?) = record("user_properties", properties)

    private fun record(event: String?, params: Any?) {
        Log.d(TAG, "$event $params")
    }
}
