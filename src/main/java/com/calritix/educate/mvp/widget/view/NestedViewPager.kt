/*
 * When the height spec is not EXACTLY, measures each page child with unlimited height. It then
 * fixes the pager's height to the tallest result before ViewPager measures with that exact height.
 */
package com.calritix.educate.mvp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** ViewPager for a scrolling parent: with wrap_content height it takes its tallest page's height. */
class NestedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // A fixed or otherwise EXACTLY height is passed through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            // Only pages currently added as children count, so the height can change as the pager
            // adds or drops pages.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            // Example: pages measuring 300 and 500 px give an exact 500. With no children the
            // height becomes 0.
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
