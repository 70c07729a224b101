/*
 * Turns a dialog's ResultCallback into a resumption of a suspended Boolean, and always resumes
 * with false whatever the dialog reports.
 */
package com.rentera.app.activity

import app.dialog.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class NetworkFalseCallback(val cont: CancellableContinuation<Boolean>) : ResultCallback {
    override fun onResult(result: Boolean) {
        cont.resumeWith(Result.success(false))
    }
}
