/*
 * Base presenter for paged list screens, tying a model type M to the item type T that
 * AppBaseRecyclerActivity displays.
 */
package com.calritix.educate.mvp.base

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBaseModel
import com.blue.frame.base.KtBasePresenter

/** Presenter of an [AppBaseRecyclerActivity]: loads one page (1-based) of the list. */
abstract class AppBaseRecyclerPresenter<M : KtBaseModel, T> : KtBasePresenter<M, KtBaseContract.IBaseUi>() {
    /**
     * Called with 1 on refresh and with the next page on scroll; returning fewer than pageSize
     * items ends the list.
     */
    abstract suspend fun requestPage(page: Int, pageSize: Int): List<T>
}
