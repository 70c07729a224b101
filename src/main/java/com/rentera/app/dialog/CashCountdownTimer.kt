/*
 * Ticks every 100 ms, turning elapsed time into the dialog's progress and filling the bar on
 * finish.
 */
package com.rentera.app.dialog

import android.os.CountDownTimer

/** Drives the withdrawal dialog's progress bar from 0 to its max over [millis]; the caller dismisses. */
class CashCountdownTimer(private val millis: Long, private val dialog: LoadingCashDialog) :
    CountDownTimer(millis, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed millis: 3000 total with 2100 left gives 900.
        dialog.binding.progressBar.progress = (millis - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        dialog.binding.progressBar.progress = dialog.binding.progressBar.max
    }
}
