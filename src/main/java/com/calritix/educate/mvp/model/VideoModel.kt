/*
 * Requests of the video screens: fetching a page of videos, liking or unliking a video, and
 * following or unfollowing the uploader's organisation. Toggles send the current state, and the
 * server applies the opposite.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

class VideoModel : KtBaseModel() {

    suspend fun getVideoList(reqVideoListEntity: ReqVideoListEntity): RespVideoList {
        return AppConstant.getHttpService()
            .getVideoList(reqVideoListEntity).check()
    }

    /** Likes the video, or takes the like back when hasCollected. */
    suspend fun videoCollect(id: String, hasCollected: Boolean): Any? {
        val reqParams = ReqParams().apply {
            put("video_id", id)
            // Sends "1" when the video is already liked, to remove the like, and "0" to add one.
            put("cancel", if (hasCollected) "1" else "0")
        }
        return AppConstant.getHttpService()
            .videoCollect(reqParams).check()
    }

    /** Follows the organisation, or unfollows it when hasCollected. */
    suspend fun orgFocus(orgId: String, hasCollected: Boolean): Any? {
        // Same toggle as in OrgDetailModel, through a throwaway MainFocusModel instance.
        return MainFocusModel().run { if (hasCollected) orgCollectCancel(orgId) else orgCollect(orgId) }.check()
    }
}
