/*
 * Refreshes the stored user for the mine tab.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.MainMineModel
import com.calritix.educate.mvp.model.sp.SpUserModel

class MainMinePresenter : KtBasePresenter<MainMineModel, KtBaseContract.IBaseUi>() {

    /** Stores the fresh user, then calls [onDone]. */
    fun requestInfo(onDone: () -> Unit) = launch {
        // Stores the fresh user before onDone, so the callback reads current data; onDone does not
        // run when the request throws.
        SpUserModel.setUserBean(model.userinfo())
        onDone()
    }
}
