/*
 * Fetches the current user's profile for the mine tab through the shared service and returns the
 * checked payload.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity

class MainMineModel : KtBaseModel() {

    suspend fun userinfo(): RespUserEntity {
        return AppConstant.getHttpService()
            .userinfo().check()
    }
}
