/*
 * Supplies two image-list pages for a ViewPager2 that differ only in the type argument, 3 at
 * position 0 and 4 at position 1. Created fragments are kept by position so getFragment can return
 * the current one, or null before that page exists.
 */
package com.rentera.app.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentera.app.fragment.ImgListFragment
import strings.StringLookup

class WallpaperViewPagerAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {

    val fragments = SparseArray<Fragment>()

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when(position) {
            0 -> {
                val fragment = ImgListFragment()
                val bundle = Bundle()
                bundle.putInt(ImgListFragment.typeArgKey, 3)
                fragment.arguments = bundle
                fragment
            }
            1 -> {
                val fragment = ImgListFragment()
                val bundle = Bundle()
                bundle.putInt(ImgListFragment.typeArgKey, 4)
                fragment.arguments = bundle
                fragment
            }
            else -> throw IllegalArgumentException(StringLookup.lookup("", ""))
        }
        // Overwrites any earlier fragment stored for this position.
        fragments.put(position, fragment)
        return fragment
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position);
    }
}
