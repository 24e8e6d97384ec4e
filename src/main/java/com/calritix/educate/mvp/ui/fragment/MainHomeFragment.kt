/*
 * Drives the home screen. When the view is set up it asks for location permission, and a
 * successful fix stores the located city, shows it in the address label and asks the presenter for
 * home data, whose result fills the banner and the category grid. A ViewPager of four
 * OrganizationRecommendFragment pages is bound to the tab layout, and the selected tab title is
 * drawn bold and larger. The address label opens a city picker that needs both a located city and
 * cached hot and base city lists. A missing city triggers location, and missing lists trigger a
 * presenter fetch that later calls onUiShowCityPicker. The collapsing toolbar's scrim state sets
 * the status bar font and the toolbar and search backgrounds.
 */
package com.calritix.educate.mvp.ui.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blue.frame.extend.setCorner
import com.blue.frame.map.amp.LocationManager
import com.blue.frame.map.amp.bean.LocationFailedBean
import com.blue.frame.map.amp.bean.LocationSuccessBean
import com.blue.frame.map.amp.callback.LocationCallback
import com.blue.frame.utils.ResourceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainHomeBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.entity.HomeBannerEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.MainHomePresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainCategoryAdapter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment.Companion.FRAGMENT_TAG_DISTANCE
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment.Companion.FRAGMENT_TAG_HOT_SEARCH
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment.Companion.FRAGMENT_TAG_LIKE
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment.Companion.FRAGMENT_TAG_RECOMMEND
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

class MainHomeFragment :
    AppBaseFragment<MainHomePresenter, FragmentMainHomeBinding>(),
    MainHomeContract.Ui, XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * Title i is paired with page i by setViewPager, so this order must match the order
     * fragmentList is filled in: recommend, hot search, distance, like. Both styling loops also
     * run over these indices.
     */
    private val titles = arrayOf("推荐", "热搜", "距离", "获赞")

    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Null until initView runs, and onResultHomeData uses a safe call, so a result that arrives
     * before then is dropped.
     */
    private var categoryAdapter: MainCategoryAdapter? = null

    override fun initView(view: View) {
        // Home data is requested only from the location success callback and from onResume, so
        // nothing is loaded from here until a fix arrives.
        startLocation()
        binding.tvHomeSearchHint.setOnClickListener {
            Router.jumpToSearchActivity(requireContext())
        }
        binding.ivHomeSettleIn.setOnClickListener {
            Router.jumpToCreateOrganization(requireContext())
        }
        // The lists are read from the cache here so the picker can open without a network fetch
        // when they are already stored.
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()
        binding.tvHomeAddress.setOnClickListener {
            openCityPicker()
        }
        ImmersionBar.setTitleBar(activity, binding.tbHomeToolbar)
        binding.collapsingToolBarLayout.setOnScrimsListener(this)
        binding.rvCategory.layoutManager = GridLayoutManager(context, 4)
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_6dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_16dp)
            .setColorResource(R.color.white)
            .setShowLastLine(true)
            .build()
        binding.rvCategory.addItemDecoration(decoration)
        // Starts with no items; onResultHomeData replaces them with the category list from the
        // home data.
        categoryAdapter = MainCategoryAdapter(null)
        categoryAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RespCategoryEntity
            // An id of -1 marks the entry that opens category selection instead of an organization
            // list.
            if (item.id != -1) {
                Router.jumpToOrganizationListActivity(requireContext(), item)
            } else {
                Router.jumpToSelectCategoryActivity(requireContext())
            }
        }
        binding.rvCategory.adapter = categoryAdapter
        fragmentList.add(OrganizationRecommendFragment.newInstance(FRAGMENT_TAG_RECOMMEND))
        fragmentList.add(OrganizationRecommendFragment.newInstance(FRAGMENT_TAG_HOT_SEARCH))
        fragmentList.add(OrganizationRecommendFragment.newInstance(FRAGMENT_TAG_DISTANCE))
        fragmentList.add(OrganizationRecommendFragment.newInstance(FRAGMENT_TAG_LIKE))
        // With this behavior only the visible page reaches RESUMED; the other pages stay STARTED.
        val pagerAdapter = ViewPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList)
        binding.homeViewPager.adapter = pagerAdapter
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Every tab is restyled on each selection: the selected title becomes bold at 19,
                // and all others plain at 14 (TextView.setTextSize takes sp).
                for (i in titles.indices) {
                    val textView = binding.tabHomeLayout.getTitleView(i)
                    if (i == position) {
                        textView.paint.isFakeBoldText = true
                        textView.textSize = 19f
                    } else {
                        textView.paint.isFakeBoldText = false
                        textView.textSize = 14f
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles)
        // onPageSelected does not fire for the page shown at first, so the same styling is applied
        // once here from currentTab.
        for (i in titles.indices) {
            val textView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.currentTab) {
                textView.paint.isFakeBoldText = true
                textView.textSize = 19f
            } else {
                textView.paint.isFakeBoldText = false
                textView.textSize = 14f
            }
        }
    }

    private fun startLocation() {
        XXPermissions.with(requireContext())
            .permission(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    // If only some location permissions were granted, no location lookup runs and
                    // this path loads no home data.
                    if (!all) return
                    LocationManager.getLocation(requireContext(), object : LocationCallback {
                        override fun success(response: LocationSuccessBean?) {
                            Log.e("MainHome", "success: ${response?.city}")
                            // Only a non-null response is saved. A null one still sets the label
                            // to null and creates a LocatedCity with null fields, and since
                            // localCity is then non-null, openCityPicker stops asking for
                            // location.
                            if (response != null) {
                                SpAppConfigModel.setLocationCity(response)
                            }
                            binding.tvHomeAddress.text = response?.city
                            localCity = LocatedCity(response?.city, response?.province, response?.cityCode)
                            //获取首页数据
                            presenter.getHomeData()
                        }

                        override fun failed(response: LocationFailedBean?) {
                            Log.e("MainHome", "failed: ${response?.errorInfo}")
                        }


                        override fun complete() {
                            Log.e("MainHome", "complete!")
                        }

                    })
                }

                // Any denial shows a dialog that cannot be cancelled. Its positive button opens
                // the system permission page for the denied permissions, and its negative button
                // only closes it.
                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog)
                    builder.setMessage("定位权限被拒绝")
                    builder.setPositiveButton("设置") { _, _ -> XXPermissions.startPermissionActivity(requireContext(), permissions) }
                    builder.setNegativeButton("取消") { _, _ -> }
                    builder.setCancelable(false)
                    builder.show()
                }
            })
    }

    /**
     * Set only by location success. While it is null, opening the picker starts location instead.
     */
    private var localCity: LocatedCity? = null
    private var baseCityList: List<City>? = ArrayList()
    private var hotCityList: List<HotCity>? = ArrayList()
    private fun openCityPicker() {
        // Location success does not reopen the picker, so after this return the user must tap the
        // address again.
        if (localCity == null) {
            startLocation()
            return
        }
        // The cache is read again on each open, because the presenter's city fetch fills it before
        // calling onUiShowCityPicker.
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()
        // city data not cached yet: fetch it, the presenter reopens the picker afterwards
        if (hotCityList.isNullOrEmpty() || baseCityList.isNullOrEmpty()) {
            presenter.getCityList()
            return
        }
        // The `!!` holds because the empty check above returns on null. The returned list must be
        // mutable, since it is sorted in place.
        val list = presenter.filterCityDataListByLevel(baseCityList!!)
        // Sorts by pinyin in ascending order; lists of zero or one item are left as they are.
        if (list.size > 1) {
            list.sortBy { it.pinyin }
        }
        // fitsSystemWindows is switched on while the picker is shown and switched off again in
        // onPick and onCancel. onLocate does not switch it back.
        statusBarConfig.fitsSystemWindows(true).init()
        CityPicker.from(activity) //activity或者fragment
            .enableAnimation(true) //启用动画效果
            .setLocatedCity(localCity)  //APP自身已定位的城市
            .setHotCities(hotCityList) //指定热门城市
            .setBaseCities(list) //指定库
            .setOnPickListener(object : OnPickListener {
                // A null pick is not saved, but the label is still set to null.
                override fun onPick(position: Int, data: City?) {
                    data?.let {
                        SpAppConfigModel.saveSelectedCity(it)
                    }
                    binding.tvHomeAddress.text = data?.name
                    statusBarConfig.fitsSystemWindows(false).init()
                }

                override fun onCancel() {
                    statusBarConfig.fitsSystemWindows(false).init()
                }

                // Runs permission, location and home-data loading again, just as on first setup.
                override fun onLocate() {
                    startLocation()
                }
            }).show()
    }

    /**
     * Called by the presenter after a city list fetch. It re-enters openCityPicker, which reads
     * the lists from SpAppConfigModel again.
     */
    override fun onUiShowCityPicker() {
        openCityPicker()
    }

    override fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity) {
        binding.homeBanner.setBannerData(respHomeDataEntity.banner)
        // Each banner image is loaded with Glide tied to this fragment's lifecycle, and the
        // banner's page change duration is set to 1000 on every image load.
        binding.homeBanner.loadImage { banner, model, view, position ->
            (model as HomeBannerEntity).apply {
                val builder = Glide.with(this@MainHomeFragment).load(this.xBannerUrl)
                builder.into(view as ImageView)
                banner!!.setPageChangeDuration(1000)
            }
        }
        binding.homeBanner.setOnItemClickListener { banner, model, view, position ->
            (model as HomeBannerEntity).apply {
                // "h5" opens a web page with the banner url and title, and "org" opens the
                // organization detail with an empty third argument. Any other type does nothing on
                // click.
                when (this.type) {
                    "h5" -> {
                        Router.jumpH5Activity(requireContext(),this.url ,this.bannerTitle)
                    }
                    "org" -> {
                        Router.jumpToOrganizationDetailActivity(requireContext(),this.orgId,"")
                    }
                }
            }
        }
        categoryAdapter?.setList(respHomeDataEntity.categoryList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, on top of the request made after location, so the first display
        // can issue two home data requests.
        presenter.getHomeData()
        // The status bar font is reapplied from the current scrim state, since another screen may
        // have changed it while this one was away.
        statusBarConfig.statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown).init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again through show/hide, the city is located again and the
        // status bar font is reapplied.
        if (!hidden) {
            startLocation()
            statusBarConfig.statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown).init()
        }
    }

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Dark font while the scrim (white toolbar) is shown, light font while the toolbar is
     * transparent over the banner.
     */
    override fun isStatusBarDarkFont(): Boolean = binding.collapsingToolBarLayout.mScrimsShown

    /**
     * When shown, the toolbar is white and the search hint grey. When hidden, the toolbar is
     * transparent and the search hint white.
     */
    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
        statusBarConfig.statusBarDarkFont(shown).init()
        if (shown) {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.color_EAEAEA))
        } else {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.app_color_transparent))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
        }
        binding.tvHomeSearchHint.setCorner(15F)
    }
}
