/*
 * Backs ViewPager2 pages with a fragment list that can be replaced, one page per list entry.
 */
package com.rentera.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The home pager's adapter: MainActivity hands it the four tab fragments, one page each. */
class HomeVPAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var fragments: List<Fragment> = emptyList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        // A full refresh, since any page may have changed. createFragment then indexes the new
        // list, so positions must stay below its size.
        notifyDataSetChanged()
    }

    /**
     * Hands out the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
