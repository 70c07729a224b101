/*
 * Shows a red packet dialog with a price-formatted amount, a pulsing open button, an optional
 * five-second countdown and an ad slot. Tapping open or letting the countdown run out both lead to
 * finishWithResult, which reports success through notifyResult(true) once. The ad comes from
 * AdController: a cached ad is shown at once; otherwise the dialog registers as a listener and
 * shows the ad when onComplete arrives. setupViews must run before dismiss, because dismiss uses
 * the lateinit adManager that only setupViews assigns.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.core.AdController
import app.core.AdLoader
import adunit.AdLoadResult
import analytics.Analytics
import com.blankj.utilcode.util.SpanUtils
import com.rentera.app.databinding.DialogRedPacketBinding
import app.promo.setClickAction
import app.promo.toSeconds
import java.math.BigDecimal
import app.promo.AnimationHelper
import app.promo.PriceFormatter
import strings.StringLookup

/**
 * 红包对话框
 */
class RedPacketDialog(
    context: Context, amount: BigDecimal, reward: Int = 0, autoCountdown: Boolean = false
) : BaseDialogKt<DialogRedPacketBinding>(context), AdLoader.Listener {
    
    private var amount: BigDecimal = amount
    /**
     * Readable from outside but set only by the constructor; it is sent with the analytics events
     * for opening and for timeout.
     */
    var reward: Int = reward
        private set
    private var autoCountdown: Boolean = autoCountdown
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set on the first finishWithResult call, so a tap and the timer ending cannot both report a
     * result.
     */
    private var resultReported: Boolean = false
    private lateinit var adManager: AdController
    /**
     * Holds the ad currently shown so it can be released when it is replaced or when the dialog is
     * dismissed.
     */
    private var adView: AdLoadResult? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater)
    }

    override fun setupViews() {
        super.setupViews()
        
        // 设置金额显示
        binding.tvTitle.text = PriceFormatter.formatPrice(amount)
        
        
        // 开启按钮点击
        binding.ivOpen.setClickAction {
            // Manual path: logs the reward with marker 2, then finishes with source 2.
            Analytics.track(StringLookup.lookup("", ""), hashMapOf(StringLookup.lookup("", "") to reward, StringLookup.lookup("", "") to 2))
            // finishWithResult cancels the timer first, so onFinish cannot fire after a manual
            // open.
            finishWithResult(2) // 手动开启
        }
        
        // 添加缩放动画效果
        AnimationHelper.startScaleAnimation(binding.ivOpen)
        
        // 如果需要自动倒计时
        if (autoCountdown) {
            binding.tvCountdown.visibility = View.VISIBLE
            // 先展示初始秒数
            showCountdown(5)
            // Runs for 5000 ms and ticks every 1000 ms; each tick turns the remaining milliseconds
            // into seconds for the label.
            countDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    showCountdown(millisUntilFinished.toSeconds())
                }
                
                override fun onFinish() {
                    showCountdown(0)
                    // Timeout path: logs the reward with marker 3, then finishes with source 1.
                    Analytics.track(StringLookup.lookup("", ""), hashMapOf(StringLookup.lookup("", "") to reward, StringLookup.lookup("", "") to 3))
                    finishWithResult(1)
                }
            }
            countDownTimer?.start()
        } else {
            binding.tvCountdown.visibility = View.INVISIBLE
        }

        // 加载广告
        adManager = AdController.getInstance()
        // adManager must be assigned before this call, because loadAd reads it.
        loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close this dialog.
        setCancelable(false)
    }

    private fun loadAd() {
        // A null result means no ad is ready yet, so the dialog waits for the loader's callback
        // instead.
        val cached = adManager.getAd(getHostContext())
        if (cached == null) {
            adManager.addListener(this)
        } else {
            showAdView(cached)
        }
    }

    override fun onComplete() {
        // Asks for the ad again when loading completes; if it is still null nothing is shown, and
        // the listener stays registered until dismiss.
        val ad = adManager.getAd(getHostContext())
        if (ad == null) {
            return
        }
        showAdView(ad)
    }

    private fun showAdView(ad: AdLoadResult?) {
        // Removes and releases any previous ad before the new one is stored, so two ads never
        // share the container.
        adView?.let {
            binding.adContainer.removeAllViews()
            it.release()
        }
        adView = ad
        if (ad != null) {
            val adResultView = ad.getView()
            // The container layout is made visible only when the ad actually provides a view.
            if (adResultView != null) {
                binding.adContainerLayout.visibility = View.VISIBLE
                binding.adContainer.addView(adResultView)
            }
        }
    }

    private fun showCountdown(seconds: Int) {
        // Builds two lines: the formatted seconds text, then a fixed second line.
        SpanUtils.with(binding.tvCountdown)
            .append(String.format(StringLookup.lookup("", ""), seconds.toString()))
            .appendLine()
            .append(StringLookup.lookup("", ""))
            .create()
    }

    private fun finishWithResult(from: Int) {
        // The cancel runs before the duplicate guard, so the timer also stops on repeated calls.
        countDownTimer?.cancel()
        
        // 防止重复调用
        if (resultReported) {
            return
        }
        resultReported = true

        Analytics.track(StringLookup.lookup("", ""), hashMapOf(StringLookup.lookup("", "") to from))
        binding.tvCountdown.visibility = View.INVISIBLE
        notifyResult(true)
    }

    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        // Unregisters the listener so a late onComplete cannot touch this dismissed dialog.
        adManager.removeListener(this)
        adView?.release()
    }
}
