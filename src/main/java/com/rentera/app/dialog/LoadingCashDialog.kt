/*
 * A non-cancellable waiting dialog that plays a loading sound on create, runs a 10-second
 * CashCountdownTimer against a progress bar, and rotates a status line through three looked-up
 * messages once per second. setupViews starts both the timer and the main-thread message loop, and
 * dismiss stops both before closing.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater

import app.promo.SoundPlayer

import com.rentera.app.R
import com.rentera.app.databinding.DialogLoadingCashBinding

import strings.StringLookup

/// Hiển thị trong quá trình chờ rút tiền
class LoadingCashDialog(context: Context) : BaseDialogKt<DialogLoadingCashBinding>(context) {
    /**
     * Counts message ticks, and the shown message is messages[tickIndex % 3], so ticks 1, 2 and 3
     * show entries 1, 2 and 0.
     */
    var tickIndex = 0
    private var countdownTimer: CountDownTimer? = null
    private val messages = listOf(
        StringLookup.lookup("", ""),
        StringLookup.lookup("", ""),
        StringLookup.lookup("", "")
    )

    override fun dismiss() {
        countdownTimer?.cancel()
        // The handler reschedules itself on every message, so without this the loop would keep
        // running after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    // Cycles the status message once per second
    inner class MessageCycleHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            tickIndex += 1
            binding.tvMessage.text = messages[tickIndex % messages.size]
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    private val handler = MessageCycleHandler(Looper.getMainLooper())

    override fun setupViews() {
        super.setupViews()
        binding.tvTitle.text = StringLookup.lookup("", "")
        // The max is in milliseconds to match the 10 * 1000L length given to CashCountdownTimer,
        // which is also handed this dialog.
        binding.progressBar.max = 10 * 1000
        binding.progressBar.progress = 0
        countdownTimer = CashCountdownTimer(10 * 1000L, this)
        countdownTimer?.start()
        binding.tvMessage.text = messages[tickIndex % messages.size]
        handler.sendEmptyMessageDelayed(0, 1000)
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogLoadingCashBinding {
        return DialogLoadingCashBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        SoundPlayer.play(R.raw.music_loading_cash)
    }
}
