/*
 * When the first of two racing tasks finishes, cancels the other deferred task and passes the
 * first task's Boolean on unchanged.
 */
package com.rentera.app.activity

import kotlinx.coroutines.Deferred

// The first task delivered its result, so the second one is no longer needed.
suspend fun keepFirstResult(second: Deferred<*>, value: Boolean): Boolean {
    second.cancel()
    return value
}
