/*
 * Lists the organisations the user follows, paged through MineFocusPresenter. Each row shows the
 * name with the address beneath it. A tap opens that organisation's detail with its id and name,
 * and a null value is sent as an empty string.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.presenter.MineFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.TextItemAdapter

/**
 * Desc   : 我的关注：the followed organisations.
 */
class MineFocusActivity :
    AppBaseRecyclerActivity<MineFocusPresenter, ActivityMineCollectBinding, RespFocusOrgEntity>() {

    override fun initView() {
        setTitle("我的关注")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The lambda chooses the two texts each row shows: the organisation name first, then its
        // address.
        val adapter = TextItemAdapter<RespFocusOrgEntity> { it.org_name to it.address }
        initAdapter(binding.recyclerView, adapter, true)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            Router.jumpToOrganizationDetailActivity(this, item.id ?: "", item.org_name ?: "")
        }
    }
}
