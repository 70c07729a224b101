/*
 * Feeds a ViewPager2 with two pages, each a new ImgListFragment whose arguments carry an integer
 * under typeArgKey: 1 on the first page, 2 on the second.
 */
package com.rentera.app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentera.app.fragment.ImgListFragment
import strings.StringLookup

class CarefullySelectedWallpaperViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * ViewPager2 asks only for positions below getItemCount, so the else branch is reached only
     * when the count and these cases disagree.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ImgListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ImgListFragment.typeArgKey,1)
                    }
                }
            }

            1 -> {
                ImgListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ImgListFragment.typeArgKey,2)
                    }
                }
            }

            else -> {
                throw IllegalArgumentException(StringLookup.lookup("", ""))
            }
        }
    }

    override fun getItemCount(): Int {
        // Has to equal the number of position cases handled in createFragment.
        return 2
    }
}
