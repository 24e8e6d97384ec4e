/*
 * Binds home-screen category tiles: the name as text, and the icon loaded by Glide with the
 * launcher icon shown as placeholder.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Home category tile: icon and name. */
class MainCategoryAdapter(data: MutableList<RespCategoryEntity>?) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(R.layout.item_main_category, data) {
    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        holder.setText(R.id.tvCategoryName, item.name)
        // Views are recycled, so each bind starts a new Glide load that replaces any earlier
        // request on that ImageView.
        Glide.with(context).load(item.icon).placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.ivCategoryIcon))
    }
}
