package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.check
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class MainFocusPresenter : KtBasePresenter<MainFocusModel, MainFocusContract.Ui>() {
    /** The last request answered, kept for load-more. */
    private var lastReq: ReqOrganizationEntity? = null

    fun getOrganizationDataList(req: ReqOrganizationEntity) = load(req, false)

    fun loadMoreOrganizationDataList() {
        lastReq?.let { load(it.copy(page = it.page + 1), true) }
    }

    private fun load(req: ReqOrganizationEntity, isLoadMore: Boolean) = launch {
        val data = model.getOrganizationDataList(req)
        lastReq = req
        ui.onResultOrganizationDataList(data, isLoadMore)
    }

    /** Unfollows the organisation when [hasCollected], else follows it; then [onDone]. */
    fun collect(hasCollected: Boolean, orgId: String, onDone: () -> Unit) = launch {
        (if (hasCollected) model.orgCollectCancel(orgId) else model.orgCollect(orgId)).check()
        onDone()
    }
}
