package com.rentera.app.activity

suspend fun SplashActivity.startSplashProcessProgress() {
    SplashActivity.runProgressAnimation(this)
}
