/*
 * Reports scrim changes from CollapsingToolbarLayout. setScrimsShown always calls the superclass
 * first. It then calls the listener only when shown differs from mScrimsShown, which it updates at
 * the same moment.
 */
package com.calritix.educate.mvp.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/** CollapsingToolbarLayout that tells a listener when its scrims show or hide. */
class XCollapsingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CollapsingToolbarLayout(context, attrs) {

    interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean)
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var listener: OnScrimsListener? = null

    /** Whether the scrims are shown now (the toolbar is collapsed). */
    var mScrimsShown: Boolean = false

    fun setOnScrimsListener(listener: OnScrimsListener) {
        this.listener = listener
    }

    /**
     * Example: calling true, true, false notifies twice. Because mScrimsShown starts false, a
     * first call with false notifies nobody.
     */
    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (mScrimsShown != shown) {
            mScrimsShown = shown
            listener?.onScrimsStateChange(this, shown)
        }
    }
}
