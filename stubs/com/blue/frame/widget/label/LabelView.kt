// Stand-in for the outside framework com.blue.frame (not available): a row with a label (android:text) and content text.
package com.blue.frame.widget.label

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val labelText = TextView(context)
    val contentText = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            labelText.text = getText(0)
            recycle()
        }
        addView(labelText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentText)
    }

    fun setLabel(text: CharSequence?) {
        labelText.text = text
    }

    fun setLabContent(text: String?) {
        contentText.text = text
    }
}
