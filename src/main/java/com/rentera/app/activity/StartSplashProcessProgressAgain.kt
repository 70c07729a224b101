package com.rentera.app.activity

suspend fun SplashActivity.startSplashProcessProgressAgain() {
    SplashActivity.runProgressAnimation(this)
}
