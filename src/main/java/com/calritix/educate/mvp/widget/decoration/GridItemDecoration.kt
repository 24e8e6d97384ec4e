/*
 * Spaces grid cells and paints the gaps in one colour. getItemOffsets splits hSpan between a
 * cell's left and right offsets by its column, so neighbouring cells always sum to hSpan and the
 * outer edges get 0. Only the bottom gets vSpan. onDraw then fills those offset areas around each
 * child under the children. Builder collects sizes in pixels and truncates them to Int in build.
 */
package com.calritix.educate.mvp.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between grid cells (horizontal between columns, vertical below rows, below the last row
 * only with showLastLine), painted in one colour. Build it with [Builder].
 */
class GridItemDecoration private constructor(
    private val hSpan: Int, private val vSpan: Int, color: Int, private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    /**
     * Reused for every child so onDraw does not allocate.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager as? GridLayoutManager
        // Without a GridLayoutManager, spans is 1 and col is 0. Both horizontal offsets then come
        // to 0 (left 0, right hSpan - hSpan).
        val spans = lm?.spanCount ?: 1
        val col = lm?.spanSizeLookup?.getSpanIndex(pos, spans) ?: 0
        // A cell is in the last row when its span group equals the last item's. Example: 5 items
        // in 2 columns have groups 0,0,1,1,2, so only item 4 is last. Without a grid manager, only
        // the last item counts.
        val lastRow = lm?.spanSizeLookup?.let {
            it.getSpanGroupIndex(pos, spans) == it.getSpanGroupIndex(count - 1, spans)
        } ?: (pos == count - 1)
        // Example, hSpan 30 and 3 columns: col0 gets (0, 20), col1 (10, 10), col2 (20, 0), and
        // each inner gap is 20+10 or 10+20 = 30. With integer division and hSpan 10: (0, 7), (3,
        // 4), (6, 0), and the gaps are still exactly 10.
        outRect.set(col * hSpan / spans, 0, hSpan - (col + 1) * hSpan / spans,
            if (lastRow && !showLastLine) 0 else vSpan)
    }

    /**
     * Paints three strips per child: left of it and right of it at the child's height, then one
     * full decorated width below it. Top offsets are always 0, so nothing is drawn above.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The call returns Unit, so continue runs only when there is no layout manager. In
            // that case nothing is drawn.
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds) ?: continue
            c.drawRect(bounds.left.toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), bounds.right.toFloat(), child.bottom.toFloat(), paint)
            // Spans the full decorated width so the corners under the side gaps are filled too.
            c.drawRect(bounds.left.toFloat(), child.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        }
    }

    /**
     * Defaults give no gaps, a transparent colour and no line under the last row. A null context
     * turns the resource-based setters into 0 or transparent.
     */
    class Builder(private val context: Context?) {
        private var hSpan = 0f
        private var vSpan = 0f
        private var color = Color.TRANSPARENT
        private var showLastLine = false

        /**
         * The dimension resource is read in pixels, and build truncates it (10.5 becomes 10).
         */
        fun setHorizontalSpan(@DimenRes id: Int): Builder = setHorizontalSpan(dimen(id))
        fun setHorizontalSpan(px: Float): Builder = apply { hSpan = px }
        fun setVerticalSpan(@DimenRes id: Int): Builder = setVerticalSpan(dimen(id))
        fun setVerticalSpan(px: Float): Builder = apply { vSpan = px }
        fun setColorResource(@ColorRes id: Int): Builder = apply { color = context?.let { ContextCompat.getColor(it, id) } ?: Color.TRANSPARENT }
        fun setShowLastLine(show: Boolean): Builder = apply { showLastLine = show }
        fun build(): GridItemDecoration = GridItemDecoration(hSpan.toInt(), vSpan.toInt(), color, showLastLine)

        private fun dimen(id: Int) = context?.resources?.getDimension(id) ?: 0f
    }
}
