package com.rentera.app.activity

suspend fun SplashActivity.asyncWaitMinimumDelay() = delayTask()
