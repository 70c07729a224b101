/*
 * Shows an ad through a main-thread Handler 20 seconds after matching activities resume, and
 * repeats every 20 seconds until they pause or no current activity is found.
 * ActivityLifecycleTracker, registered by registerCallbacks, matches activities by a class-name
 * substring, keeps a weak reference to the latest one and calls startTimeout or cancelTimeout. All
 * scheduling is skipped when the channel is not a paid user, and while the tracked activity is a
 * SplashActivity.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import ads.manager.AdDisplayer
import app.promo.ChannelConfig
import app.promo.WindowOverlapChecker
import com.rentera.app.activity.SplashActivity
import util.CurrentActivityHolder
import util.Logger
import strings.StringLookup
import java.lang.ref.WeakReference

object SplashTimeout {

    private var currentActivityRef: WeakReference<Activity>? = null
    private val handler = SplashTimeoutHandler(Looper.getMainLooper())
    private val logTag = StringLookup.lookup("", "")
    private var activeCount: Int = 0
    /**
     * Read once when the object initialises, so later changes in ChannelConfig neither start nor
     * stop the timer.
     */
    private var enabled = ChannelConfig.getInstance().isPaidUser()

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {
            val cls = activity.componentName.className
            val namePart = StringLookup.lookup("", "")
            // Only activities whose class name contains the looked-up part are counted:
            // activeCount goes up when they resume and down when they pause.
            if (cls.contains(namePart)) {
                activeCount--
                onLeaveBackground()
                Logger.debug("" + activity.componentName.className)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val cls = activity.componentName.className
            val namePart = StringLookup.lookup("", "")
            if (cls.contains(namePart)) {
                currentActivityRef = WeakReference(activity)
                activeCount++
                onResumed()
                Logger.debug("" + activity.componentName.className)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}
    }

    private class SplashTimeoutHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.debug(StringLookup.lookup("", ""))
            val currentActivity = CurrentActivityHolder.getCurrentActivity()
            // Returning here skips onTimeoutFired, so the repeating chain stops until the next
            // resume starts it again.
            if (currentActivity == null) {
                Logger.debug(StringLookup.lookup("", ""))
                return
            }
            Logger.debug(StringLookup.lookup("", ""))
            val hasOverlappingWindow = WindowOverlapChecker.hasOverlappingWindow(currentActivity)
            // A null answer from the checker counts as no overlap, so the ad is still shown.
            if (hasOverlappingWindow != null && hasOverlappingWindow) {
                Logger.debug(StringLookup.lookup("", ""))
            } else {
                AdDisplayer.showAd(currentActivity, StringLookup.lookup("", ""))
            }
            // Rearms the 20-second timer after every handled tick, whether or not an ad was shown.
            onTimeoutFired()
        }
    }

    fun getActiveCount(): Int {
        return activeCount
    }

    fun setCurrentActivityRef(weakReference: WeakReference<Activity>?) {
        currentActivityRef = weakReference
    }

    fun setActiveCount(count: Int) {
        activeCount = count
    }

    fun registerCallbacks(application: Application) {
        if (!enabled) {
            return
        }

        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun onEnterBackground() {
        Logger.debug( StringLookup.lookup("", ""))
        startTimeout()
    }

    fun onLeaveBackground() {
        Logger.debug(StringLookup.lookup("", ""))
        cancelTimeout()
    }

    fun onResumed() {
        Logger.debug(StringLookup.lookup("", ""))
        startTimeout()
    }

    fun onPaused() {
        Logger.debug(StringLookup.lookup("", ""))
        cancelTimeout()
    }

    fun cancelTimeout() {
        if (!enabled) {
            return
        }
        // The weak reference may already be cleared; in that case get() is null, the check fails
        // and the handler is cleared as usual.
        if (currentActivityRef?.get() is SplashActivity) {
            return
        }
        // A null token removes every pending message and callback on this handler, including extra
        // ticks queued by repeated startTimeout calls.
        handler.removeCallbacksAndMessages(null)
    }

    fun startTimeout() {
        if (!enabled) {
            return
        }
        if (currentActivityRef?.get() is SplashActivity) {
            return
        }
        // The handler fires 20 seconds from now unless cancelled first
        handler.sendEmptyMessageDelayed(1, 20000L)
    }

    private fun onTimeoutFired() {
        startTimeout()
    }
}
