/*
 * Hosts a ViewPager of pages with a TabLayout kept in step through TabLayoutMediator, and lowers
 * the tab strip beneath the status bar. When the view is set up it logs an analytics event for the
 * first tab. Every tab selection may show an ad for paid users and then logs the selected 1-based
 * tab number. The initialized flag is set in initView and cleared in onDestroyView.
 * setUserVisibleHint uses that flag to pass visibility to the current page only while a view and
 * adapter exist.
 */
package com.rentera.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.Analytics
import ads.manager.AdDisplayer
import app.promo.ChannelConfig
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentera.app.adapter.WallpaperViewPagerAdapter
import com.rentera.app.databinding.FragmentWallpaperBinding
import strings.StringLookup

class WallpaperFragment : BaseFragmentKt<FragmentWallpaperBinding>(){
    /**
     * Tells setUserVisibleHint whether the lateinit adapter and the binding are usable right now.
     */
    private var initialized = false

    private lateinit var adapter: WallpaperViewPagerAdapter

    companion object{

        private fun setTabText(tab: TabLayout.Tab, position: Int) {
            // Positions 0 and 1 receive looked-up labels; any other position is left with blank
            // text.
            tab.text = when (position) {
                0 -> StringLookup.lookup("", "")
                1 -> StringLookup.lookup("", "")
                else -> ""
            }
        }
    }

    override fun initView() {
        super.initView()

        // The status bar height is added to whatever top margin the tab layout already has,
        // shifting the tabs below the bar.
        initialized = true

        (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()


        val viewPager = binding.viewPager
        val tabLayout=binding.tabLayout

        // The adapter is tied to the activity and later supplies the page fragment for the current
        // position.
        adapter = WallpaperViewPagerAdapter(requireActivity())
        viewPager.adapter = adapter
        // Once attached, the mediator creates tabs matching the pager's pages and labels each one
        // through setTabText.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            setTabText(
                tab,
                position
            )
        }.attach()

        val params = HashMap<String, Int>()
        // The value 1 stands for the first tab, in the same 1-based numbering that the selection
        // listener logs.
        params[StringLookup.lookup("", "")] = 1

        Analytics.logEvent(StringLookup.lookup("", ""), params)


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The listener does nothing when the fragment is detached from its activity.
                val activity = activity ?: return

                // The ad decision comes before the tab null check, so a null tab can still trigger
                // the ad.
                if (ChannelConfig.getInstance().isPaidUser()) {
                    AdDisplayer.showAd(
                        activity, StringLookup.lookup("", "")
                    )
                }

                if (tab == null) {
                    return
                }

                val position = tab.position

                val params = HashMap<String, Int>()
                // Positions are logged 1-based; selecting position 1 logs 2.
                params[StringLookup.lookup("", "")] = position + 1

                Analytics.logEvent(StringLookup.lookup("", ""), params)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // From now on setUserVisibleHint returns early instead of reading a binding that would
        // throw.
        initialized = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperBinding
        =FragmentWallpaperBinding.inflate(inflater,container,false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The hint can come before initView or after onDestroyView has run.
        if (!initialized) {
            return
        }

        if (isDetached) {
            return
        }

        val viewPager = binding.viewPager
        val position = viewPager.currentItem
        // Only the fragment on the current page gets the hint; a null result from getFragment
        // means no page is updated.
        adapter.getFragment(position)?.userVisibleHint =isVisibleToUser
    }
}
