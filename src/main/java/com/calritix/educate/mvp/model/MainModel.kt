/*
 * Fetches the city list, refreshes the token and loads config from the shared HTTP service as
 * suspend calls.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.bean.BaseResponse
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity

class MainModel : KtBaseModel() {

    suspend fun getCityList(): RespCityDataEntity {
        return AppConstant.getHttpService()
            .getCityList().check()
    }
    /**
     * Unlike getCityList, refreshToken and getConfig skip check() and return the raw BaseResponse.
     */
    suspend fun refreshToken():BaseResponse<Any?>{
        return AppConstant.getHttpService()
            .refreshToken()

    }
    suspend fun getConfig():BaseResponse<Any>{
        return AppConstant.getHttpService()
            .config()

    }
}
