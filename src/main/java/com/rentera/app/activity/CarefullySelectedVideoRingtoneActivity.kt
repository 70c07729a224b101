/*
 * Hosts the featured video ringtone list (ImgListFragment type 5) and shows interstitials for the
 * pages opened from it. The status bar sets the title's top margin, and back finishes the screen.
 * The fragment is added only when there is no saved state. While this screen lives, it takes
 * DownloadEvent before default-priority subscribers.
 */
package com.rentera.app.activity

import android.os.Bundle
import android.view.ViewGroup
import ads.manager.AdDisplayer
import app.model.DownloadEvent
import app.promo.setClickAction
import com.blankj.utilcode.util.BarUtils
import com.rentera.app.R
import com.rentera.app.databinding.ActivityCarefullySelectedVideoRingtoneBinding
import com.rentera.app.fragment.ImgListFragment
import extensions.registerSafely
import extensions.unregisterSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The home tab's "more" video ringtones: ImgListFragment type 5 (featured video ringtones) in flContent. */
class CarefullySelectedVideoRingtoneActivity : BaseActivity() {
    private lateinit var binding: ActivityCarefullySelectedVideoRingtoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarefullySelectedVideoRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title below the status bar by that bar's height.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        binding.ivBack.setClickAction {
            finish()
        }

        // On recreation the fragment manager restores the fragment, so adding it again would put a
        // second list on top.
        if (savedInstanceState == null) {
            val fragment = ImgListFragment()
            fragment.arguments = Bundle().apply {
                putInt(ImgListFragment.typeArgKey, 5)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, fragment)
                .commit()
        }
        // Stays registered until onDestroy, so events posted by detail pages opened over this
        // screen still reach it.
        EventBus.getDefault().registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

    // the interstitial a page opened from here asks for is shown over this screen (only a POSTING handler may cancel)
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun onEventMainShowInterstitial(msg: DownloadEvent) {
        // With priority 1 this runs before default-priority subscribers. Cancelling keeps those
        // subscribers from also showing an interstitial for the same event.
        AdDisplayer.showAd(this, msg.text)
        EventBus.getDefault().cancelEventDelivery(msg)
    }
}
