/*
 * Backs the full-screen player. It hands back the list it was built with and sends like and follow
 * requests through VideoModel in launch coroutines. Callbacks run only after the model call
 * returns. A follow also posts RefreshFocusFromVideoEvent for its subscribers.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.VideoModel
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import org.greenrobot.eventbus.EventBus

/** Full-screen player over a given list; like/follow callbacks get the OLD state, as that screen reads it. */
class VideoPlayFullScreenPresenter(private val list: MutableList<RespVideo>) :
    KtBasePresenter<VideoModel, KtBaseContract.IBaseUi>() {
    /** Reads the page being played. */
    private var getIndex: () -> Int = { 0 }

    fun setGetIndex(getter: () -> Int) {
        getIndex = getter
    }

    /**
     * Returns the very list object the presenter was constructed with, not a copy.
     */
    fun requestVideoListData(): MutableList<RespVideo>? = list

    fun videoNice(id: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) = launch {
        model.videoCollect(id ?: "", hasCollected)
        cb(hasCollected)
    }

    fun orgFocus(userId: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) = launch {
        model.orgFocus(userId ?: "", hasCollected)
        cb(hasCollected)
        EventBus.getDefault().post(RefreshFocusFromVideoEvent())
    }
}
