/*
 * Serves ViewPager2 pages from a caller-owned mutable fragment list, which addData grows in place.
 * createFragment hands back the listed instance itself, after writing its position into its
 * arguments under Constant.KEY_POSITION.
 */
package com.briberix.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberix.common.constant.Constant

open class FragmentPagerAdapter(fragmentActivity: FragmentActivity, private val mFragments:MutableList<Fragment>) : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment  {
        // Creates an empty Bundle when the fragment has no arguments, so the position can be
        // stored.
        if (mFragments[position].arguments == null) {
            mFragments[position].arguments = Bundle()
        }

        mFragments[position].arguments?.putInt(Constant.KEY_POSITION, position)

        return mFragments[position]
    }

    fun addData(newData: Collection<Fragment>) {
        mFragments.addAll(newData)
        // The inserted range starts at the old size: with 3 fragments and 2 added, size becomes 5
        // and insertion is notified at 3 for 2 items.
        notifyItemRangeInserted(mFragments.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size);
    }

    fun addData(data: Fragment) {
        mFragments.add(data)
        notifyItemInserted(mFragments.size - 1)
        compatibilityDataSizeChanged(1)
    }

    /**
     * If the list was empty before the add, so its size equals the added count (0 + 2 gives 2 ==
     * 2), it also calls notifyDataSetChanged.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        val dataSize = mFragments.size
        if (dataSize == size) {
            notifyDataSetChanged()
        }
    }
}
