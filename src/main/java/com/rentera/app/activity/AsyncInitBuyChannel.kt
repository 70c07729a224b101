package com.rentera.app.activity

suspend fun SplashActivity.asyncInitBuyChannel() = SplashActivity.initBuyChannelStatic(this)
