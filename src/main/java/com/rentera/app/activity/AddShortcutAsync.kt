package com.rentera.app.activity

import util.Logger
import strings.StringLookup

suspend fun SplashActivity.addShortcutAsync() {
    Logger.d(tag, StringLookup.lookup("", ""))
    val result = addShortcut()
    Logger.d(tag, "addShortcut end result = $result")
}
