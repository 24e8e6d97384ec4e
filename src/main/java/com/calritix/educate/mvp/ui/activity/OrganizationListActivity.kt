/*
 * Shows the organisations of the category passed in the intent, in a two-column paged grid. The
 * category's id is copied into the presenter, which sends it with every page. A tap opens the
 * organisation's detail with its id and name.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.presenter.OrganizationListPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter

/**
 * Desc   : 分类下的机构列表, for the RespCategoryEntity in "intent_category_item".
 */
class OrganizationListActivity :
    AppBaseRecyclerActivity<OrganizationListPresenter, ActivityMineCollectBinding, OrganizationEntity>() {

    @Suppress("DEPRECATION")
    override fun initView() {
        val category = intent.getParcelableExtra<RespCategoryEntity>("intent_category_item")
        setTitle(category?.name ?: "")
        // Without the extra, the title is blank and categoryId stays empty.
        presenter.categoryId = category?.id?.toString() ?: ""
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The adapter is created with no data; rows arrive through the recycler base class.
        val adapter = OrganizationItemAdapter(null)
        initAdapter(binding.recyclerView, adapter, true)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            Router.jumpToOrganizationDetailActivity(this, item.id ?: "", item.name ?: "")
        }
    }
}
