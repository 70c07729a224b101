/*
 * Builds the main screen: a four-page ViewPager2 with swiping turned off, driven by a TabLayout
 * whose custom tab views show an icon and a label taken from tabItems. setupTabs reuses any
 * fragments the FragmentManager has restored, so tabItems, the fragments list and the adapter all
 * share one index order. Tab selection switches pages, toggles userVisibleHint, shows ads
 * depending on isPaidUser, sends Analytics events and restyles the labels. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy to handle DownloadEvent and
 * TabSelectEvent, and a back press may show one exit ad before the app is allowed to close.
 */
package com.rentera.app.activity

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.Analytics
import ads.manager.AdDisplayer
import app.core.CashOutProgress
import app.model.DownloadEvent
import app.model.TabSelectEvent
import app.promo.ChannelConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentera.app.R
import com.rentera.app.adapter.HomeVPAdapter
import com.rentera.app.bean.TypedText
import com.rentera.app.databinding.ActivityMainBinding
import com.rentera.app.fragment.CarefullySelectedFragment
import com.rentera.app.fragment.MeFragment
import com.rentera.app.fragment.RingtoneFragment
import com.rentera.app.fragment.WallpaperFragment
import util.ChannelInfo
import util.Logger
import org.greenrobot.eventbus.ThreadMode
import strings.StringLookup

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    private val tag = MainActivity::class.java.name

    private val fragments = ArrayList<Fragment>()

    private val tabItems = ArrayList<TypedText>()

    private var carefullySelectedFragment: CarefullySelectedFragment? = null

    /**
     * Starts true for users who are not paid, so their back press always exits. Paid users get the
     * exit ad on their first back press and exit on the second.
     */
    private var exitAdShown = !ChannelConfig.getInstance().isPaidUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers before setupTabs, so events can arrive once tabs exist.
        register()
        setupTabs()
        if (ChannelConfig.getInstance().isPaidUser) {
            AdDisplayer.showAd(
                this@MainActivity,
                StringLookup.lookup("", "")
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister()
    }

    private fun setupTabs() {
        val viewPage = binding.viewPage
        val tabLayout = binding.tabLayout

        tabItems.add(
            TypedText(
                StringLookup.lookup("", ""),
                R.drawable.selector_main_tab_home
            )
        )
        tabItems.add(
            TypedText(
                StringLookup.lookup("", ""),
                R.drawable.selector_main_tab_ring
            )
        )
        tabItems.add(
            TypedText(
                StringLookup.lookup("", ""),
                R.drawable.selector_main_tab_wallpaper
            )
        )
        tabItems.add(
            TypedText(
                StringLookup.lookup("", ""),
                R.drawable.selector_main_tab_me
            )
        )

        var ringtoneFragment: RingtoneFragment? = null
        var wallpaperFragment: WallpaperFragment? = null
        var meFragment: MeFragment? = null

        // 执行重建操作
        val fragments = supportFragmentManager.fragments
        // After recreation the FragmentManager already holds the pages. Matching them by type
        // keeps the restored instances in the list instead of creating new ones.
        for (fragment in fragments) {
            if (fragment is CarefullySelectedFragment) {
                carefullySelectedFragment = fragment
            } else if (fragment is RingtoneFragment) {
                ringtoneFragment = fragment
            } else if (fragment is WallpaperFragment) {
                wallpaperFragment = fragment
            } else if (fragment is MeFragment) {
                meFragment = fragment
            }
        }

        if (carefullySelectedFragment == null) carefullySelectedFragment =
            CarefullySelectedFragment()
        if (ringtoneFragment == null) ringtoneFragment = RingtoneFragment()
        if (wallpaperFragment == null) wallpaperFragment = WallpaperFragment()
        if (meFragment == null) meFragment = MeFragment()

        // The add order must match tabItems, because both are indexed by tab position.
        this@MainActivity.fragments.add(carefullySelectedFragment!!)
        this@MainActivity.fragments.add(ringtoneFragment!!)
        this@MainActivity.fragments.add(wallpaperFragment)
        this@MainActivity.fragments.add(meFragment)

        val adapter = HomeVPAdapter(this@MainActivity)
        adapter.setFragments(this@MainActivity.fragments)
        viewPage.setAdapter(adapter)
        // With swiping off, only tab selection (or selectTab from onReceiveMsg) changes the page.
        viewPage.isUserInputEnabled = false

        TabLayoutMediator(
            tabLayout, viewPage
        ) { tab: TabLayout.Tab, position: Int ->
            Logger.debug(tag, position.toString())
            val item = tabItems[position]
            tab.tag = item
            tab.setCustomView(R.layout.item_main_tab)
            tab.customView?.let { customView ->
                val ivImg = customView.findViewById<ImageView>(R.id.ivImg)
                ivImg.setImageResource(item.type)
                val tvText = customView.findViewById<TextView>(R.id.tvText)
                tvText.text = item.text
                // The listener is added after attach, so the first tab's automatic selection never
                // reaches onTabSelected. The first tab is therefore styled here; tabs not yet
                // created come back null and are skipped by the safe calls.
                if (position == 0) {
                    updateTabFonts(tab)
                }
            }
        }.attach()

        // The opening event reports tab 1, matching the position + 1 numbering below.
        val event: HashMap<String, Int> = HashMap()
        event[StringLookup.lookup("", "")] = 1
        Analytics.sendEvent(StringLookup.lookup("", ""), event)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                val fragment = this@MainActivity.fragments[position]

                // Marks the shown page as visible. onTabUnselected clears the flag on the page
                // being left.
                fragment.userVisibleHint = true
                if (ChannelConfig.getInstance().isPaidUser) {
                    AdDisplayer.showAd(
                        this@MainActivity,
                        StringLookup.lookup("", "")
                    )
                } else {
                    // Users who are not paid see an ad only when they select the MeFragment tab.
                    if (fragment is MeFragment) {
                        AdDisplayer.showAd(
                            this@MainActivity,
                            StringLookup.lookup("", "")
                        )
                    }
                }
                Logger.debug(tag, "$position")

                val event: HashMap<String, Int> = HashMap()
                event[StringLookup.lookup("", "")] = position + 1
                Analytics.sendEvent(StringLookup.lookup("", ""), event)

                // Passing false jumps straight to the page without scroll animation.
                viewPage.setCurrentItem(position, false)
                updateTabFonts(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                val fragment = this@MainActivity.fragments[position]
                fragment.userVisibleHint = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onBackPressed() {
        // Exits when CashOutProgress reports reached or the exit ad was already shown. Otherwise
        // it shows the ad once, records it and consumes this press.
        if (CashOutProgress.checkReached() || exitAdShown) {
            super.onBackPressed()
        } else {
            AdDisplayer.showAd(
                this@MainActivity,
                StringLookup.lookup(
                    "",
                    ""
                )
            )
            exitAdShown = true

            // The event carries one looked-up key whose value comes from ChannelInfo.
            val params = HashMap<String, Any>()
            params[StringLookup.lookup("", "")] =
                ChannelInfo.getValue(StringLookup.lookup("", ""))
            Analytics.sendEvent(StringLookup.lookup("", ""), params)
        }
    }

    /**
     * The isRegistered check makes repeat calls harmless.
     */
    private fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread. When CarefullySelectedWallpaperActivity is registered, its
     * higher-priority POSTING handler cancels delivery first, so this handler does not see that
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainShowInterstitial(msg: DownloadEvent) {
        AdDisplayer.showAd(
            this@MainActivity, msg.text
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(msg: TabSelectEvent) {
        // Type 4 selects tab index 3, the fourth tab, whose page is MeFragment. Any other type is
        // ignored.
        if (msg.type == 4) {
            val tab = binding.tabLayout.getTabAt(3)
            tab?.let {
                binding.tabLayout.selectTab(it)
            }
        }
    }

    /**
     * Resets every label to normal style at 12sp, then makes the selected label bold at 14sp. A
     * null tab only resets.
     */
    private fun updateTabFonts(selectedTab: TabLayout.Tab?) {
        // Set default font for all tabs
        repeat(tabItems.size) { i ->
            System.out.println(i)
            binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvText)
                ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvText)?.textSize =
                12f
        }

        // Set selected font for the selected tab
        selectedTab?.customView?.findViewById<TextView>(R.id.tvText)
            ?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        selectedTab?.customView?.findViewById<TextView>(R.id.tvText)?.textSize =
            14f
    }
}
