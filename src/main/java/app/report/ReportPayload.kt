package app.report

/** The custom data a rewarded ad carries for the server's reward check: the app version and the device. */
data class ReportPayload(val version: String, val deviceToken: String)
