/*
 * Lists the user's collected events as coupons and lets one be marked used. Rows come from
 * CouponPresenter through the recycler base class. Tapping tvCouponUse calls setUsed, and the row
 * is redrawn only after the server call returns and is_used has been set.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.presenter.CouponPresenter
import com.calritix.educate.mvp.ui.adapter.StoreAdapter
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean

/**
 * Desc   : 我的卡券：the collected events; "使用" marks one used.
 */
class CouponActivity :
    AppBaseRecyclerActivity<CouponPresenter, ActivityMineCollectBinding, OrgEventMultipleItemBean>() {

    override fun initView() {
        setTitle("我的卡券")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // StoreAdapter has no LoadMoreModule, so only the first page shows.
        val adapter = StoreAdapter(mutableListOf())
        initAdapter(binding.recyclerView, adapter, false)
        // BaseQuickAdapter fires child clicks only for ids registered this way, so the listener
        // below sees taps on tvCouponUse alone.
        adapter.addChildClickViewIds(R.id.tvCouponUse)
        adapter.setOnItemChildClickListener { _, _, position ->
            val event = adapter.getItem(position).event ?: return@setOnItemChildClickListener
            presenter.setUsed(event) { adapter.notifyItemChanged(position) }
        }
    }
}
