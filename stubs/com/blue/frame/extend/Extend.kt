// Stand-in for the outside framework com.blue.frame (not available): view, size and text extensions.
package com.blue.frame.extend

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

/** dp to px. */
fun Int.toCustomDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.setCorner(radius: Float) = setCorner(radius, radius, radius, radius)

/** Rounds the background (radii in dp: top-left, top-right, bottom-right, bottom-left), keeping its colour. */
fun View.setCorner(tl: Float, tr: Float, br: Float, bl: Float) {
    val color = (background as? ColorDrawable)?.color ?: (background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT
    val d = Resources.getSystem().displayMetrics.density
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl).map { it * d }.toFloatArray()
    }
}

/** Colours the first occurrence of [text] (bold when [flag]) and makes it clickable with [clickableSpan]. */
fun SpannableString.toRichColor(text: String, @ColorInt color: Int, flag: Boolean, clickableSpan: ClickableSpan?): SpannableString {
    val start = indexOf(text)
    if (start < 0) return this
    val end = start + text.length
    clickableSpan?.let { setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (flag) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
