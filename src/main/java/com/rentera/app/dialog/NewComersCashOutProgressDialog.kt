/*
 * Shows a newcomer cash-out progress screen: setupViews picks the completed or in-progress layout
 * from isCompleted, fills texts from StringLookup, UserManager's watched-video count and
 * CashOutProgress's maximum, percent and unlock state, and starts a five-minute countdown. The
 * countdown runs on a main-looper Handler whose messages call tick, which draws the time and
 * queues the next message; dismiss clears those messages. Both buttons log an analytics event with
 * the watched-video count, with an event name chosen by isCompleted, then report through
 * notifyResult.
 */
package com.rentera.app.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.rentera.app.databinding.DialogNewComersCashOutProgressBinding

import a6.Analytics

import strings.StringLookup

import app.promo.setClickAction

import app.core.CashOutProgress
import app.core.UserManager

import kotlin.math.max

class NewComersCashOutProgressDialog(context: Context) :
    BaseDialogKt<DialogNewComersCashOutProgressBinding>(context) {
    /**
     * Read in setupViews and in the button handlers, so it has to be set before setupViews runs
     * for the right layout to be picked.
     */
    var isCompleted = false
    private var countdownSeconds = 0

    private fun formatTime(sec: Int): String {
        // Hours are dropped: 3725 seconds gives minutes (3725 % 3600) / 60 = 2 and seconds 5, and
        // 300 gives 5 and 0.
        val minutes = (sec % 3600) / 60
        val seconds = sec % 60
        return String.format(StringLookup.lookup("", ""), minutes, seconds)
    }

    private val tickHandler = Handler(Looper.getMainLooper()) { tick(); true }
    private var tickWhat = 0

    private fun stopTicker() {
        tickHandler.removeCallbacksAndMessages(null)
    }

    private fun updateCountdownText() {
        binding.tvCountdown.text = formatTime(countdownSeconds)
    }

    // Schedules the next tick while time remains, then counts down without going below zero
    private fun tick() {
        updateCountdownText()
        // Scheduling happens before the decrement, so at 1 the text shows 1, one more tick is
        // queued and the value becomes 0; that tick shows 0 and queues nothing, which ends the
        // loop.
        if (countdownSeconds > 0) tickHandler.sendEmptyMessageDelayed(tickWhat, 1_000)
        countdownSeconds = max(countdownSeconds - 1, 0)
    }

    override fun dismiss() {
        super.dismiss()
        stopTicker()
    }

    override fun setupViews() {
        super.setupViews()
        // With these flags off, the bar only displays the percent set below and ignores touches.
        binding.progressBar.isClickable = false
        binding.progressBar.isEnabled = false
        binding.progressBar.isFocusable = false
        if (!isCompleted) {
            binding.layoutCompleted.visibility = View.GONE
            binding.layoutInProgress.visibility = View.VISIBLE
        } else {
            binding.layoutCompleted.visibility = View.VISIBLE
            binding.layoutInProgress.visibility = View.GONE
        }

        binding.tvHeadline.text = StringLookup.lookup("", "")
        SpanUtils.with(binding.tvReward)
            .append(StringLookup.lookup("", ""))
            .append(StringLookup.lookup("", ""))
            .setFontSize(24, true)
            .create()
        binding.btnWithdraw.setClickAction {
            val params = hashMapOf<String, Any>()
            // The withdraw button tags its event with 1 and reports false; the skip button below
            // uses 2 and reports true.
            params[StringLookup.lookup("", "")] = 1
            params[StringLookup.lookup("", "")] = UserManager.getNewCashOutVideoCount()
            if (isCompleted) {
                Analytics.trackEvent(StringLookup.lookup("", ""), params)
            } else {
                Analytics.trackEvent(StringLookup.lookup("", ""), params)
            }
            notifyResult(false)
        }
        binding.btnSkip.setClickAction {
            val params = hashMapOf<String, Any>()
            params[StringLookup.lookup("", "")] = 2
            params[StringLookup.lookup("", "")] = UserManager.getNewCashOutVideoCount()
            if (isCompleted) {
                Analytics.trackEvent(StringLookup.lookup("", ""), params)
            } else {
                Analytics.trackEvent(StringLookup.lookup("", ""), params)
            }
            notifyResult(true)
        }

        binding.tvSubtitle.text = StringLookup.lookup("", "")
        val videoWatched = UserManager.getNewCashOutVideoCount()
        SpanUtils.with(binding.tvVideoCount)
            .append(videoWatched.toString())
            .setForegroundColor(Color.parseColor(StringLookup.lookup("", "")))
            .append(StringLookup.lookup("", ""))
            .append(CashOutProgress.getVideoMax().toString())
            .create()

        // Cập nhật progress bar theo phần trăm
        binding.progressBar.progress = CashOutProgress.getProgressPercent()

        // Cập nhật trạng thái
        if (CashOutProgress.isCashOutUnlocked()) {
            binding.tvStatus.text = StringLookup.lookup("", "")
        } else {
            binding.tvStatus.text = StringLookup.lookup("", "")
        }

        binding.tvHint.text = StringLookup.lookup("", "")
        binding.tvTip.text = StringLookup.lookup("", "")
        binding.tvFooter.text = StringLookup.lookup("", "")

        binding.layoutProgress.visibility = View.VISIBLE

        // Five minutes is 300 seconds; tick shows this value at once and then drives the
        // per-second updates.
        countdownSeconds = 5 * 60
        tick()
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogNewComersCashOutProgressBinding {
        return DialogNewComersCashOutProgressBinding.inflate(inflater)
    }
}
