/*
 * Runs a five-second countdown on the dialog's button and reports a success result through the
 * base class's result callback once a rob state is set. The button tap and the timer's finish both
 * end in setRobState, which stops the timer and shows the final label. Robbing does not close the
 * dialog. Only the description and close views report a failure and dismiss it.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import com.rentera.app.databinding.DialogAutoRobHbBinding
import app.promo.toSeconds
import app.promo.setClickAction
import strings.StringLookup

/**
 * Auto-rob-red-envelope dialog: 5s countdown, then the rob result is reported;
 * tapping the button reports it before the countdown reaches 0,
 * tapping the description or close icon dismisses without robbing.
 */
class AutoRobHbDialog(context: Context) : BaseDialogKt<DialogAutoRobHbBinding>(context) {

    // 2 when the countdown finishes, 3 when the button is tapped
    var robState = 0
        /**
         * Only setRobState writes it, so it stays 0 until the button is tapped or the countdown
         * ends.
         */
        private set

    /**
     * Stays null until startCountdown runs; both setRobState and dismiss cancel it, so no tick
     * runs after either.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogAutoRobHbBinding =
        DialogAutoRobHbBinding.inflate(inflater)

    override fun setupViews() {
        super.setupViews()
        binding.tvDesc.text = StringLookup.lookup("", "")
        binding.tvBtn.setClickAction { setRobState(3) }
        val dismiss: (View) -> Unit = { _ ->
            notifyResult(false)
            this.dismiss()
        }
        binding.tvDesc.setClickAction(action = dismiss)
        binding.ivClose.setClickAction(action = dismiss)
        // The base onCreate calls setupViews, so the countdown begins when the dialog is created.
        startCountdown()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, which leaves the description and close
        // views as the only ways out.
        setCancelable(false)
    }
    private fun startCountdown() {
        // Sets the label to 5 before the timer delivers its first tick.
        showCountdown(5)
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
              showCountdown(millisUntilFinished.toSeconds())
            }

            override fun onFinish() {
                showCountdown(0)
                setRobState(2)
            }
        }.start()
    }

    /**
     * Zero shows the looked-up text instead of a number, so the button stops showing a digit once
     * the countdown ends or is cut short.
     */
    private fun showCountdown(seconds: Int) {
        if (seconds == 0) {
            binding.tvBtn.text = StringLookup.lookup("", "")
        } else {
            binding.tvBtn.text = "${seconds}"
        }
    }

    /**
     * Cancelling here means a tap with 3 seconds left keeps robState at 3, because onFinish can no
     * longer overwrite it with 2.
     */
    private fun setRobState(state: Int) {
        robState = state
        countDownTimer?.cancel()
        showCountdown(0)
        notifyResult(true)
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss path, so pending ticks cannot write to the binding after the
        // dialog closes.
        countDownTimer?.cancel()
    }
}
