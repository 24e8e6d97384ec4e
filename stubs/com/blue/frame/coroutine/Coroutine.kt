// Stand-in for the outside framework com.blue.frame (not available): presenter coroutines and reply checking.
package com.blue.frame.coroutine

import com.blue.frame.ToastUtil
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.bean.BaseResponse
import com.blue.frame.retrofit.RespBreakBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** Runs [block] on the main thread in the presenter's scope; a failure is shown as a toast. */
fun KtBasePresenter<*, *>.launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ToastUtil.show(e.message ?: e.toString())
    }
}

/** 200 gives the data; 401 posts [RespBreakBean] and throws; any other code throws with the reply's msg. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseResponse<T>.check(): T {
    if (code == 200) return data as T
    if (code == 401) EventBus.getDefault().post(RespBreakBean())
    throw Exception(msg ?: "code $code")
}
