/*
 * Shows a paged list of organizations near the selected city and lets the user toggle a collect
 * state on each one. request loads the first page through the presenter, and onLoadMore asks the
 * presenter for the next page. onResultOrganizationDataList then either replaces or appends the
 * rows and decides whether paging continues. The list reloads when the fragment becomes visible
 * again, after a collect toggle, and on two EventBus events. EventBus registration happens in
 * initView and is undone in onDestroy.
 */
package com.calritix.educate.mvp.ui.fragment

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blue.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.MainFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainFocusAdapter
import com.calritix.educate.databinding.FragmentMainFocusBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFocusFragment : AppBaseFragment<MainFocusPresenter, FragmentMainFocusBinding>(),
    MainFocusContract.Ui, OnLoadMoreListener {
    /**
     * Created with no data; rows arrive only through onResultOrganizationDataList.
     */
    val adapter: MainFocusAdapter = MainFocusAdapter(null)
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        ImmersionBar.setTitleBar(activity, binding.toolbar)
        binding.recyclerViewFocus.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewFocus.addItemDecoration(SpacesItemDecoration(7).apply { buildOthers(true) })
        binding.recyclerViewFocus.adapter = adapter
        // Passes the tapped organization's id and name as strings to the detail screen.
        adapter.setOnItemClickListener { adapter, _, position ->
            Router.jumpToOrganizationDetailActivity(
                requireContext(),
                this.adapter.getItem(position).id.toString()
                ,this.adapter.getItem(position).name.toString())
        }
        // Registers ivFocusNice so that taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ivFocusNice)
        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            isEnableLoadMore = true
            // Load more may trigger even when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener(this@MainFocusFragment)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            presenter?.apply {
                // A null id is sent as an empty string. Once the presenter invokes the callback,
                // the first page is reloaded so the row shows the new collect state.
                collect(item.hasCollected, adapter.data[position].id ?: "") {
                    request()
                }
            }
        }
        request()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("lee","onHiddenChanged $hidden")
        // Runs only when the fragment becomes visible: it restores the white status bar with dark
        // text and reloads the list.
        if (!hidden){
            statusBarConfig
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
            request()
        }
    }
    fun request() {
        presenter?.apply {
            // Read on every call, so a change of city is picked up by the next reload.
            val selectedCity = SpAppConfigModel.selectedCity
            getOrganizationDataList(
                ReqOrganizationEntity(
                    selectedCity.lat,
                    selectedCity.lng
                )
            )

        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun onResultOrganizationDataList(
        resultData: RespOrganizationEntity,
        isLoadMore: Boolean
    ) {
        if (isLoadMore) adapter.addData(
            resultData.data ?: emptyList()
        ) else adapter.setList(resultData.data)
        // Fewer rows than pageSize marks the last page. For a pageSize of 10, a page of 4 rows
        // ends paging, while a page of 10 rows marks this load complete and allows another. Null
        // data counts as 0 rows.
        if (resultData.pageSize > resultData.data?.size ?: 0) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
    }

    override fun onLoadMore() {
        presenter?.loadMoreOrganizationDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        request()
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        request()
    }
}
