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

import strings.StringLookup as StringDecoder

import app.promo.setThrottledClick

import app.core.CashOutProgress
import app.core.UserManager

import kotlin.math.max

class NewComersCashOutProgressDialog(context: Context) :
    BaseDialogKt<DialogNewComersCashOutProgressBinding>(context) {
    var isCompleted = false
    private var countdownSeconds = 0

    private fun formatTime(sec: Int): String {
        val minutes = (sec % 3600) / 60
        val seconds = sec % 60
        return String.format(StringDecoder.decode("", ""), minutes, seconds)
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
        if (countdownSeconds > 0) tickHandler.sendEmptyMessageDelayed(tickWhat, 1_000)
        countdownSeconds = max(countdownSeconds - 1, 0)
    }

    override fun dismiss() {
        super.dismiss()
        stopTicker()
    }

    override fun setupViews() {
        super.setupViews()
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

        binding.tvHeadline.text = StringDecoder.decode("", "")
        SpanUtils.with(binding.tvReward)
            .append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setFontSize(24, true)
            .create()
        binding.btnWithdraw.setThrottledClick {
            val params = hashMapOf<String, Any>()
            params[StringDecoder.decode("", "")] = 1
            params[StringDecoder.decode("", "")] = UserManager.getNewCashOutVideoCount()
            if (isCompleted) {
                Analytics.trackEvent(StringDecoder.decode("", ""), params)
            } else {
                Analytics.trackEvent(StringDecoder.decode("", ""), params)
            }
            notifyResult(false)
        }
        binding.btnSkip.setThrottledClick {
            val params = hashMapOf<String, Any>()
            params[StringDecoder.decode("", "")] = 2
            params[StringDecoder.decode("", "")] = UserManager.getNewCashOutVideoCount()
            if (isCompleted) {
                Analytics.trackEvent(StringDecoder.decode("", ""), params)
            } else {
                Analytics.trackEvent(StringDecoder.decode("", ""), params)
            }
            notifyResult(true)
        }

        binding.tvSubtitle.text = StringDecoder.decode("", "")
        val videoWatched = UserManager.getNewCashOutVideoCount()
        val finch = CashOutProgress
        SpanUtils.with(binding.tvVideoCount)
            .append(videoWatched.toString())
            .setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
            .append(StringDecoder.decode("", ""))
            .append(finch.getVideoMax().toString())
            .create()

        // Cập nhật progress bar theo phần trăm
        val progress = finch.getProgressPercent()
        binding.progressBar.progress = progress

        // Cập nhật trạng thái
        if (finch.isCashOutUnlocked()) {
            binding.tvStatus.text = StringDecoder.decode("", "")
        } else {
            binding.tvStatus.text = StringDecoder.decode("", "")
        }

        binding.tvHint.text = StringDecoder.decode("", "")
        binding.tvTip.text = StringDecoder.decode("", "")
        binding.tvFooter.text = StringDecoder.decode("", "")

        binding.layoutProgress.visibility = View.VISIBLE

        countdownSeconds = 5 * 60
        tick()
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogNewComersCashOutProgressBinding {
        return DialogNewComersCashOutProgressBinding.inflate(inflater)
    }
}
