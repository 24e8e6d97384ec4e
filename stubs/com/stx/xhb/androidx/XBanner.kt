// Stand-in for the XBanner view (not available): a ViewPager of ImageViews that pages by itself every 5 s.
package com.stx.xhb.androidx

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * This stub draws no page indicator and no title. XBanner shows indicator points and can show each
 * getXBannerTitle.
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface XBannerAdapter { fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) }
    fun interface OnItemClickListener { fun onItemClick(banner: XBanner, model: Any, view: View, position: Int) }

    val viewPager = ViewPager(context)
    private var data: List<BaseBannerInfo> = emptyList()
    private var loader: XBannerAdapter? = null
    private var clickListener: OnItemClickListener? = null
    private val ticker = Handler(Looper.getMainLooper())
    /**
     * This stub keeps paging while the user drags a page. XBanner stops auto play on touch and
     * starts it again on release.
     */
    private val autoPlay = object : Runnable {
        override fun run() {
            if (data.size > 1) viewPager.currentItem = (viewPager.currentItem + 1) % data.size
            ticker.postDelayed(this, 5000)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = data.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getItemPosition(obj: Any) = POSITION_NONE
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(context)
                iv.setOnClickListener { clickListener?.onItemClick(this@XBanner, data[position], iv, position) }
                container.addView(iv)
                loader?.loadBanner(this@XBanner, data[position], iv, position)
                return iv
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    fun setBannerData(list: List<BaseBannerInfo>?) { data = list.orEmpty(); viewPager.adapter!!.notifyDataSetChanged() }
    fun loadImage(adapter: XBannerAdapter) { loader = adapter; viewPager.adapter!!.notifyDataSetChanged() }
    fun setOnItemClickListener(listener: OnItemClickListener) { clickListener = listener }
    /** Ignored: pages change with ViewPager's own smooth-scroll time. */
    fun setPageChangeDuration(ms: Int) {}
    fun setCustomPageTransformer(transformer: ViewPager.PageTransformer) = viewPager.setPageTransformer(false, transformer)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ticker.postDelayed(autoPlay, 5000)
    }

    override fun onDetachedFromWindow() {
        ticker.removeCallbacks(autoPlay)
        super.onDetachedFromWindow()
    }
}
