/*
 * Builds a three-part prompt in tvText, with the middle part colored and set to 18sp through
 * AutoSizeUtils. The close icon reports false and dismisses, and the no-ad button goes through
 * submit(1). submitted lets submit report true only once until resetSubmitted clears it. show
 * places the window at the bottom of the screen before showing.
 */
package com.rentera.app.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.promo.setClickAction
import com.blankj.utilcode.util.SpanUtils
import com.rentera.app.databinding.DialogNoAdBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import strings.StringLookup

/**
 * Bottom dialog that offers time without ads for watching a rewarded video.
 */
class NoAdDialog(context: Context) : BaseDialogKt<DialogNoAdBinding>(context) {
    override fun inflateBinding(inflater: LayoutInflater): DialogNoAdBinding =
        DialogNoAdBinding.inflate(inflater)

    /**
     * Guards submit so repeated confirm clicks report true only once.
     */
    @JvmField var submitted = false
    /**
     * Cancelled by submit and dismiss whenever it has been set.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        SpanUtils.with(binding.tvText)
            .append(StringLookup.lookup("", ""))
            .append(StringLookup.lookup("", ""))
            .setForegroundColor(Color.parseColor(StringLookup.lookup("", "")))
            .setFontSize(AutoSizeUtils.sp2px(context, 18f))
            .append(StringLookup.lookup("", ""))
            .create()

        binding.ivClose.setClickAction { onCancelClick(it) }
        binding.tvNoAd.setClickAction { onConfirmClick(it) }

        // Starts the tips text empty each time the views are set up.
        clearMessage()
    }

    fun clearMessage() {
        binding.tvWatchAdTips.text = ""
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCancelClick(view: View?) {
        notifyResult(false)
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onConfirmClick(view: View?) {
        submit(1)
    }

    /**
     * 1 after a confirm click, otherwise 0.
     */
    @JvmField var resultCode = 0

    private fun submit(code: Int) {
        if (submitted) return
        submitted = true
        // The timer is stopped before reporting so it can't change the dialog after submission.
        countDownTimer?.cancel()
        resultCode = code
        binding.tvWatchAdTips.text = ""
        notifyResult(true)
    }

    /**
     * Lets submit run again; without it, later confirm clicks are ignored.
     */
    fun resetSubmitted() {
        submitted = false
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun shouldPadBottom(): Boolean = false

    override fun show() {
        // If the dialog has no window, it returns without showing.
        window?.setGravity(Gravity.BOTTOM) ?: return
        super.show()
    }
}
