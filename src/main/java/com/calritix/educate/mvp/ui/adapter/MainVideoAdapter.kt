/*
 * Binds the full-page video rows. A full bind sets up the player with the video's url and name and
 * loads the owner's avatar. It then shares the text binding with the payload path, so like and
 * follow state can be refreshed on a playing row. Clicks on follow, avatar, share and like are
 * registered at creation for the screen's child-click listener.
 */
package com.calritix.educate.mvp.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Full-page video: player, owner avatar, follow, share and like. A payload update
 * (notifyItemChanged(pos, payload)) rebinds all but the player, so playback goes on.
 */
class MainVideoAdapter(data: MutableList<RespVideo>?) :
    BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_main_video, data) {
    init {
        addChildClickViewIds(R.id.iv_add_focus, R.id.iv_user_logo, R.id.iv_video_share, R.id.tv_video_like)
    }

    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        holder.getView<CustomGsyVideo>(R.id.gsy_video).setUp(item.url, true, item.name)
        Glide.with(context).load(item.user?.avatar).placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.iv_user_logo))
        bindTexts(holder, item)
    }

    /**
     * BaseQuickAdapter takes this path whenever the payload list is non-empty; the player and
     * avatar are left untouched.
     */
    override fun convert(holder: BaseViewHolder, item: RespVideo, payloads: List<Any>) = bindTexts(holder, item)

    private fun bindTexts(holder: BaseViewHolder, item: RespVideo) {
        // Follow is hidden only when the owner is present and already followed; a null user leaves
        // it visible.
        holder.setGone(R.id.iv_add_focus, item.user?.has_collected == true)
            .setText(R.id.tv_video_name, item.name)
        holder.getView<TextView>(R.id.tv_video_like).apply {
            text = item.likes.toString()
            isSelected = item.has_collected
            setTextColor(if (item.has_collected) Color.RED else Color.WHITE)
        }
    }
}
