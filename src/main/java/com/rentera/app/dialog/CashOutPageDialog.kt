/*
 * Shows a withdrawal dialog that cannot be cancelled. It offers three fixed amounts plus a
 * progress-based option, which can be picked while CashOutProgress reports work remaining.
 * setupViews fills the balance and amount tiles, lets setupItems choose the first selection, and
 * starts a five-minute countdown driven by a main-thread Handler that reschedules itself each
 * second until dismiss clears it. Tapping an amount tile runs selectAmountView, clearSelection and
 * showDefaultAmounts, which compares the balance with that amount. Tapping the progress tile runs
 * applyCashOutState, startCountdown and updateStatusDisplay. The countdownView and
 * countdownRunning pair records which mode is showing, and the tick, the status panel and the
 * cash-out analytics event all read it.
 */
package com.rentera.app.dialog

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.CashOutProgress
import app.core.UserManager
import app.dialog.TipPopup
import app.promo.PriceFormatter
import app.promo.Toast
import com.blankj.utilcode.util.SpanUtils
import com.rentera.app.R
import com.rentera.app.databinding.ItemCashOutBinding
import com.rentera.app.databinding.ItemCashOutMoneyBinding
import app.promo.setClickAction
import strings.StringLookup

/** The withdrawal page: the three amounts it offers and the page it was opened from. */
class CashOutPageDialog(
    context: Context, amountOne: Int, amountTwo: Int, amountThree: Int, pageSource: String? = null
) : BaseDialogKt<ItemCashOutBinding>(context) {

    private var pageSource: String? = pageSource
    /**
     * Non-null only while the progress tile is selected. The tick writes to it, so while it is
     * null the countdown keeps running without updating any view.
     */
    private var countdownView: TextView? = null
    /**
     * Set by startCountdown and cleared by clearSelection. It decides whether updateStatusDisplay
     * fills the status panel and whether showDefaultAmounts runs.
     */
    private var countdownRunning = false
    private var amountOne = amountOne
    private var amountTwo = amountTwo
    private var amountThree = amountThree
    /**
     * Seconds left on the countdown, set to 300 in setupViews and lowered by tickCountdown, never
     * below 0.
     */
    private var remainingSeconds = 0
    /**
     * Message code sent to handler; the callback treats every message as a tick, so the value is
     * never inspected.
     */
    private var tickMsg = 0
    /**
     * Bound to the main looper, so every tick and the view updates it makes run on the UI thread;
     * returning true marks each message handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { tickCountdown(); true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, which leaves btnClose as
        // the shown way out.
        setCancelable(false)
    }

    override fun dismiss() {
        super.dismiss()
        // Removes every pending tick, so the self-rescheduling countdown stops instead of running
        // on after the dialog is gone.
        stopCountdown()
    }

    override fun inflateBinding(inflater: LayoutInflater): ItemCashOutBinding {
        return ItemCashOutBinding.inflate(inflater)
    }

    override fun setupViews() {
        super.setupViews()

        binding.root.setPadding(0, 0, 0, 0)

        // Opening event tagged with the page the dialog came from; pageSource may be null and is
        // passed on as it is.
        Analytics.track(
            StringLookup.lookup("", ""),
            hashMapOf(StringLookup.lookup("", "") to pageSource)
        )

        binding.btnClose.setClickAction { trackAndClose(it) }
        binding.btnTip.setClickAction { showHelpPopup(it) }
        binding.tavTitleView.text = StringLookup.lookup("", "")
        binding.tvTitle.text = StringLookup.lookup("", "")
        val formatted = PriceFormatter.formatPrice(UserManager.getRealMoney())
        SpanUtils.with(binding.tvAvailableBalance)
            .append(formatted)
            .append(StringLookup.lookup("", ""))
            .setFontSize(16, true)
            .create()

        setupItems()
        // The bar only displays values; these flags keep taps and focus from reaching it.
        binding.pbProgress.isClickable = false
        binding.pbProgress.isEnabled = false
        binding.pbProgress.isFocusable = false
        binding.tvThankYouMessage.text = StringLookup.lookup("", "")
        binding.btnCashOut.setClickAction { trackSelection(it) }
        // Five minutes; the immediate tick shows the start value and queues the next tick a second
        // later.
        remainingSeconds = 5 * 60
        tickCountdown()
    }

    private fun trackAndClose(v: View) {
        // Records the close with the value 1, then reports a negative result through
        // notifyResult(false).
        Analytics.track(
            StringLookup.lookup("", ""),
            hashMapOf(StringLookup.lookup("", "") to 1)
        )
        reportClosed()
    }

    private fun showHelpPopup(anchor: View) {
        val tip = TipPopup(context, binding.root)
        tip.setTitle(StringLookup.lookup("", ""))
        tip.setMessage(
            StringLookup.lookup("", "")
        )
        tip.show()
    }

    private fun trackSelection(v: View) {
        // countdownView is set only while the progress tile is selected, so 2 marks a
        // progress-based cash-out and 3 a fixed-amount one.
        val params = if (countdownView != null) {
            hashMapOf(StringLookup.lookup("", "") to 2)
        } else {
            hashMapOf(StringLookup.lookup("", "") to 3)
        }
        Analytics.track(
            StringLookup.lookup("", ""),
            params
        )
    }

    private fun setupItems() {
        binding.tvNumberTitle.text = StringLookup.lookup("", "")
        binding.clCashOutProgressItem.root.setClickAction {
            onProgressItemClick(it)
        }
        SpanUtils.with(binding.clCashOutMoney1.tvCashOutProgressItemMoney2)
            .append(amountOne.toString())
            .append(StringLookup.lookup("", ""))
            .setFontSize(14, true)
            .create()
        binding.clCashOutMoney1.root.setClickAction { selectAmountOne(it) }
        SpanUtils.with(binding.clCashOutMoney2.tvCashOutProgressItemMoney2)
            .append(amountTwo.toString())
            .append(StringLookup.lookup("", ""))
            .setFontSize(14, true)
            .create()
        binding.clCashOutMoney2.root.setClickAction { selectAmountTwo(it) }
        SpanUtils.with(binding.clCashOutMoney3.tvCashOutProgressItemMoney2)
            .append(amountThree.toString())
            .append(StringLookup.lookup("", ""))
            .setFontSize(14, true)
            .create()
        binding.clCashOutMoney3.root.setClickAction { selectAmountThree(it) }
        resetAmountStyles()
        // With progress remaining, the progress tile starts selected without a toast. Otherwise
        // the progress tile text is refreshed and the first amount is preselected. Either way one
        // option is highlighted on open.
        if (CashOutProgress.hasRemaining()) {
            applyCashOutState(true)
        } else {
            updateStatusDisplay()
            selectAmountView(binding.clCashOutMoney1, amountOne)
        }
    }

    private fun selectAmountView(view: ItemCashOutMoneyBinding, amount: Int) {
        // Resetting first leaves exactly one tile highlighted.
        resetAmountStyles()
        view.root.setBackgroundResource(R.drawable.item_cash_out_money_bg_select)
        view.tvCashOutProgressItemMoney2.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        // Leaves countdown mode, so the status panel switches to the balance-against-amount view
        // for this amount.
        clearSelection(amount)
    }

    private fun selectAmountOne(v: View) {
        selectAmountView(binding.clCashOutMoney1, amountOne)
    }

    private fun selectAmountTwo(v: View) {
        selectAmountView(binding.clCashOutMoney2, amountTwo)
    }

    private fun selectAmountThree(v: View) {
        selectAmountView(binding.clCashOutMoney3, amountThree)
    }

    private fun resetAmountStyles() {
        binding.clCashOutMoney1.root.setBackgroundResource(R.drawable.item_cash_out_money_bg)
        binding.clCashOutMoney2.root.setBackgroundResource(R.drawable.item_cash_out_money_bg)
        binding.clCashOutMoney3.root.setBackgroundResource(R.drawable.item_cash_out_money_bg)
        binding.clCashOutMoney1.tvCashOutProgressItemMoney2.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        binding.clCashOutMoney2.tvCashOutProgressItemMoney2.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        binding.clCashOutMoney3.tvCashOutProgressItemMoney2.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        // The progress tile looks disabled when no progress remains, matching applyCashOutState,
        // which then refuses to select it.
        if (CashOutProgress.hasRemaining()) {
            binding.clCashOutProgressItem.root.setBackgroundResource(R.drawable.item_cash_out_money_bg)
            binding.clCashOutProgressItem.tvProgressItemTitle.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        } else {
            binding.clCashOutProgressItem.root.setBackgroundResource(R.drawable.item_cash_out_money_bg_disable)
            binding.clCashOutProgressItem.tvProgressItemTitle.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        }
    }

    private fun clearSelection(amount: Int) {
        // Dropping the view stops the tick from overwriting tvStatusCountdown, but
        // remainingSeconds keeps falling. Reselecting the progress tile resumes at the current
        // value, not at 300.
        countdownView = null
        countdownRunning = false
        showDefaultAmounts(amount)
    }

    private fun onProgressItemClick(v: View) {
        applyCashOutState(false)
    }

    /**
     * silent suppresses the unavailable toast: setupItems passes true and a tap passes false.
     */
    private fun applyCashOutState(silent: Boolean) {
        if (CashOutProgress.hasRemaining()) {
            resetAmountStyles()
            binding.clCashOutProgressItem.root.setBackgroundResource(R.drawable.item_cash_out_money_bg_select)
            binding.clCashOutProgressItem.tvProgressItemTitle.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
            startCountdown()
            return
        }

        if (!silent) {
            Toast.show(
                context,
                StringLookup.lookup("", ""),
                android.widget.Toast.LENGTH_SHORT
            )
        }
    }

    private fun startCountdown() {
        // Only switches the display into countdown mode; setupViews already started the ticks, and
        // they are not restarted here.
        countdownRunning = true
        countdownView = binding.tvStatusCountdown
        updateCountdownText()
        updateStatusDisplay()
    }

    private fun stopCountdown() {
        // Passing null removes all callbacks and messages on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun tickCountdown() {
        // Order matters: show the current value, queue a tick if time is left, then lower the
        // value. From 300 this shows 300 down to 0, 301 updates in all, and the update at 0 queues
        // nothing, which ends the loop.
        updateCountdownText()
        // Schedule the next tick while time remains
        if (remainingSeconds > 0) {
            handler.sendEmptyMessageDelayed(tickMsg, 1000)
        }
        remainingSeconds = Math.max(remainingSeconds - 1, 0)
    }

    private fun updateCountdownText() {
        countdownView?.text = formatDuration(remainingSeconds)
    }

    private fun formatDuration(seconds: Int): String {
        // Example: 299 gives minutes 4 and secs 59, and 300 gives 5 and 0. The % 3600 drops whole
        // hours, which the 300-second start never reaches.
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return String.format(StringLookup.lookup("", ""), minutes, secs)
    }

    private fun updateStatusDisplay() {
        // Countdown mode fills and shows the status panel with watched videos against
        // CashOutProgress.getVideoMax() and the progress percent.
        if (countdownRunning) {
            binding.tvStatusCaption.text = StringLookup.lookup("", "")
            val currentProgress = UserManager.getNewCashOutVideoCount()
            SpanUtils.with(binding.tvStatusValue)
                .append(currentProgress.toString())
                .setForegroundColor(Color.parseColor(StringLookup.lookup("", "")))
                .append(StringLookup.lookup("", ""))
                .append(CashOutProgress.getVideoMax().toString())
                .create()
            binding.pbProgress.progress = CashOutProgress.getProgressPercent()
            binding.tvStatusDescription.text = StringLookup.lookup("", "")
            binding.tvStatusTitle.text = StringLookup.lookup("", "")
            binding.tvStatusSubtitle.text = StringLookup.lookup("", "")
            binding.tvStatusHint.text = StringLookup.lookup("", "")
            binding.clStatusContainer.isVisible = true
        }
        // Runs in both modes to keep the progress tile's label in step. It shows the remaining
        // video count in the new-tips style, or finished text in white with the finish style.
        if (CashOutProgress.hasRemaining()) {
            binding.clCashOutProgressItem.tvProgressItemTitle.text = "${CashOutProgress.getRemainingVideos()}"
            binding.clCashOutProgressItem.tvProgressItemTips.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
            binding.clCashOutProgressItem.tvProgressItemTips.text = StringLookup.lookup("", "")
            binding.clCashOutProgressItem.tvProgressItemTips.setBackgroundResource(R.drawable.item_cash_out_money_new_tips_bg)
        } else {
            binding.clCashOutProgressItem.tvProgressItemTitle.text = StringLookup.lookup("", "")
            binding.clCashOutProgressItem.tvProgressItemTips.setBackgroundResource(R.drawable.item_cash_out_money_new_finish_tips_bg)
            binding.clCashOutProgressItem.tvProgressItemTips.setTextColor(Color.WHITE)
            binding.clCashOutProgressItem.tvProgressItemTips.text = StringLookup.lookup("", "")
        }
    }

    private fun reportClosed() {
        // notifyResult comes from BaseDialogKt; false is the close outcome.
        notifyResult(false)
    }

    private fun showDefaultAmounts(amount: Int) {
        // clearSelection clears countdownRunning just before calling here, so after a tile tap
        // this always proceeds.
        if (countdownRunning) {
            return
        }
        binding.tvStatusCaption.text = StringLookup.lookup("", "")
        binding.tvStatusCountdown.text = StringLookup.lookup("", "")
        SpanUtils.with(binding.tvStatusValue)
            .append(PriceFormatter.formatPrice(UserManager.getRealMoney()))
            .setForegroundColor(Color.parseColor(StringLookup.lookup("", "")))
            .append(StringLookup.lookup("", ""))
            .append(amount.toString())
            .create()
        // Float division: a balance of 30 against an amount of 100 gives 0.3 and progress 30, a
        // balance of 150 gives 150, and 99.9 percent truncates to 99. An amount of 0 makes the
        // ratio infinite or NaN instead of throwing.
        val ratio = UserManager.getRealMoney().toFloat() / amount
        binding.pbProgress.progress = (ratio * 100).toInt()
        binding.tvStatusDescription.text = StringLookup.lookup("", "")
        binding.tvStatusTitle.text = StringLookup.lookup("", "")
        binding.tvStatusSubtitle.text = StringLookup.lookup("", "")
        binding.tvStatusHint.text = ""
        // Hidden here; only updateStatusDisplay in countdown mode shows it again.
        binding.clStatusContainer.isVisible = false
    }
}
