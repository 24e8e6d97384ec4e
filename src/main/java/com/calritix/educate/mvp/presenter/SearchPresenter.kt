/*
 * Shares the paging of organisation lists between screens whose ui follows SearchContract.Ui.
 * SearchPresenter only renames the first-page call. The ui is told whether each reply is a fresh
 * list or a load-more page, so it can replace its rows or append to them.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

/** Pages of organisations for a list screen; the last request answered is kept for load-more. */
open class OrganizationPagePresenter<V : SearchContract.Ui> : KtBasePresenter<MainFocusModel, V>() {
    private var lastReq: ReqOrganizationEntity? = null

    fun getOrganizationDataList(req: ReqOrganizationEntity) = load(req, false)

    fun loadMoreOrganizationDataList() {
        // Copies the last answered request with the page one higher, so page 2 becomes 3. Nothing
        // happens before the first reply.
        lastReq?.let { load(it.copy(page = it.page + 1), true) }
    }

    private fun load(req: ReqOrganizationEntity, isLoadMore: Boolean) = launch {
        val data = model.getOrganizationDataList(req)
        lastReq = req
        ui.onResultOrganizationDataList(data, isLoadMore)
    }
}

class SearchPresenter : OrganizationPagePresenter<SearchContract.Ui>() {
    fun searchDataList(req: ReqOrganizationEntity) = getOrganizationDataList(req)
}
