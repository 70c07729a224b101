package com.rentera.app.activity

private suspend fun SplashActivity.warmSplashProcess() {
    runProgressAnimation()
    return
}
