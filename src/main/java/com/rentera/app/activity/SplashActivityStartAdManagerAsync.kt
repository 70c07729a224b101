package com.rentera.app.activity

import util.Logger
import strings.StringLookup

private suspend fun SplashActivity.startAdManagerAsync() {
    Logger.d(tag, StringLookup.a(obf95ee7d96a6a995, obf48125800626ec2b))
    waitForAdManager()
    Logger.d(tag, StringLookup.a(obfe2ff0e3aa3c627, obfbba1196ea036b24))
}
