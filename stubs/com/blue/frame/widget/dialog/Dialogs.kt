// Stand-in for the outside framework com.blue.frame (not available): confirm popup and bottom notice dialog, built in code.
package com.blue.frame.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blue.frame.extend.setCorner
import com.blue.frame.extend.toCustomDp
import razerdp.basepopup.BasePopupWindow

private fun text(context: Context, size: Float = 15f, bold: Boolean = false) = TextView(context).apply {
    val p = 12.toCustomDp()
    setPadding(p, p, p, p)
    gravity = Gravity.CENTER
    textSize = size
    if (bold) setTypeface(typeface, Typeface.BOLD)
}

/** Centred popup: title, content and two buttons that run their action and then close it. */
class CommonPopupWindow(context: Context) : BasePopupWindow(context) {
    class Binding(val root: LinearLayout, val title: TextView, val contentText: TextView, val left: TextView, val right: TextView)

    val binding = Binding(LinearLayout(context), text(context, 17f, true), text(context), text(context), text(context))

    init {
        binding.run {
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = ViewGroup.LayoutParams(280.toCustomDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
            root.setBackgroundColor(Color.WHITE)
            root.setCorner(10f)
            root.addView(title)
            root.addView(contentText)
            val buttons = LinearLayout(context)
            for (b in listOf(left, right)) buttons.addView(b, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(buttons)
        }
        setContentView(binding.root)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    fun setTitleText(title: String) {
        binding.title.text = title
    }

    fun setLeftClickListener(text: String, action: () -> Unit) = button(binding.left, text, action)

    fun setRightClickListener(text: String, action: () -> Unit) = button(binding.right, text, action)

    private fun button(view: TextView, text: String, action: () -> Unit) {
        view.text = text
        view.setOnClickListener {
            action()
            dismiss()
        }
    }
}

/** Bottom dialog with a title, tips and a close button. */
class CommonBottom2Dialog(context: Context, title: String, tips: String) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(text(context, 17f, true).apply { this.text = title })
            addView(text(context).apply { this.text = tips })
            addView(text(context).apply {
                this.text = "关闭"
                setOnClickListener { dismiss() }
            })
        })
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
