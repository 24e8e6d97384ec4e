/*
 * Presenters for browsing organisations by category, choosing a category, and applying to register
 * an organisation. The two list presenters only fetch one page from their model. The create
 * presenter loads the category choices and submits the form. Once the server answers, it shows the
 * toast, posts RefreshUserEvent and closes the screen, in that order.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.ToastUtil
import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.base.AppBaseRecyclerPresenter
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.MineModel
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import org.greenrobot.eventbus.EventBus

/** Organisations of one category around the selected city. */
class OrganizationListPresenter : AppBaseRecyclerPresenter<MainFocusModel, OrganizationEntity>() {
    /**
     * Set from the category passed to OrganizationListActivity and sent with every page request.
     */
    var categoryId = ""

    override suspend fun requestPage(page: Int, pageSize: Int): List<OrganizationEntity> {
        // The city is read again for every page, so a change of selected city applies from the
        // next page on.
        val city = SpAppConfigModel.selectedCity
        return model.getOrganizationDataList(
            ReqOrganizationEntity(city.lat, city.lng, categoryId, page = page, pageSize = pageSize)
        ).data
    }
}

/** All categories in one list. */
class SelectCategoryPresenter : AppBaseRecyclerPresenter<MineModel, RespCategoryEntity>() {
    override suspend fun requestPage(page: Int, pageSize: Int) = model.categories()
}

class OrganizationCreatePresenter : KtBasePresenter<MineModel, KtBaseContract.IBaseUi>() {

    fun loadCategories(onResult: (List<RespCategoryEntity>) -> Unit) {
        launch { onResult(model.categories()) }
    }

    /** The user becomes an organisation account waiting for review, so the mine tab is refreshed. */
    fun create(req: ReqCreateOrganizationEntity) {
        launch {
            model.createOrganization(req)
            // The toast, the event and finish run only if createOrganization returns.
            ToastUtil.show("提交成功，等待审核")
            EventBus.getDefault().post(RefreshUserEvent())
            ui.finish()
        }
    }
}
