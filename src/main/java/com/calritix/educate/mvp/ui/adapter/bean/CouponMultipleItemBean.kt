/*
 * Holds only constants: the two row types StoreAdapter registers layouts for and the three
 * statuses that decide its button.
 */
package com.calritix.educate.mvp.ui.adapter.bean

/** Row types and button states shared by the event/coupon lists (see StoreAdapter). */
class CouponMultipleItemBean {
    companion object {
        /**
         * Types and statuses are separate value sets. TYPE_TITLE and STATUS_COUPON are both 1 but
         * mean unrelated things.
         */
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2

        /** Button "领取"/"已领取" by event.has_collected. */
        const val STATUS_NORMAL = 0
        /** Button "使用"/"已使用" by event.is_used. */
        const val STATUS_COUPON = 1
        /** No button. */
        const val STATUS_PLAIN = 2
    }
}
