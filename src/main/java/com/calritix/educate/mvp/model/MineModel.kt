/*
 * Every call goes through the shared HttpService and passes its reply through check(). The paged
 * calls build their page parameters with page() and unwrap the list from the reply's container,
 * falling back to an empty list. Simple actions such as setUsed, updateUser and createOrganization
 * drop the result and only need to finish without throwing.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity
import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo

/**
 * The requests of the screens reached from the mine tab (profile, messages, coupons, follows, videos, collection,
 * categories, organisation register).
 */
class MineModel : KtBaseModel() {

    /**
     * Paging parameters travel as strings because ReqParams is a String map; page 2 with size 10
     * gives {page=2, pageSize=10}.
     */
    private fun page(page: Int, pageSize: Int) = ReqParams().apply {
        put("page", page.toString())
        put("pageSize", pageSize.toString())
    }

    suspend fun notices(): List<RespMsgEntity> = AppConstant.getHttpService().notices().check()

    suspend fun eventCollection(page: Int, pageSize: Int): List<OrgEvent> {
        // A null data list becomes empty, so a paged screen sees fewer than pageSize items and
        // stops loading more.
        return AppConstant.getHttpService().eventCollection(page(page, pageSize)).check().data ?: emptyList()
    }

    suspend fun setUsed(eventId: String) {
        // Marks the event with this event_id as used; only the check() outcome matters.
        AppConstant.getHttpService().setUsed(ReqParams().apply { put("event_id", eventId) }).check()
    }

    suspend fun orgCollectList(page: Int, pageSize: Int): List<RespFocusOrgEntity> {
        return AppConstant.getHttpService().orgCollectList(page(page, pageSize)).check().data ?: emptyList()
    }

    suspend fun myVideoList(page: Int, pageSize: Int): List<RespVideo> {
        // Video replies carry their items in video_list rather than data; null again becomes
        // empty.
        return AppConstant.getHttpService().myVideoList(page(page, pageSize)).check().video_list ?: emptyList()
    }

    suspend fun myVideoCollect(page: Int, pageSize: Int): List<RespVideo> {
        return AppConstant.getHttpService().myVideoCollect(page(page, pageSize)).check().video_list ?: emptyList()
    }

    suspend fun updateUser(req: ReqUpdateUserEntity) {
        // Saves the profile through the userinfo overload that takes a request body.
        AppConstant.getHttpService().userinfo(req).check()
    }

    suspend fun categories(): List<RespCategoryEntity> = AppConstant.getHttpService().getCategoryList().check()

    suspend fun createOrganization(req: ReqCreateOrganizationEntity) {
        AppConstant.getHttpService().createOrganization(req).check()
    }
}
