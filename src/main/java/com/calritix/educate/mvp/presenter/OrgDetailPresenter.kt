/*
 * Serves one organisation's detail screen, with every call keyed by the orgId given at
 * construction. Each method runs in a launch coroutine and hands the model's reply, or just
 * completion, to the caller's callback. Following also posts RefreshFocusFromDetailEvent carrying
 * orgId and the state after the change.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.OrgDetailModel
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import org.greenrobot.eventbus.EventBus

class OrgDetailPresenter(private val orgId: String) : KtBasePresenter<OrgDetailModel, KtBaseContract.IBaseUi>() {

    fun request(cb: (RespOrgDetailBean) -> Unit) = launch {
        cb(model.orgDetail(orgId))
    }

    /** Unfollows when [hasCollected], else follows; then [cb] and the event with the new state. */
    fun collect(hasCollected: Boolean, cb: () -> Unit) = launch {
        model.orgFocus(orgId, hasCollected)
        cb()
        EventBus.getDefault().post(RefreshFocusFromDetailEvent(orgId, !hasCollected))
    }

    /**
     * cancel is passed to the model as it is. The callback receives the event bean the model
     * returns.
     */
    fun eventCollect(eventId: String, cancel: Boolean, cb: (RespEventBean) -> Unit) = launch {
        cb(model.eventCollect(eventId, cancel))
    }
}
