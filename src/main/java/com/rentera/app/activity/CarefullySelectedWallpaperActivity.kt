/*
 * Shows a two-page tabbed pager of wallpaper content, records which tab is viewed in Analytics
 * and, when ChannelConfig reports isPaidUser, calls AdDisplayer.showAd on entry, on tab selection
 * and on leaving. onCreate builds the pager, attaches the tab mediator, adds the selection
 * listener and then registers this instance with the default EventBus. onDestroy unregisters
 * before posting a DownloadEvent, so this instance does not handle its own post and any other
 * registered subscriber, such as MainActivity's handler, can.
 */
package com.rentera.app.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import analytics.Analytics
import ads.manager.AdDisplayer
import app.model.DownloadEvent
import app.promo.ChannelConfig
import app.promo.setClickAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import extensions.registerSafely
import extensions.unregisterSafely
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentera.app.adapter.CarefullySelectedWallpaperViewPagerAdapter
import com.rentera.app.databinding.ActivityCarefullySelectedWallpaperBinding
import org.greenrobot.eventbus.ThreadMode
import strings.StringLookup

class CarefullySelectedWallpaperActivity : BaseActivity() {
    private lateinit var binding: ActivityCarefullySelectedWallpaperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarefullySelectedWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams = binding.tvTitle.layoutParams as     ViewGroup.MarginLayoutParams
        // Moves the title below the status bar; the cast requires the title's parent to give it
        // margin layout params.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()

        val viewPager: ViewPager2 = binding.viewPager
        val tabLayout: TabLayout = binding.tabLayout
        viewPager.adapter = CarefullySelectedWallpaperViewPagerAdapter(this@CarefullySelectedWallpaperActivity)
        // The mediator asks applyTabTitle for each adapter position; any position past 1 gets an
        // empty title.
        TabLayoutMediator(tabLayout, viewPager,  // 使用 lambda 表达式直接设置标签
            { tab, position -> applyTabTitle(tab, position) }
            ).attach()

        // The opening event reports tab 1, matching the position + 1 numbering used when a tab is
        // selected.
        val event: HashMap<String, Int> =  HashMap()
        event[StringLookup.lookup("", "")] = 1
        Analytics.sendEvent(StringLookup.lookup("", ""), event)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The paid-user ad call comes before the null check, so it runs even when tab is
                // null.
                if (ChannelConfig.getInstance().isPaidUser) {
                    val placementName: String = StringLookup.lookup("", "")
                    AdDisplayer.showAd(
                        this@CarefullySelectedWallpaperActivity,
                        placementName
                    )
                }

                if (tab == null) return

                val event: HashMap<String, Int> = HashMap()
                // Positions are 0-based, so the first tab is reported as 1 and the second as 2.
                event[StringLookup.lookup("", "")] = tab.position + 1
                Analytics.sendEvent(StringLookup.lookup("", ""), event)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.ivBack.setClickAction {
            finish()
        }
        if (ChannelConfig.getInstance().isPaidUser) {
            AdDisplayer.showAd(
                this@CarefullySelectedWallpaperActivity,
                StringLookup.lookup("", "")
            )
        }

        // Registration lets onEventMainShowInterstitial receive DownloadEvent posts while this
        // screen is alive.
        EventBus.getDefault().registerSafely(this)

        Analytics.sendSimpleEvent(StringLookup.lookup("", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterSafely(this)

        if (ChannelConfig.getInstance().isPaidUser) {
            EventBus.getDefault().post(
                DownloadEvent(
                    StringLookup.lookup("", "")
                )
            )
        }
    }

    /**
     * Priority 1 puts this handler ahead of default-priority subscribers, and POSTING mode runs it
     * on the poster's thread. EventBus allows cancelEventDelivery only from POSTING handlers, so
     * lower-priority subscribers of the same event, such as MainActivity's handler, are skipped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,priority = 1)
    fun onEventMainShowInterstitial(msg: DownloadEvent) {
        AdDisplayer.showAd(
            this@CarefullySelectedWallpaperActivity,
            msg.text
        )
        EventBus.getDefault().cancelEventDelivery(msg)
    }

    companion object {
        /**
         * Maps tab position 0 and 1 to their looked-up titles.
         */
        private fun applyTabTitle(tab: TabLayout.Tab, position: Int) {
            tab.text = when (position) {
                0 -> StringLookup.lookup("", "")
                1 -> StringLookup.lookup("", "")
                else -> ""
            }
        }
    }
}
