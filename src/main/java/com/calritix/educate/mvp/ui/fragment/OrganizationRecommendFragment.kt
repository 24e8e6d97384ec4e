/*
 * Shows a two-column grid of organisations for the selected city, sorted by the type given to
 * newInstance, with paged loading. initView turns the type into an order string and requests the
 * first page with the city's coordinates. It then builds the grid and an adapter with load-more.
 * Scrolling near the end calls onLoadMore, which asks the presenter for the next page. Each result
 * is appended in onResultOrganizationDataList, which also decides whether loading ends. Tapping an
 * item opens that organisation's detail page.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentVideoRecommendBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.OrganizationRecommendContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.OrganizationRecommendPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * 主页---推荐该城市的机构 OrganizationRecommendFragment
 */
class OrganizationRecommendFragment :  AppBaseFragment<OrganizationRecommendPresenter, FragmentVideoRecommendBinding>(),
    OrganizationRecommendContract.Ui, OnLoadMoreListener {
    private var organizationItemAdapter: OrganizationItemAdapter? = null

    companion object {
        /**
         * Argument key under which newInstance stores the type that initView reads back.
         */
        var VIDEO_RECOMMEND_TYPE = "video_recommend_type"

        /**
         * Type values mapped to order strings in initView; any other value uses the default empty
         * order.
         */
        var FRAGMENT_TAG_RECOMMEND = 1
        var FRAGMENT_TAG_HOT_SEARCH = 2
        var FRAGMENT_TAG_DISTANCE = 3
        var FRAGMENT_TAG_LIKE = 4

        /**
         * Passes the type only through the arguments bundle, so it is still there when the
         * fragment is recreated.
         */
        fun newInstance(type: Int): OrganizationRecommendFragment {
            val fragment = OrganizationRecommendFragment()
            val args = Bundle()
            args.putInt(VIDEO_RECOMMEND_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(view: View) {
        val selectedCity = SpAppConfigModel.selectedCity
        // Without arguments the type is null and takes the else branch, giving the empty order.
        val type = arguments?.getInt(VIDEO_RECOMMEND_TYPE)
        val orderType = when (type) {
            FRAGMENT_TAG_RECOMMEND -> ""
            FRAGMENT_TAG_HOT_SEARCH -> "views"
            FRAGMENT_TAG_DISTANCE -> "distance"
            FRAGMENT_TAG_LIKE -> "likes"
            else -> ""
        }

        // The first page is requested at once, using the latitude and longitude of the city stored
        // in SpAppConfigModel.
        presenter.getOrganizationDataList(ReqOrganizationEntity(selectedCity.lat, selectedCity.lng, "", "", orderType))
        binding.rvVideoRecommend.layoutManager = GridLayoutManager(context, 2)
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.rvVideoRecommend.addItemDecoration(decoration)
        organizationItemAdapter = OrganizationItemAdapter(null)
        // Loads run by themselves near the list end, but not while the first page does not fill
        // the screen.
        organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        organizationItemAdapter?.setOnItemClickListener { _, _, position ->
            val organizationEntity = organizationItemAdapter?.getItem(position)
            // A missing id or name is passed as an empty string.
            Router.jumpToOrganizationDetailActivity(requireContext(), organizationEntity?.id ?: "", organizationEntity?.name ?: "")
        }
        binding.rvVideoRecommend.adapter = organizationItemAdapter
    }

    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity) {
        organizationItemAdapter?.addData(resultData.data)
        // A short page marks the end: with pageSize 10, receiving 7 items calls loadMoreEnd and
        // stops loading, while exactly 10 calls loadMoreComplete so another load can follow.
        if(resultData.pageSize > resultData.data.size){ //说明没有更多了
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        }else{
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Called by the adapter's load-more module; the next page is appended in
     * onResultOrganizationDataList.
     */
    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }
}
