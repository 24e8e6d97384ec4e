/*
 * Runs a keyword search for organizations near the selected city and shows the results in a paged
 * two-column grid. When the keyboard's search action fires, the trimmed keyword and the selected
 * city's coordinates go to the presenter. The presenter answers through
 * onResultOrganizationDataList, which either replaces or appends the adapter data. When the list
 * scrolls to its end, onLoadMore asks the presenter for the next page. The adapter is created in
 * initView, so results that arrive before initView has run are silently skipped by the null-safe
 * calls.
 */
package com.calritix.educate.mvp.ui.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blue.frame.ToastUtil
import com.blue.frame.extend.setCorner
import com.blue.frame.utils.KeyBoardUtils
import com.blue.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivitySearchBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.SearchPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * Desc   : 搜索页
 */
class SearchActivity : AppBaseActivity<SearchPresenter, ActivitySearchBinding>(), SearchContract.Ui, OnLoadMoreListener {
    private var organizationItemAdapter: OrganizationItemAdapter? = null

    override fun initView() {
        binding.etSearch.setCorner(15F)
        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val key = v?.text.toString().trim()
                    // A blank keyword returns false before the keyboard is hidden, so the keyboard
                    // stays open for the user to type again.
                    if (key.isEmpty()) {
                        ToastUtil.show("请输入关键词搜索！")
                        return false
                    } else {
                        val selectedCity = SpAppConfigModel.selectedCity
                        presenter.searchDataList(
                            ReqOrganizationEntity(selectedCity.lat, selectedCity.lng, "", key)
                        )
                    }
                }
                // This line is reached both after a search is sent and for any other editor
                // action, and returning true consumes the event.
                KeyBoardUtils.hideSoftKeyBoard(this@SearchActivity)
                return true
            }
        })

        // Uses two columns, which the item decorations below rely on.
        binding.rvSearchList.layoutManager = GridLayoutManager(this, 2)
        val buildItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.rvSearchList.addItemDecoration(buildItemDecoration)

        val spacesItemDecoration = SpacesItemDecoration(10)
        // Positions 0 and 1 are the first row in the two-column grid.
        spacesItemDecoration.setNeedShowList(mutableListOf(0, 1))
        binding.rvSearchList.addItemDecoration(spacesItemDecoration)

        organizationItemAdapter = OrganizationItemAdapter(null)
        organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        // Paging starts automatically at the list end, but not when the first page does not fill
        // the screen.
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this) //加载更多监听
        // A missing item falls back to an empty id and an empty title rather than skipping the
        // jump.
        organizationItemAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = organizationItemAdapter?.getItem(position)
            Router.jumpToOrganizationDetailActivity(
                this, id = item?.id ?: "", title = item?.name ?: ""
            )
        }
        binding.rvSearchList.adapter = organizationItemAdapter
    }

    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

    /**
     * isLoadMore decides the update: true appends the page to the current list, while false
     * replaces the list with a fresh search.
     */
    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean) {
        if (isLoadMore) {
            organizationItemAdapter?.addData(resultData.data)
        } else {
            organizationItemAdapter?.setList(resultData.data)
        }
        // The empty view is attached only when the list is still empty after the update.
        if (null == organizationItemAdapter?.data || organizationItemAdapter?.data?.isEmpty() == true) {
            organizationItemAdapter?.setEmptyView(R.layout.common_empty_view)
        }
        // A short page marks the end of the data. With a pageSize of 10, 7 items call loadMoreEnd
        // and stop paging, while 10 items call loadMoreComplete, which lets a further onLoadMore
        // run.
        if (resultData.pageSize > resultData.data.size) {
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 加载下一页列表数据
     */
    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }


}
