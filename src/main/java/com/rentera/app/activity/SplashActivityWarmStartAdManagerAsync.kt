package com.rentera.app.activity

import util.Logger
import strings.StringLookup

private suspend fun SplashActivity.warmStartAdManagerAsync() {
    Logger.d(tag, StringLookup.a(obfd176105a4e29545, obf0631eb47bd24f226))
    waitForAdManager()
    Logger.d(tag, StringLookup.a(obf2e77f99592e42e04, obf721ef8e90bb90993))
}
