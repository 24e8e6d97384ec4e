/*
 * Network calls of the login flow: request a verification code for a mobile number, then log in
 * with that number and the code. Both calls go through the shared HttpService and pass the reply
 * through check().
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity

class LoginModel : KtBaseModel() {

    suspend fun getVerifyCode(mobile: String) {
        // The result is dropped; the caller only needs this to finish without throwing.
        AppConstant.getHttpService().getVerifyCode(ReqVerifyCodeEntity(mobile)).check()
    }

    suspend fun login(mobile: String, code: String): RespLoginEntity {
        // Returns the token and user that check() yields as the login payload.
        return AppConstant.getHttpService().login(ReqLoginEntity(mobile, code)).check()
    }
}
