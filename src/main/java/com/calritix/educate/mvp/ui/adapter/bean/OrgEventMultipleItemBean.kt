/*
 * A StoreAdapter row. itemType is fixed at construction, while status and titleContent are set
 * afterwards.
 */
package com.calritix.educate.mvp.ui.adapter.bean

import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.chad.library.adapter.base.entity.MultiItemEntity

/** One StoreAdapter row: a title (titleContent) or an event shown with the given status. */
class OrgEventMultipleItemBean(override val itemType: Int, val event: OrgEvent?) : MultiItemEntity {
    /**
     * Event rows show 领取/已领取 unless status is changed. Title rows ignore this field.
     */
    var status: Int = CouponMultipleItemBean.STATUS_NORMAL
    /**
     * Read only for TYPE_TITLE rows.
     */
    var titleContent: String? = null
}
