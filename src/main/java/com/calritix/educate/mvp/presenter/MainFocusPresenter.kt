/*
 * Follow toggle for the focus tab, reusing the organisation paging of its base presenter.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.coroutine.check
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainFocusContract

class MainFocusPresenter : OrganizationPagePresenter<MainFocusContract.Ui>() {
    /** Unfollows the organisation when [hasCollected], else follows it; then [onDone]. */
    fun collect(hasCollected: Boolean, orgId: String, onDone: () -> Unit) = launch {
        (if (hasCollected) model.orgCollectCancel(orgId) else model.orgCollect(orgId)).check()
        // Runs only when check() returned normally, so the caller updates its list only for a
        // follow change that succeeded.
        onDone()
    }
}
