package com.rentera.app.activity

import kotlinx.coroutines.Deferred

// The second task delivered its result, so the first one is no longer needed.
suspend fun resultSecondBoxed(async1: Deferred<*>, value: Boolean): Boolean {
    async1.cancel()
    return value
}
