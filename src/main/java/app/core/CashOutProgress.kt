/*
 * Keeps cash-out state in Prefs: counters updated by read-increment-write, and a Long total that
 * addAmount moves forward from the later of itself and ServerClock.now(), which checkReached
 * compares with the clock. The unlock and done checks combine UserManager counts with the
 * configured video maximum, and checkReached posts a CashOutEvent when its answer changes.
 */
package app.core

import app.model.CashOutEvent
import config.AppConfig
import org.greenrobot.eventbus.EventBus as EventDispatcher
import numbers.NumberUtils
import storage.Prefs
import strings.StringLookup
import network.ServerClock
import java.math.BigDecimal

object CashOutProgress {
    private val cashOutTotalKey = StringLookup.lookup("", "")
    private val watchedCountKey = StringLookup.lookup("", "")
    private val totalCountKey = StringLookup.lookup("", "")

    private var cashOutTotal: Long =
        Prefs.getLong(cashOutTotalKey, 0L)
            .toLong()
    /**
     * Held in memory only, so the first checkReached after each process start always posts an
     * event.
     */
    private var lastReachedState: Boolean? = null

    fun getStoredCount(): Int =
        Prefs.getInt(watchedCountKey)

    fun addAmount(amount: Long): Unit {
        // Adding onto the later of the two restarts a total that is already behind the clock:
        // total 500, now 1000 and amount 300 give 1300.
        val currentTotal = NumberUtils.max(cashOutTotal, ServerClock.now())
        cashOutTotal = currentTotal + amount
        Prefs.put(cashOutTotalKey, cashOutTotal)
    }

    fun incrementCount() {
        val newCount = Prefs.getInt(totalCountKey) + 1
        Prefs.put(totalCountKey, newCount)
    }

    fun nextDailyCount(): Int {
        val key = StringLookup.lookup("", "")
        val next = Prefs.getInt(key, 0) + 1
        Prefs.put(key, next)
        return next
    }

    fun nextSessionCount(): Int {
        val key = StringLookup.lookup("", "")
        val next = Prefs.getInt(key, 0) + 1
        Prefs.put(key, next)
        return next
    }

    fun isCashOutUnlocked(): Boolean {
        if (!hasRemaining()) {
            return false
        }
        return getProgressPercent() >= 100
    }

    fun formatAmount(amount: String?): String {
        if (amount == null) {
            return StringLookup.lookup("", "")
        }
        // Dividing by 100 always terminates, so no rounding mode is needed: "12345" gives
        // "123.45", and a non-numeric string throws NumberFormatException.
        return BigDecimal(amount).divide(BigDecimal(100)).toString()
    }

    private var cashOutEnabled = false
    /**
     * Returns the [BigDecimal] equivalent of amount divided by 100000.
     */
    fun parseAmount(amount: String): BigDecimal =
        BigDecimal(amount).divide(BigDecimal(100_000))

    fun setCashOutEnabled(enabled: Boolean) {
        cashOutEnabled = enabled
    }

    fun getTotalCount(): Int =
        Prefs.getInt(totalCountKey)

    fun describeState(state: Int): String {
        return when (state) {
            0 -> StringLookup.lookup("", "")
            1 -> StringLookup.lookup("", "")
            else -> ""
        }
    }

    fun checkReached(): Boolean {
        val reached = ServerClock.now() < cashOutTotal
        val last = lastReachedState

        // Posts on the first call, while last is null, and whenever the result changes: results
        // true, true, false post twice.
        if (last == null || last != reached) {
            EventDispatcher.getDefault().post(CashOutEvent())
        }
        lastReachedState = reached
        return reached
    }

    fun getRemainingVideos(): Int {
        val limit = 2
        return limit - UserManager.getNewCashOutCount()
    }

    fun hasRemaining(): Boolean {
        return getRemainingVideos() > 0
    }

    fun getProgressPercent(): Int {
        val current = UserManager.getNewCashOutVideoCount()
        // Uses float division, so 1 of 4 videos gives 25; a max of 0 gives Infinity or NaN, which
        // toInt turns into Int.MAX_VALUE or 0.
        return (current.toFloat() / getVideoMax() * 100).toInt()
    }

    fun getVideoMax(): Int =
        AppConfig.getConfig().getNewCashOutVideoMax()

    /**
     * isCashOutUnlocked needs both cash-outs left and full progress, but this is true when either
     * one runs out.
     */
    fun isDone(): Boolean {
        return !hasRemaining() || getProgressPercent() >= 100
    }

    fun setWatchedCount(count: Int) {
        Prefs.put(watchedCountKey, count)
    }
}
