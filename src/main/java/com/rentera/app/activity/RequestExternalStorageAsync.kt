package com.rentera.app.activity

import util.Logger
import strings.StringLookup

suspend fun SplashActivity.requestExternalStorageAsync() {
    Logger.d(tag, StringLookup.lookup("", ""))
    val result = requestStoragePermission()
    Logger.d(tag, "requestExternalStorage end result = $result")
}
