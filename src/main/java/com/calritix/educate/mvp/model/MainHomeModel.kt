/*
 * Fetches the city list and the home-page data from the shared HTTP service as suspend calls. Each
 * response passes through check() before it is returned as a typed entity.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity

class MainHomeModel : KtBaseModel() {

    suspend fun getCityList(): RespCityDataEntity {
        return AppConstant.getHttpService()
            .getCityList().check()
    }

    /**
     * The request entity is passed to the service unchanged.
     */
    suspend fun getHomeData(reqHomeDataEntity: ReqHomeDataEntity): RespHomeDataEntity {
        return AppConstant.getHttpService()
            .getHomeData(reqHomeDataEntity)
            .check()
    }



}
