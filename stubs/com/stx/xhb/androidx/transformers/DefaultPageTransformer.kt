// Stand-in for XBanner's DefaultPageTransformer (not available): the plain slide, pages left as they are.
package com.stx.xhb.androidx.transformers

import android.view.View
import androidx.viewpager.widget.ViewPager

class DefaultPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {}
}
