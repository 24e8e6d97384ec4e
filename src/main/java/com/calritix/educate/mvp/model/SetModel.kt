/*
 * Wraps the logout request without checking the reply.
 */
package com.calritix.educate.mvp.model

import com.blue.frame.base.KtBaseModel
import com.blue.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant

class SetModel : KtBaseModel() {

    /**
     * Unchecked, so the local logout goes on even when the server no longer knows the token.
     */
    suspend fun loginOut(): BaseResponse<Any> {
        // The caller gets the raw BaseResponse and decides how to handle a failure status.
        return AppConstant.getHttpService().quitLogin()
    }
}
