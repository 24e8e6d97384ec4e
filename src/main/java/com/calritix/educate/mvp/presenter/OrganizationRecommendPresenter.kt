/*
 * Loads recommended organisations page by page for the ui. The first request fixes the filters;
 * load-more reuses them with the page one higher. lastReq is stored only after a reply arrives, so
 * before any answer load-more does nothing. For example, after page 2 answers, load-more asks for
 * page 3.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.OrganizationRecommendContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class OrganizationRecommendPresenter : KtBasePresenter<MainFocusModel, OrganizationRecommendContract.Ui>() {
    /** The last request answered, kept for load-more. */
    private var lastReq: ReqOrganizationEntity? = null

    fun getOrganizationDataList(req: ReqOrganizationEntity) = load(req)

    fun loadMoreOrganizationDataList() {
        lastReq?.let { load(it.copy(page = it.page + 1)) }
    }

    private fun load(req: ReqOrganizationEntity) = launch {
        val data = model.getOrganizationDataList(req)
        lastReq = req
        ui.onResultOrganizationDataList(data)
    }
}
