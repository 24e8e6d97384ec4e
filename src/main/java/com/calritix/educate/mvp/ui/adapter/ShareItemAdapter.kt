/*
 * Binds each ShareEntity to one item_share row, putting its shareName in the text view and its
 * shareIcon drawable resource in the image view.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.ShareEntity

class ShareItemAdapter(data: MutableList<ShareEntity>?) :
    BaseQuickAdapter<ShareEntity, BaseViewHolder>(R.layout.item_share, data) {
    override fun convert(holder: BaseViewHolder, item: ShareEntity) {
        holder.getView<TextView>(R.id.tv_share_text).text = item.shareName
        holder.getView<ImageView>(R.id.iv_share_image).setImageResource(item.shareIcon)
    }
}
