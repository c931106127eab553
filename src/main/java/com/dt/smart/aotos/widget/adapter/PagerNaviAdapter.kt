package com.dt.smart.aotos.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one per fragment, in list order. The caller's fragments name each page's
 * class and arguments; every page gets a new instance, as a page the pager dropped or restored
 * needs one. A page index also indexes [fragments].
 */
class PagerNaviAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The fragment that shows each page now: the pager adds or restores it under the tag "f" and the page's id. */
    val fragments: List<Fragment>
        get() = pages.indices.map { fragmentManager.findFragmentByTag("f$it") ?: pages[it] }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].let { page ->
        fragmentManager.fragmentFactory.instantiate(page.javaClass.classLoader!!, page.javaClass.name)
            .apply { arguments = page.arguments }
    }
}
