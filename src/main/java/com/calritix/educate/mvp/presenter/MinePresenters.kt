/*
 * Groups the presenters behind the profile-related screens. Most extend AppBaseRecyclerPresenter
 * and only say how one page is fetched from MineModel. The rest run one-off actions in launch
 * coroutines, where each step after a model call runs only when that call returns. Saving the
 * profile and marking a coupon used change local state only after the server has answered.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.ToastUtil
import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBaseModel
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.base.AppBaseRecyclerPresenter
import com.calritix.educate.mvp.model.MineModel
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity
import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean
import org.greenrobot.eventbus.EventBus

/** For screens that only show what their intent carries (H5, MsgDetail). */
class SimplePresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>()

/**
 * Used by MeActivity to send the edited profile to the server.
 */
class MePresenter : KtBasePresenter<MineModel, KtBaseContract.IBaseUi>() {

    /** Saves [user]'s nickname, sex and avatar, then stores it and tells the other screens. */
    fun save(user: RespUserEntity) {
        launch {
            model.updateUser(ReqUpdateUserEntity(user.nickname, user.sex, user.avatar))
            // The user is stored and the event posted only after updateUser returns, so a failed
            // save never reaches setUserBean or the subscribers.
            SpUserModel.setUserBean(user)
            EventBus.getDefault().post(RefreshUserEvent())
            ToastUtil.show("保存成功")
        }
    }
}

/** The notices come as one list, whatever the page. */
class MsgPresenter : AppBaseRecyclerPresenter<MineModel, RespMsgEntity>() {
    override suspend fun requestPage(page: Int, pageSize: Int) = model.notices()
}

/** Collected events as coupon rows; MyJoin sets [status] to STATUS_PLAIN. */
class CouponPresenter : AppBaseRecyclerPresenter<MineModel, OrgEventMultipleItemBean>() {
    /**
     * Read each time a page is mapped, so it must be set before the first page is requested.
     * MyJoinActivity sets it in initView.
     */
    var status = CouponMultipleItemBean.STATUS_COUPON

    /**
     * Each collected event becomes a TYPE_CONTENT row carrying the status current at request time.
     */
    override suspend fun requestPage(page: Int, pageSize: Int) = model.eventCollection(page, pageSize).map {
        OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_CONTENT, it).also { bean -> bean.status = status }
    }

    /**
     * Marks the event used on the server, then sets is_used on the same object the row holds, so
     * onUsed only needs to redraw that row.
     */
    fun setUsed(event: OrgEvent, onUsed: () -> Unit) {
        launch {
            model.setUsed(event.id ?: "")
            event.is_used = true
            onUsed()
        }
    }
}

class MineFocusPresenter : AppBaseRecyclerPresenter<MineModel, RespFocusOrgEntity>() {
    override suspend fun requestPage(page: Int, pageSize: Int) = model.orgCollectList(page, pageSize)
}

class MineVideoPresenter : AppBaseRecyclerPresenter<MineModel, RespVideo>() {
    override suspend fun requestPage(page: Int, pageSize: Int) = model.myVideoList(page, pageSize)
}
