package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

class MineCollectModel : KtBaseModel() {

    suspend fun myVideoCollect(page: Int, pageSize: Int): RespVideoList {
        val reqParams = ReqParams().apply {
            put("page", "$page")
            put("pageSize", "$pageSize")
        }
        return AppConstant.getHttpService()
            .myVideoCollect(reqParams).check()
    }
}
