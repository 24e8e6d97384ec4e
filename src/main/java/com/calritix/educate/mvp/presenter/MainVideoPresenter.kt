/*
 * Drives the video tab's feed and its like and follow actions. Each request runs in a launch
 * coroutine that calls the model first and acts on the reply after, so a call that throws leaves
 * page and the ui as they were. A follow also posts RefreshFocusFromVideoEvent for any subscriber
 * once the model returns.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.VideoModel
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import org.greenrobot.eventbus.EventBus

/** Video tab: loads its first page on attach; like/follow callbacks get the NEW state. */
class MainVideoPresenter : KtBasePresenter<VideoModel, MainVideoContract.Ui>() {
    /** The last page answered, kept for load-more. */
    private var page = 1

    override fun onAttach() {
        refreshRequest()
    }

    fun refreshRequest() = load(1)

    fun requestMoreVideoListData() = load(page + 1)

    /**
     * A p of 1 tells the ui to replace its list rather than append. For example, after page 3 has
     * answered, load-more asks for 4, and page becomes 4 only once that reply arrives.
     */
    private fun load(p: Int) = launch {
        val data = model.getVideoList(ReqVideoListEntity(p))
        page = p
        ui.onResultVideoDataList(p == 1, p, data)
    }

    fun videoNice(id: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) = launch {
        model.videoCollect(id ?: "", hasCollected)
        cb(!hasCollected)
    }

    fun orgFocus(userId: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) = launch {
        model.orgFocus(userId ?: "", hasCollected)
        cb(!hasCollected)
        EventBus.getDefault().post(RefreshFocusFromVideoEvent())
    }
}
