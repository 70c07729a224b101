// Stand-in for the ad/attribution reporting SDK: reports nothing outside the app.
package adreport

class AdReporter private constructor() {
    fun reportLoadTime(startMillis: Long) {
    }

    fun reportEcpm(ecpm: String?) {
    }

    companion object {
        val instance: AdReporter = AdReporter()
    }
}
