/*
 * Shows a red-packet style reward with the amount, an open image and a cancel text. amount and
 * showCountdown are read in setupViews, so they must be set before it runs. The open image calls
 * finish(2), while cancel reports false and dismisses. When showCountdown is true, a five-second
 * countdown also runs, and its end calls finish(3). finish stops the timer, records the code and
 * reports true without dismissing. Because it has no once-only flag, each call reports again.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.promo.show
import app.promo.setClickAction
import app.promo.toSeconds
import com.rentera.app.databinding.DialogReceiveHbBinding
import java.math.BigDecimal
import strings.StringLookup

class ReceiveHbDialog(context: Context) : BaseDialogKt<DialogReceiveHbBinding>(context) {
    @JvmField var amount: BigDecimal? = null

    /**
     * When false, tvCountdown is not shown here and no timer starts.
     */
    @JvmField var showCountdown = false

    override fun inflateBinding(inflater: LayoutInflater): DialogReceiveHbBinding =
        DialogReceiveHbBinding.inflate(inflater)

    @JvmField var countDownTimer: CountDownTimer? = null

    override fun setupViews() {
        super.setupViews()
        binding.tvTitle.text = StringLookup.lookup("", "")
        binding.tvNameDesc.text = StringLookup.lookup("", "")
        binding.tvDesc.text = StringLookup.lookup("", "")
        binding.tvCancel.text = StringLookup.lookup("", "")
        // A null amount shows as the text "null" through Kotlin's nullable toString.
        binding.tvMoney.text = amount.toString()
        binding.tvCancel.setClickAction { onCancelClick(it) }
        binding.ivOpen.setClickAction { onOpenClick(it) }
        if (showCountdown) {
            binding.tvCountdown.show()
            startCountdown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    private fun startCountdown() {
        val totalSeconds = 5
        // Shows 5 right away, before the first tick.
        setCountdownText(totalSeconds)
        // 5 seconds becomes a 5000 ms timer ticking every 1000 ms.
        countDownTimer = object : CountDownTimer((totalSeconds * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setCountdownText(millisUntilFinished.toSeconds())
            }

            override fun onFinish() {
                setCountdownText(0)
                finish(3)
            }
        }.apply { start() }
    }

    private fun setCountdownText(seconds: Int) {
        binding.tvCountdown.text =
            String.format(StringLookup.lookup("", ""), seconds.toString())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOpenClick(view: View) {
        finish(2)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        notifyResult(false)
        dismiss()
    }

    /**
     * 2 from the open image, 3 from the timer, 0 before either.
     */
    @JvmField var resultCode = 0

    private fun finish(code: Int) {
        // Cancelling first keeps a pending onFinish from calling finish(3) after a tap.
        countDownTimer?.cancel()
        resultCode = code
        notifyResult(true)
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the timer after closing, so ticks no longer update the text.
        countDownTimer?.cancel()
    }
}
