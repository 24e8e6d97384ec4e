// Stand-in for the outside framework com.blue.frame (not available): round image view and list spacing.
package com.blue.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blue.frame.extend.toCustomDp

/** ImageView drawn clipped to a circle. */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}

/** [space] dp around items (half on each side, full below); top space only for the positions given or, after buildOthers(true), for all. */
class SpacesItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
    private val px = space.toCustomDp()
    private var tops: List<Int> = emptyList()
    private var all = false

    fun setNeedShowList(positions: MutableList<Int>) = apply { tops = positions }

    fun buildOthers(flag: Boolean) = apply { all = flag }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val p = parent.getChildAdapterPosition(view)
        outRect.set(px / 2, if (all || p in tops) px else 0, px / 2, px)
    }
}
