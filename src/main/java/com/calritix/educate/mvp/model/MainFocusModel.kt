/*
 * Wraps the organization search and collect endpoints of the shared HTTP service in suspend
 * functions that are called from a coroutine. The search result passes through check() before it
 * is returned. Both collect calls skip check() and return the raw BaseResponse, so the caller must
 * read its status.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.bean.BaseResponse
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class MainFocusModel : KtBaseModel() {


    suspend fun getOrganizationDataList(reqOrganizationEntity: ReqOrganizationEntity): RespOrganizationEntity {
        return AppConstant.getHttpService()
            .searchOrganizationDataList(reqOrganizationEntity).check()
    }

    suspend fun orgCollectCancel(id:String):BaseResponse<Any>{
      var reqParams=  ReqParams().apply {
            // A cancel value of "1" removes the collection for org_id, and orgCollect sends the
            // same request with "0".
            put("org_id",id)
            put("cancel","1")
        }
       return AppConstant.getHttpService()
            .orgCollect(reqParams)
    }

    suspend fun orgCollect(id:String):BaseResponse<Any>{
        var reqParams=  ReqParams().apply {
            put("org_id",id)
            put("cancel","0")
        }
        return AppConstant.getHttpService()
            .orgCollect(reqParams)
    }
}
