/*
 * Logs the user out inside a presenter coroutine: the model call runs first, then the main screen
 * opens, then stored user data is cleared, and finally the settings screen closes.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.SetModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router

class SettingsPresenter : KtBasePresenter<SetModel, KtBaseContract.IBaseUi>() {


    fun loginOut() {
        launch {
            model.loginOut()
            Router.jumpToMain(ui.uiContext)
            SpUserModel.clear()
            ui.finish()
        }
    }
}
