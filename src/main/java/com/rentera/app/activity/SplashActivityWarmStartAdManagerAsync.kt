package com.rentera.app.activity

import util.Logger
import strings.StringLookup

private suspend fun SplashActivity.warmStartAdManagerAsync() {
    Logger.d(tag, StringLookup.lookup("", ""))
    initAdSdk()
    Logger.d(tag, StringLookup.lookup("", ""))
}
