/*
 * Supplies the two pages of a ViewPager2: position 0 is a ringtone list given padding 16 and the
 * featured flag, and position 1 is an image list with type 6. Each fragment it creates is also
 * kept in fragments under its position, so getFragment returns null for a page the pager has not
 * yet asked for.
 */
package com.rentera.app.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentera.app.fragment.ImgListFragment
import com.rentera.app.fragment.RingtoneListFragment
import strings.StringLookup

class RingtoneViewPagerAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {

    val fragments = SparseArray<Fragment>()

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when(position) {
            0 -> {
                val ringtoneList = RingtoneListFragment()
                val bundle = Bundle()
                bundle.putInt(RingtoneListFragment.paddingArgKey, 16)
                bundle.putBoolean(RingtoneListFragment.featuredArgKey, true)
                ringtoneList.arguments = bundle
                ringtoneList
            }
            1 -> {
                val videoList = ImgListFragment()
                val bundle = Bundle()
                bundle.putInt(ImgListFragment.typeArgKey, 6)
                videoList.arguments = bundle
                videoList
            }
            else -> throw IllegalArgumentException(StringLookup.lookup("", ""))
        }
        // A second creation of the same page, such as after the pager recreates it, overwrites the
        // earlier entry.
        fragments.put(position, fragment)
        return fragment
    }
}
