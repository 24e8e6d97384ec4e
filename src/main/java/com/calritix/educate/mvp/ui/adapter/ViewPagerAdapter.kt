/*
 * Serves a fixed fragment list as ViewPager pages. The count and each page come straight from the
 * list, and behavior is passed unchanged to FragmentPagerAdapter.
 */
package com.calritix.educate.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages over a fixed fragment list; tab titles come from the tab layout. */
class ViewPagerAdapter(fm: FragmentManager, behavior: Int, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {
    override fun getCount() = fragments.size

    /**
     * position must be in 0 until fragments.size. The same fragment instance is returned on every
     * call.
     */
    override fun getItem(position: Int) = fragments[position]
}
