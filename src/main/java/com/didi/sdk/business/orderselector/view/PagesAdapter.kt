/*
 * Turns order tab types into pager pages, keeping titles and fragments in parallel lists that
 * setData fills together. Only the current page is resumed.
 */
package com.didi.sdk.business.orderselector.view

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

@SuppressLint("WrongConstant")
class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTabs: ArrayList<OrderTabType> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private val mFactory: OrderSelectorFragmentFactory = OrderSelectorFragmentFactory()

    override fun getPageTitle(position: Int): String {
        return mTabs[position].title
    }

    fun setData(tabs: List<OrderTabType>) {
        // An equal tab list is skipped; otherwise every fragment is replaced.
        if (mTabs != tabs) {
            mTabs.clear()
            mFragments.clear()

            tabs.forEachIndexed { index, tab ->
                val fragment = mFactory.create(tab)
                // A tab without a fragment is dropped from both lists so indexes stay aligned.
                if (fragment != null) {
                    mTabs.add(tabs[index])
                    mFragments.add(fragment)
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * POSITION_NONE makes the pager recreate every page after a data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
