/*
 * Binds one followed-organisation row per OrganizationEntity and implements LoadMoreModule so its
 * list can append further pages.
 */
package com.calritix.educate.mvp.ui.adapter

import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Followed organizations: name, address and the follow toggle ivFocusNice. */
class MainFocusAdapter(data: MutableList<OrganizationEntity>?) :
    BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_main_focus, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        holder.setText(R.id.tvFocusName, item.name)
            .setText(R.id.tvFocusAddress, item.address)
            .setText(R.id.ivFocusNice, if (item.hasCollected) "已关注" else "+ 关注")
    }
}
