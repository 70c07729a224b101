/*
 * Keeps one in-memory UserInfo, loaded from Prefs as JSON when the object is first used and
 * written back on every save, which also posts UserUpdatedEvent and can request a server sync. Ad
 * revenue totals (overall, reward, splash, interstitial) and cash-out video counters are added
 * onto currentUser, persisted and reported to Analytics. Syncs are limited to one per minute by a
 * main-looper Handler, and requestSync and SyncCallback share isSyncing and lastSyncTime, with the
 * callback clearing the flag and draining pending callbacks.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.model.UserUpdatedEvent
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.rentera.app.bean.UserInfo
import callback.ResultCallback
import util.Logger
import storage.Prefs
import strings.StringLookup
import sync.UserSyncTask
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

object UserManager {
    private val TAG: String = UserManager::class.java.name
    private val userKey = StringLookup.lookup("", "")
    private var lastSyncTime: Long = 0
    private var isSyncing: Boolean = false
    /**
     * Its only messages come from requestSync's delayed send, and re-running requestSync either
     * starts the sync or defers it again if the minute has not yet passed.
     */
    private val syncHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { message: Message ->
        Logger.debug(TAG, StringLookup.lookup("", ""))
        requestSync()
        false
    })
    var currentUser: UserInfo = UserInfo()
        private set
    private val moneyLiveData: MutableLiveData<BigDecimal> by lazy { MutableLiveData(getRealMoney()) }
    private val pendingCallbacks: ArrayList<(Boolean) -> Unit> = ArrayList()

    /**
     * If Gson yields null, the blank UserInfo from the field initializer is kept.
     */
    init {
        val json = Prefs.getString(userKey, "")
        val userInfo = Gson().fromJson<UserInfo>(json, object : TypeToken<UserInfo>() {}.type)
        if (userInfo != null) {
            currentUser = userInfo
        }
    }

    /**
     * Each queued callback receives the sync result once, and the list is emptied afterwards.
     */
    fun drainCallbacks(success: Boolean) {
        for (callback in pendingCallbacks) {
            callback(success)
        }
        pendingCallbacks.clear()
    }

    fun saveUser() {
        saveUserAndNotify(true)
    }

    /**
     * The JSON is stored before the event is posted, so subscribers see the saved state.
     */
    fun saveUserAndNotify(sync: Boolean) {
        val json = Gson().toJson(currentUser)
        Prefs.putString(userKey, json)
        EventBus.getDefault().post(UserUpdatedEvent())
        if (sync) {
            requestSync()
        }
    }

    fun reportArpuRewardInterstitial() {
        val arpu = getRewardArpu().add(getInterstitialArpu())
        Logger.info("$arpu")
        Analytics.track(StringLookup.lookup("", ""), arpu)
    }

    fun reportArpuTotal() {
        val arpu =
            getRewardArpu().add(getInterstitialArpu()).add(getSplashArpu())
        Logger.info("$arpu")
        Analytics.track(StringLookup.lookup("", ""), arpu)
    }

    fun reportArpuRewardSplash() {
        val arpu = getRewardArpu().add(getSplashArpu())
        Logger.info("$arpu")
        Analytics.track(StringLookup.lookup("", ""), arpu)
    }

    /**
     * The whole user is replaced and stored without starting a sync.
     */
    fun updateUserInfo(userInfo: UserInfo) {
        currentUser = userInfo
        saveUserAndNotify(sync = false)
    }

    /**
     * The checks run in order: logged in, then not already syncing, then the one-minute throttle.
     */
    fun requestSync() {
        if (!isLoggedIn()) {
            Logger.debug(TAG, StringLookup.lookup("", ""))
            return
        }
        if (isSyncing) {
            Logger.debug(TAG, StringLookup.lookup("", ""))
            return
        }
        Logger.debug(TAG, StringLookup.lookup("", ""))
        val now = SystemClock.elapsedRealtime()
        // At most one sync per minute; an earlier request is deferred until the minute has passed
        if (now - lastSyncTime < 60000) {
            // Example: lastSyncTime 100000 and now 130000 give diff 30000, so the retry message
            // fires 30000 ms later.
            val diff = now - lastSyncTime
            Logger.debug(TAG, "$diff${60000 - diff}")
            // Clearing first leaves at most one deferred sync queued.
            syncHandler.removeCallbacksAndMessages(null)
            syncHandler.sendEmptyMessageDelayed(1, 60000 - diff)
        } else {
            syncHandler.removeCallbacksAndMessages(null)
            Logger.debug(TAG, StringLookup.lookup("", ""))
            // The throttle counts from when a sync starts, not from when it finishes.
            lastSyncTime = now
            isSyncing = true
            UserSyncTask().execute(currentUser, SyncCallback())
        }
    }

    /**
     * Only memory is changed here, and addArpu saves afterwards.
     */
    fun addInterstitialArpu(value: BigDecimal) {
        val addArpu = getInterstitialArpu().add(value)
        currentUser.extendJsonData.adArpuInterstitial = addArpu
    }

    fun addSplashArpu(value: BigDecimal) {
        val addArpu = getSplashArpu().add(value)
        currentUser.extendJsonData.adArpuSplash = addArpu
    }

    fun addRewardArpu(value: BigDecimal) {
        val addArpu = getRewardArpu().add(value)
        currentUser.userData.adRewardArpu = addArpu
        saveUser()
        Analytics.track(StringLookup.lookup("", ""), getRewardArpu())
    }

    fun incrementAdRewardTimes() {
        currentUser.userData.adRewardTimes = getAdRewardTimes() + 1
        saveUser()
        Analytics.track(StringLookup.lookup("", ""), getAdRewardTimes())
    }

    /**
     * The total ARPU grows for any adType, but only 3, 4 and 5 also update a per-type bucket. For
     * example, arpu 1.50 plus 0.20 with type 4 gives a total of 1.70 and raises the interstitial
     * bucket by 0.20.
     */
    fun addArpu(value: BigDecimal, adType: Int) {
        val newArpu = getArpu().add(value)
        currentUser.userData.arpu = newArpu
        when (adType) {
            3 -> {
                addSplashArpu(value)
                reportArpuRewardSplash()
                reportArpuTotal()
            }
            4 -> {
                // interstitial
                addInterstitialArpu(value)
                reportArpuRewardInterstitial()
                reportArpuTotal()
            }
            5 -> {
                // addRewardArpu saves and tracks by itself before the save at the end of this
                // method.
                addRewardArpu(value)
                reportArpuRewardSplash()
                reportArpuTotal()
                reportArpuRewardInterstitial()
            }
        }
        saveUser()
        Analytics.track(StringLookup.lookup("", ""), getArpu())
    }

    /**
     * Once CashOutProgress reports done, this and recordCashOutVideo leave the counters untouched.
     */
    fun addCashOutVideoArpu(value: BigDecimal) {
        if (CashOutProgress.isDone()) {
            return
        }
        val newArpu = currentUser.extendJsonData.newCashOutVideoArpu.add(value)
        currentUser.extendJsonData.newCashOutVideoArpu = newArpu
        saveUser()
    }

    fun recordCashOutVideo() {
        if (CashOutProgress.isDone()) {
            return
        }
        val videoCount = currentUser.extendJsonData.newCashOutVideoCount + 1
        currentUser.extendJsonData.newCashOutVideoCount = videoCount
        saveUser()
        val params = HashMap<String, Any>()
        params[StringLookup.lookup("", "")] = CashOutProgress.describeState(getNewCashOutCount())
        params[StringLookup.lookup("", "")] = currentUser.extendJsonData.newCashOutVideoCount
        Analytics.trackEvent(StringLookup.lookup("", ""), params)
    }

    /**
     * Both the stored JSON and the in-memory user are reset, and no event is posted.
     */
    fun clearUser() {
        Prefs.remove(userKey)
        currentUser = UserInfo()
    }

    /**
     * A null bucket counts as zero, so the sums in the report methods still work.
     */
    fun getInterstitialArpu(): BigDecimal {
        return currentUser.extendJsonData.adArpuInterstitial ?: BigDecimal(0)
    }

    fun getSplashArpu(): BigDecimal {
        return currentUser.extendJsonData.adArpuSplash ?: BigDecimal(0)
    }

    fun getRewardArpu(): BigDecimal {
        return currentUser.userData.adRewardArpu ?: BigDecimal(0)
    }

    fun getAdRewardTimes(): Int {
        return currentUser.userData.adRewardTimes
    }

    fun getArpu(): BigDecimal {
        return currentUser.userData.arpu
    }

    fun getRealMoney(): BigDecimal {
        return currentUser.userData.realMoney
    }

    fun getNewCashOutCount(): Int {
        return currentUser.extendJsonData.newCashOutCount
    }

    fun getNewCashOutVideoCount(): Int {
        return currentUser.extendJsonData.newCashOutVideoCount
    }

    fun getId(): String? {
        return currentUser.id
    }

    fun getOpenid(): String? {
        return currentUser.openid
    }

    /**
     * An empty or null userId means logged out, which makes requestSync return early.
     */
    fun isLoggedIn(): Boolean {
        val userId = currentUser.userId
        return !TextUtils.isEmpty(userId)
    }

    /**
     * Both outcomes clear isSyncing. On error, requestSync runs again, and because lastSyncTime
     * was set when the failed sync started, the retry is usually deferred until a minute after
     * that start.
     */
    internal class SyncCallback : ResultCallback<Int?> {
        override fun handleResult(result: Int?) {
            isSyncing = false
            Logger.debug(TAG, StringLookup.lookup("", ""))
            drainCallbacks(true)
        }

        override fun onError(error: Error) {
            isSyncing = false
            Logger.debug(TAG, StringLookup.lookup("", ""))
            requestSync()
            drainCallbacks(false)
        }
    }
}
