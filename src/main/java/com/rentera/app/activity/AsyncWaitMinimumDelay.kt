package com.rentera.app.activity

suspend fun SplashActivity.asyncWaitMinimumDelay() = SplashActivity.waitMinimumDelayStatic(this)
