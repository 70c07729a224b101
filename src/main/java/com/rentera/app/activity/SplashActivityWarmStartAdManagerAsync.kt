package com.rentera.app.activity

import util.Logger
import strings.StringLookup

private suspend fun SplashActivity.warmStartAdManagerAsync() {
    Logger.d(tag, StringLookup.a("", ""))
    initAdSdk()
    Logger.d(tag, StringLookup.a("", ""))
}
