/*
 * Binds one grid cell per video: Glide loads the cover with the launcher icon as placeholder, and
 * the name and like count are set as text. It starts with no data and implements LoadMoreModule so
 * the paged lists using it can append pages.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Video grid cell: cover, name and likes. */
class MineCollectAdapter : BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_mine_collect), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        Glide.with(context).load(item.cover).placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.ivVideoCover))
        holder.setText(R.id.tvVideoName, item.name)
            .setText(R.id.tvVideoLikes, item.likes.toString())
    }
}
