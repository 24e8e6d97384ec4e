/*
 * Binds one organisation card per OrganizationEntity for the paged grids. Glide loads the avatar
 * with the launcher icon as placeholder, and the name, address and distance are set as text.
 * LoadMoreModule lets the owning list append further pages.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Organization card: avatar, name, address and distance. */
class OrganizationItemAdapter(data: MutableList<OrganizationEntity>?) :
    BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_organization, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        // Each bind starts a new Glide load that replaces any earlier one on the recycled
        // ImageView.
        Glide.with(context).load(item.avatar).placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.ivOrgAvatar))
        holder.setText(R.id.tvOrgName, item.name)
            .setText(R.id.tvOrgAddress, item.address)
            // Gson may leave dist null when the reply has none.
            .setText(R.id.tvOrgDistance, item.distance)
    }
}
