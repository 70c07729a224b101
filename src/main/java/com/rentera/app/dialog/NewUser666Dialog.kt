/*
 * Shows a new-user reward amount with an open button, a hidden cancel button and an ad slot, in
 * one of two modes chosen by bonusEnabled. amount, bonusAmount and bonusEnabled are read in
 * setupViews, so they must be set before it runs. In normal mode a three-second countdown ends in
 * finish(3), and the open button ends in finish(2). The finished flag blocks both later finishes
 * and the cancel path. The ad comes from AdController right away or, if none is ready, through the
 * onComplete callback, and dismiss releases the timer, listener and ad.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.ads.AdLoadResult
import app.analytics.Analytics
import app.core.AdController
import app.core.AdLoader
import util.Logger
import app.promo.AnimationHelper
import app.promo.hide
import app.promo.setClickAction
import app.promo.toSeconds
import com.blankj.utilcode.util.SpanUtils
import com.rentera.app.databinding.DialogNewUser666Binding
import java.math.BigDecimal
import strings.StringLookup

class NewUser666Dialog(context: Context) : BaseDialogKt<DialogNewUser666Binding>(context),
    AdLoader.Listener {
    @JvmField var amount: BigDecimal? = null
    @JvmField var bonusAmount: BigDecimal? = null
    /**
     * True shows bonusAmount with no countdown; false shows amount and starts the countdown.
     */
    @JvmField var bonusEnabled = false
    /**
     * Set only by finish; once true, the normal-mode open and cancel handlers stop early.
     */
    @JvmField var finished = false

    override fun inflateBinding(inflater: LayoutInflater)
            : DialogNewUser666Binding = DialogNewUser666Binding.inflate(inflater)

    /**
     * Kept so finish and dismiss can stop the timer before onFinish fires.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    /**
     * The ad currently in adContainer; destroyed when replaced or when the dialog is dismissed.
     */
    @JvmField var adView: AdLoadResult? = null
    lateinit var adManager: AdController

    override fun setupViews() {
        super.setupViews()
        binding.tvTitle.text = StringLookup.lookup("", "")
        binding.tvNameDesc.text = StringLookup.lookup("", "")
        binding.tvDesc.text = StringLookup.lookup("", "")
        updateViews()
        binding.tvCancel.hide()
        binding.tvCancel.setClickAction { onCancelClick(it) }
        binding.clBtn.setClickAction { onOpenClick(it) }
        AnimationHelper.startScaleAnimation(binding.clBtn)

        // Must be assigned before requestAd, and before dismiss, which also reads this lateinit
        // field.
        adManager = AdController.getInstance()
        requestAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCancelable(false), the dialog closes only through its own buttons or
        // the timer.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun startCountdown() {
        val totalSeconds = 3

        // Shows the starting value at once instead of waiting for the first tick.
        setCountdownText(totalSeconds)
        // With 3 seconds this is a 3000 ms timer ticking every 1000 ms, and onFinish then shows 0.
        countDownTimer = object : CountDownTimer((totalSeconds * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setCountdownText(millisUntilFinished.toSeconds())
            }

            override fun onFinish() {
                setCountdownText(0)
                val data = HashMap<String, Any>()
                data[StringLookup.lookup("", "")] = 2
                Analytics.track(StringLookup.lookup("", ""), data)
                // Code 3 marks an end by the timer, apart from the 2 that the open button passes.
                finish(3)
            }
        }.apply { start() }
    }

    fun requestAd() {
        val ad = adManager.getAd(getHostContext())
        // No ready ad, so this dialog waits for onComplete instead of showing an empty slot.
        if (ad == null) {
            adManager.addListener(this)
        } else {
            showAdView(ad)
        }
    }

    override fun onComplete() {
        // Asks the controller again and returns without change if it still has no ad.
        showAdView(adManager.getAd(getHostContext()) ?: return)
    }

    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        // Unregistering stops onComplete from adding an ad view after the dialog is gone.
        adManager.removeListener(this)
        adView?.destroy()
    }

    fun showAdView(ad: AdLoadResult?) {
        // The old ad's view is removed and the ad destroyed before the swap, so the container
        // holds at most one ad view.
        adView?.also {
            binding.adContainer.removeAllViews()
            it.destroy()
        }
        adView = ad
        adView?.getView()?.let {
            // The container becomes visible only when the new ad supplies a view; a null ad just
            // clears the reference.
            binding.adContainerLayout.visibility = View.VISIBLE
            binding.adContainer.addView(it)
        }
    }

    fun setCountdownText(seconds: Int) {
        // Writes two lines into tvCountdown: the seconds put into a format string, then fixed
        // text.
        SpanUtils.with(binding.tvCountdown)
            .append(String.format(StringLookup.lookup("", ""), seconds.toString()))
            .appendLine().append(StringLookup.lookup("", "")).create()
    }

    /**
     * 0 until finish sets it to 2 (open button) or 3 (timer).
     */
    @JvmField var resultCode = 0

    /**
     * Reports true without dismissing, so the dialog stays open for the caller to close.
     */
    fun finish(code: Int) {
        finished = true
        // Cancelling here keeps onFinish from running a second finish after a button finish.
        countDownTimer?.cancel()
        resultCode = code
        notifyResult(true)
    }

    fun updateViews() {
        if (bonusEnabled) {
            // A null BigDecimal shows as the text "null" through Kotlin's nullable toString.
            binding.tvMoney.text = bonusAmount.toString()
            binding.tvDesc.visibility = View.GONE
            binding.tvCountdown.hide()
            binding.tvBtn.text = StringLookup.lookup("", "")
            binding.tvRewardTips.visibility = View.GONE
        } else {
            binding.tvMoney.text = amount.toString()
            binding.tvBtn.text = StringLookup.lookup("", "")
            startCountdown()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOpenClick(view: View) {
        // In bonus mode the open button reports false and closes, whatever the finished flag
        // holds.
        if (bonusEnabled) {
            val data = HashMap<String, Any>()
            data[StringLookup.lookup("", "")] = 3
            Analytics.track(StringLookup.lookup("", ""), data)
            notifyResult(false)
            dismiss()
            return
        }

        if (finished) return
        val data = HashMap<String, Any>()
        data[StringLookup.lookup("", "")] = 3
        Analytics.track(StringLookup.lookup("", ""), data)
        finish(2)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        Logger.debug(StringLookup.lookup("", ""))
        // In normal mode this event is tracked before the finished check, so a cancel before
        // finishing tracks two events.
        if (!bonusEnabled) {
            val data = HashMap<String, Any>()
            data[StringLookup.lookup("", "")] = 1
            Analytics.track(StringLookup.lookup("", ""), data)
        }

        // After a finish, cancel neither reports nor dismisses.
        if (finished) {
            return
        }

        val data = HashMap<String, Any>()
        data[StringLookup.lookup("", "")] = 1
        Analytics.track(StringLookup.lookup("", ""), data)
        notifyResult(false)
        dismiss()
    }
}
