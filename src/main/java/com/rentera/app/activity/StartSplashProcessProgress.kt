package com.rentera.app.activity

suspend fun SplashActivity.startSplashProcessProgress() {
    startProgress()
}
