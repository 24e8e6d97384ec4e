/*
 * Binds a list of title rows and event rows. addItemType gives each itemType its layout, and
 * convert fills a row by that type. A title row shows only titleContent. An event row shows the
 * event's title and intro, plus a tvCouponUse button whose label comes from the row's status and
 * one flag on the event.
 */
package com.calritix.educate.mvp.ui.adapter

import com.calritix.educate.R
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Title rows and event rows; the event button tvCouponUse follows the row's status. */
class StoreAdapter(data: MutableList<OrgEventMultipleItemBean>) :
    BaseMultiItemQuickAdapter<OrgEventMultipleItemBean, BaseViewHolder>(data) {
    /**
     * Both types must be registered before binding, because the multi-item adapter picks each
     * row's layout by its itemType.
     */
    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_store_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_store_event)
    }

    override fun convert(holder: BaseViewHolder, item: OrgEventMultipleItemBean) {
        // Title rows return here, so their null event is never read.
        if (item.itemType == CouponMultipleItemBean.TYPE_TITLE) {
            holder.setText(R.id.tvStoreTitle, item.titleContent)
            return
        }
        val event = item.event
        holder.setText(R.id.tvEventTitle, event?.title)
            .setText(R.id.tvEventIntro, event?.intro)
            .setGone(R.id.tvCouponUse, item.status == CouponMultipleItemBean.STATUS_PLAIN)
        // STATUS_PLAIN needs no branch, because setGone above has already hidden the button.
        when (item.status) {
            // A null event or has_collected false gives 领取. Example: a STATUS_NORMAL row whose
            // event has has_collected true shows 已领取.
            CouponMultipleItemBean.STATUS_NORMAL ->
                holder.setText(R.id.tvCouponUse, if (event?.has_collected == true) "已领取" else "领取")
            // Coupon rows read is_used instead. A null event counts as unused and shows 使用.
            CouponMultipleItemBean.STATUS_COUPON ->
                holder.setText(R.id.tvCouponUse, if (event?.is_used == true) "已使用" else "使用")
        }
    }
}
