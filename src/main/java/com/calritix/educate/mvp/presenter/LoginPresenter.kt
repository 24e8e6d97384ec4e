/*
 * Drives the login screen. getVerifyCode asks the server to send a code and toasts on success.
 * login stores the returned user and token, broadcasts RefreshUserEvent and closes the screen.
 * Each step runs in the presenter's coroutine and happens only after the preceding request
 * returns.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.ToastUtil
import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.LoginModel
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import org.greenrobot.eventbus.EventBus

class LoginPresenter : KtBasePresenter<LoginModel, KtBaseContract.IBaseUi>() {

    fun getVerifyCode(mobile: String) {
        launch {
            model.getVerifyCode(mobile)
            // Shown only when the request returned without throwing.
            ToastUtil.show("验证码已发送")
        }
    }

    /**
     * Stores the user and token, tells the other screens and closes the login screen.
     */
    fun login(mobile: String, code: String) {
        launch {
            // Storing comes first, so that every RefreshUserEvent receiver already reads the new
            // user and token.
            SpUserModel.setUserInfoAll(model.login(mobile, code))
            EventBus.getDefault().post(RefreshUserEvent())
            // Closes the login screen only after a successful login.
            ui.finish()
        }
    }
}
