/*
 * Base list screen. initAdapter installs the adapter and triggers page 1. load asks the presenter
 * for a page inside its coroutine scope, stores the page number, and replaces or appends the
 * adapter data. It then sets the load-more state according to how full the page was.
 */
package com.calritix.educate.mvp.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blue.frame.coroutine.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/** A screen showing one list that its presenter loads page by page. */
abstract class AppBaseRecyclerActivity<P : AppBaseRecyclerPresenter<*, T>, VB : ViewBinding, T> : AppBaseActivity<P, VB>() {
    private var recyclerAdapter: BaseQuickAdapter<T, *>? = null
    private var page = 1
    private val pageSize = 10

    fun getRecyclerAdapter(): BaseQuickAdapter<T, *>? = recyclerAdapter

    /** Sets [adapter] on [recyclerView], loads page 1, and the next pages on scroll when [enableLoadMore]. */
    fun initAdapter(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, *>, enableLoadMore: Boolean) {
        recyclerAdapter = adapter
        recyclerView.adapter = adapter
        // Asks for page + 1 of the last page that loaded successfully.
        if (enableLoadMore && adapter is LoadMoreModule) adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        refresh()
    }

    fun refresh() = load(1)

    private fun load(p: Int) {
        presenter.launch {
            val list = presenter.requestPage(p, pageSize)
            // page moves only after requestPage returns, so a failed request leaves it unchanged
            // and the next load-more asks for the same page again.
            page = p
            val adapter = recyclerAdapter ?: return@launch
            // Page 1 replaces everything, which makes refresh() a reset; any other page is
            // appended.
            if (p == 1) adapter.setList(list) else adapter.addData(list)
            if (adapter is LoadMoreModule) adapter.loadMoreModule.run {
                // A short page, say 7 of 10, ends load-more; a full page of 10 re-arms it, so a
                // total that is an exact multiple of 10 costs one extra request that returns an
                // empty page.
                if (list.size < pageSize) loadMoreEnd() else loadMoreComplete()
            }
        }
    }
}
