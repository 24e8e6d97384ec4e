/*
 * Requests of the organisation detail screen: the detail itself, following or unfollowing the
 * organisation, and collecting or uncollecting one of its events. Organisation ids and event ids
 * travel in a ReqParams string map.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean

class OrgDetailModel : KtBaseModel() {

    suspend fun orgDetail(orgId: String): RespOrgDetailBean {
        return AppConstant.getHttpService()
            .orgDetail(ReqParams().apply { put("org_id", orgId) }).check()
    }

    /** Follows the organisation, or unfollows it when hasCollected. */
    suspend fun orgFocus(orgId: String, hasCollected: Boolean): Any? {
        // Creates a fresh MainFocusModel just to reuse its follow and unfollow calls; check()
        // applies to whichever reply comes back.
        return MainFocusModel().run { if (hasCollected) orgCollectCancel(orgId) else orgCollect(orgId) }.check()
    }

    suspend fun eventCollect(eventId: String, cancel: Boolean): RespEventBean {
        val reqParams = ReqParams().apply {
            put("event_id", eventId)
            // "1" undoes the collect and "0" collects; the reply carries the share texts.
            put("cancel", if (cancel) "1" else "0")
        }
        return AppConstant.getHttpService()
            .eventCollect(reqParams).check()
    }
}
