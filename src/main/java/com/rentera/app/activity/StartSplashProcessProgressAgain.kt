package com.rentera.app.activity

suspend fun SplashActivity.startSplashProcessProgressAgain() {
    startProgress()
}
