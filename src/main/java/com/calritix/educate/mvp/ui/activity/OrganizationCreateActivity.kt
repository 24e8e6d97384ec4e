/*
 * Form for applying to register an organisation. Categories are loaded from the server into the
 * spinner when the screen opens. Submit checks the category first, then the four text fields in
 * screen order, and only a complete form is sent through the presenter.
 */
package com.calritix.educate.mvp.ui.activity

import android.widget.ArrayAdapter
import com.blue.frame.ToastUtil
import com.calritix.educate.databinding.ActivityOrganizationCreateBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.presenter.OrganizationCreatePresenter

/**
 * Desc   : 机构入驻：category, name, phone, address and intro; the first empty one is named in a toast.
 */
class OrganizationCreateActivity :
    AppBaseActivity<OrganizationCreatePresenter, ActivityOrganizationCreateBinding>() {
    /**
     * Kept alongside the spinner so a selected position maps back to its entity. It stays empty
     * until the load returns.
     */
    private var categories: List<RespCategoryEntity> = emptyList()

    override fun initView() {
        setTitle("机构入驻")
        presenter.loadCategories {
            categories = it
            binding.spCategory.adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, it.map { c -> c.name })
        }
        binding.tvSubmit.setOnClickListener {
            val fields = listOf(
                "机构名称" to binding.etName, "联系电话" to binding.etPhone,
                "机构地址" to binding.etAddress, "机构简介" to binding.etIntro
            ).map { it.first to it.second.text.toString().trim() }
            // Before the categories arrive, or with no selection (position -1), getOrNull gives
            // null and the category toast is shown.
            val category = categories.getOrNull(binding.spCategory.selectedItemPosition)
            val empty = fields.firstOrNull { it.second.isEmpty() }
            when {
                category == null -> ToastUtil.show("请选择机构分类")
                empty != null -> ToastUtil.show("请填写${empty.first}")
                else -> presenter.create(
                    ReqCreateOrganizationEntity(
                        fields[0].second, category.id.toString(), fields[1].second, fields[2].second, fields[3].second
                    )
                )
            }
        }
    }
}
