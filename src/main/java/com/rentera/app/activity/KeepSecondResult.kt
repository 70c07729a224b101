/*
 * When the second of two racing tasks finishes, cancels the first deferred task and passes the
 * second task's Boolean on unchanged.
 */
package com.rentera.app.activity

import kotlinx.coroutines.Deferred

// The second task delivered its result, so the first one is no longer needed.
suspend fun keepSecondResult(first: Deferred<*>, value: Boolean): Boolean {
    first.cancel()
    return value
}
