/*
 * Reuses CouponPresenter and StoreAdapter to list the user's collected events as plain rows
 * instead of coupons. The status is set before the adapter is attached because each page is mapped
 * with the status current at request time.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.presenter.CouponPresenter
import com.calritix.educate.mvp.ui.adapter.StoreAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean

/**
 * Desc   : 我的报名：the collected events as plain rows.
 */
class MyJoinActivity :
    AppBaseRecyclerActivity<CouponPresenter, ActivityMineCollectBinding, OrgEventMultipleItemBean>() {

    override fun initView() {
        setTitle("我的报名")
        presenter.status = CouponMultipleItemBean.STATUS_PLAIN
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        initAdapter(binding.recyclerView, StoreAdapter(mutableListOf()), false)
    }
}
