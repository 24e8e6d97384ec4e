// Stand-in for the outside framework com.blue.frame (not available): bottom tab bar and fragment switching.
package com.blue.frame.widget.tabbottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Its child views are the tabs; a click asks the listener, whose `true` keeps the current tab. */
class TabBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: ((Int) -> Boolean)? = null
    var index = -1
        private set

    fun setOnIndexListener(listener: (index: Int) -> Boolean) {
        this.listener = listener
    }

    fun setIndexSelect(index: Int, notify: Boolean) {
        if (notify && listener?.invoke(index) == true) return
        this.index = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setIndexSelect(indexOfChild(it), true) }
    }
}

/** Shows one fragment per id in the container and hides the others; a new instance for a known id replaces the old one. */
class LogicFragmentSwitch(private val activity: FragmentActivity, private val containerId: Int) {
    fun showFragmentById(id: Int, fragment: Fragment) {
        val fm = activity.supportFragmentManager
        val tag = id.toString()
        val t = fm.beginTransaction()
        fm.fragments.forEach { if (it !== fragment && it.id == containerId) if (it.tag == tag) t.remove(it) else t.hide(it) }
        if (fragment.isAdded) t.show(fragment) else t.add(containerId, fragment, tag)
        t.commitNowAllowingStateLoss()
    }
}
