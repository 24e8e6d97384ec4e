/*
 * Lists every category as a one-line row, with no second text and no paging. Tapping a row passes
 * that category entity to OrganizationListActivity, which reads its name and id for the title and
 * the filter.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.presenter.SelectCategoryPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.TextItemAdapter

/**
 * Desc   : 全部分类；a tap opens the organisations of that category.
 */
class SelectCategoryActivity :
    AppBaseRecyclerActivity<SelectCategoryPresenter, ActivityMineCollectBinding, RespCategoryEntity>() {

    override fun initView() {
        setTitle("全部分类")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = TextItemAdapter<RespCategoryEntity> { it.name to null }
        initAdapter(binding.recyclerView, adapter, false)
        adapter.setOnItemClickListener { _, _, position ->
            Router.jumpToOrganizationListActivity(this, adapter.getItem(position))
        }
    }
}
