package com.rentera.app.activity

private suspend fun SplashActivity.warmSplashProcess() {
    startProgress()
    return
}
