package com.rentera.app.activity

suspend fun SplashActivity.asyncInitBuyChannel() = initBuyChannel()
