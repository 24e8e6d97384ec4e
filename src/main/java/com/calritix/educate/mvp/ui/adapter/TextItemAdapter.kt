/*
 * Binds rows of any type T into the item_text layout through the caller's lines function, which
 * maps an item to a title and a second line. LoadMoreModule lets the list take further pages.
 */
package com.calritix.educate.mvp.ui.adapter

import com.calritix.educate.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Two-line row (item_text); [lines] gives the title and the second line, which hides when empty. */
class TextItemAdapter<T>(private val lines: (T) -> Pair<String?, String?>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_text), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Example: ("A", "") and ("A", null) both hide tvSub. ("A", "B") shows both lines, because
        // setGone(false) makes the view visible again.
        val (title, sub) = lines(item)
        holder.setText(R.id.tvTitle, title)
            .setText(R.id.tvSub, sub)
            .setGone(R.id.tvSub, sub.isNullOrEmpty())
    }
}
