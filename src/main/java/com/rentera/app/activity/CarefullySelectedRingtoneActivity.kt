/*
 * Hosts the featured ringtone list and shows interstitials for the pages opened from it. The title
 * is pushed below the status bar, and back closes the screen. The fragment is added only on first
 * creation. While the screen exists, it claims DownloadEvent ahead of default-priority
 * subscribers.
 */
package com.rentera.app.activity

import android.os.Bundle
import android.view.ViewGroup
import ads.manager.AdDisplayer
import app.model.DownloadEvent
import app.promo.setClickAction
import com.blankj.utilcode.util.BarUtils
import com.rentera.app.R
import com.rentera.app.databinding.ActivityCarefullySelectedRingtoneBinding
import com.rentera.app.fragment.RingtoneListFragment
import extensions.registerSafely
import extensions.unregisterSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The home tab's "more" ringtones: the featured RingtoneListFragment in flContent. */
class CarefullySelectedRingtoneActivity : BaseActivity() {
    private lateinit var binding: ActivityCarefullySelectedRingtoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarefullySelectedRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the title by the status bar height so the bar does not cover it.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        binding.ivBack.setClickAction {
            finish()
        }

        // After recreation, the fragment manager restores the fragment itself; adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = RingtoneListFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(RingtoneListFragment.featuredArgKey, true)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, fragment)
                .commit()
        }
        // Registered in onCreate and unregistered in onDestroy, so the screen receives events even
        // while another page opened from it is on top.
        EventBus.getDefault().registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

    // the interstitial a page opened from here asks for is shown over this screen (only a POSTING handler may cancel)
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun onEventMainShowInterstitial(msg: DownloadEvent) {
        // Priority 1 runs before default-priority subscribers. Cancelling stops lower-priority
        // subscribers from receiving the event, so only this screen shows the interstitial.
        AdDisplayer.showAd(this, msg.text)
        EventBus.getDefault().cancelEventDelivery(msg)
    }
}
