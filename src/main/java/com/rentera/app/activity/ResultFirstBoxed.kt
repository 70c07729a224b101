package com.rentera.app.activity

import kotlinx.coroutines.Deferred

// The first task delivered its result, so the second one is no longer needed.
suspend fun resultFirstBoxed(async2: Deferred<*>, value: Boolean): Boolean {
    async2.cancel()
    return value
}
