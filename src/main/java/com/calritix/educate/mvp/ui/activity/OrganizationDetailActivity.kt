/*
 * Shows one organization's detail screen: header info, a photo banner, an event list and a two-tab
 * pager whose fragments receive the course and video lists. initView registers with EventBus,
 * builds the pager and its tab styling, then calls initData, which asks the presenter for the
 * detail and fills each section from the response. The two fragment instances live for the whole
 * activity and are fed again on every reload, so a refresh event reruns initData and overwrites
 * the views and click listeners in place. The presenter is built in createP from the id passed in
 * the intent.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blue.frame.utils.DeviceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.transformers.DefaultPageTransformer
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityOrganizationDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.MapGuideManager
import com.calritix.educate.mvp.model.entity.SimpleBannerEntity
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.OrgDetailPresenter
import com.calritix.educate.mvp.ui.adapter.StoreAdapter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean
import com.calritix.educate.mvp.ui.fragment.CourseFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationDynamicFragment
import com.blue.frame.widget.dialog.CommonBottom2Dialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrganizationDetailActivity :
    AppBaseActivity<OrgDetailPresenter, ActivityOrganizationDetailBinding>() {

    /**
     * Held as fields so initData can hand them data after the pager owns them; these same
     * instances are the ones given to the adapter.
     */
    private val courseFragment = CourseFragment()
    private val organizationDynamicFragment = OrganizationDynamicFragment()

    /**
     * Both subscribers reload the whole screen, so banner, events, course and video lists and all
     * click listeners are rebuilt from the new response.
     */
    @Subscribe
    fun onEvent(obj: RefreshFocusFromVideoEvent) {
        initData()

    }

    @Subscribe
    fun onEvent(obj: RefreshUserEvent) {
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; without it the bus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // A missing title extra gives an empty title rather than failing.
        setTitleAndBold(intent.getStringExtra("params_title") ?: "", true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val titles = arrayOf("课程介绍", "机构动态")
        val list = arrayListOf<Fragment>()
        list.add(courseFragment)
        list.add(organizationDynamicFragment)

        // With this behavior only the visible fragment is resumed; the other page is held no
        // further than started.
        val adapter = ViewPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list)
        binding.homeViewPager.adapter = adapter
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // titles must have one entry per fragment in the pager, or getTitleView is asked
                // for a tab that does not exist.
                for (i in 0 until titles.size) {
                    // The selected tab is bold at 19sp and the rest regular at 14sp; selecting
                    // position 1, for example, enlarges the second title and shrinks the first.
                    val titleView: TextView = binding.tabHomeLayout.getTitleView(i)
                    if (i == position) {
                        titleView.paint.isFakeBoldText = true
                        titleView.textSize = 19f
                    } else {
                        titleView.paint.isFakeBoldText = false
                        titleView.textSize = 14f
                    }
                }
            }
        })

        // Binds the tab layout to the pager with the titles; the getTitleView calls here and in
        // onPageSelected depend on this having run.
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles)
        // onPageSelected does not run for the page shown first, so the starting tab is styled here.
        for (i in 0 until titles.size) {
            val titleView: TextView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.currentTab) {
                titleView.paint.isFakeBoldText = true
                titleView.textSize = 19f
            } else {
                titleView.paint.isFakeBoldText = false
                titleView.textSize = 14f
            }
        }

        initData()
    }

    private fun initData() {
        // Every section below is filled from the bean passed to this callback; header fields are
        // only touched when org is present, while the lists fall back to empty ones.
        presenter.request { resp: RespOrgDetailBean ->

            val org = resp.org
            if (org != null) {
                binding.tvFocusAddress.text = org.address ?: ""
                binding.tvFocusIntro.text = org.intro ?: ""
                binding.tvFocusTitle.text = org.org_name ?: ""
                // Each category with a null name becomes an empty tag.
                binding.tagGroup.setTags(org.cates?.map { it.name.orEmpty() })
                Glide.with(this)
                    .load(org.avatar ?: "")
                    .apply(AppConstant.defaultHeaderOption)
                    .into(binding.ivFocusHeader)

                // The badge shows only for status 1; any other value, or null, hides it.
                if (org.org_status == 1) {
                    binding.ivFocusNice.visibility = View.VISIBLE
                } else {
                    binding.ivFocusNice.visibility = View.GONE
                }
                if (org.has_collected == true) {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                } else {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                }

                // The listener captures this response's org object and sends its current state;
                // the local flag and icon change only once the presenter runs the callback. With
                // has_collected null, collect(false) is sent and the flag becomes true, showing
                // icon_has_focus.
                binding.ivOrgFocus.setOnClickListener {
                    presenter.collect(org.has_collected ?: false) {
                        // Toggle the local focus state and refresh the icon
                        org.has_collected = !(org.has_collected ?: false)
                        if (org.has_collected == true) {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                        } else {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                        }
                    }
                }

            }
            initBanner(resp.photos ?: emptyList())
            initEvents(resp.events ?: emptyList())

            binding.tvOrgDetailCall.setOnClickListener {
                // The number is read when tapped; with no org an empty string is passed.
                DeviceUtil.callPhone(this, resp.org?.tel ?: "")
            }

            initCourse(resp.courses ?: emptyList())

            initVideo(resp.videos ?: emptyList())

            // Coordinates and address each fall back to an empty string when org or the field is
            // missing.
            binding.tvOrgMap.setOnClickListener {
                MapGuideManager.goToGaoDe(
                    this, resp.org?.lat ?: "", resp.org?.lng ?: "",
                    resp.org?.address ?: "",
                )
            }
        }
    }

    private fun initCourse(courses: List<OrgCourse>) {
        courseFragment.initCourse(courses)
    }


    private fun initVideo(videos: List<RespVideo>) {
        organizationDynamicFragment.initVideo(videos)
    }

    private fun initEvents(events: List<OrgEvent>) {
        // With no events, rows from an earlier response are cleared.
        if (events.isEmpty()) {
            // Clears rows left by an earlier response.
            binding.recyclerView.adapter = null
            return
        }
        // Each event becomes a content row with normal status.
        val datas = events.map {
            OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_CONTENT, it).apply {
                status = CouponMultipleItemBean.STATUS_NORMAL
            }
        }
        datas.let {
            val value = OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_TITLE, null).apply {
                titleContent = "商家活动"
            }
            val newList = datas.toMutableList()
            // The title row sits at index 0, so three events give four rows, and the click
            // position below indexes this combined list.
            newList.add(0, value)
            val adapter = StoreAdapter(newList)
            binding.recyclerView.adapter = adapter
            // Only taps on tvCouponUse reach the child click listener.
            adapter.addChildClickViewIds(R.id.tvCouponUse)
            adapter.setOnItemChildClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // A missing event id is sent as "0". In the callback the event is marked
                // collected, all rows are redrawn, a dialog shows the share title and tips, and
                // the share content is copied to the clipboard.
                presenter.eventCollect(item.event?.id ?: "0", false) {
                    item.event?.has_collected = true
                    adapter.notifyDataSetChanged()
                    val dialog = CommonBottom2Dialog(this, it.share_title ?: "", it.share_tips ?: "")
                    dialog.show()
                    copyStr(it.share_content ?: "")
                }
            }

        }

    }

    private fun initBanner(photos: List<String>) {

        // Each photo URL becomes one banner entry; an empty list gives a banner with no pages.
        binding.homeBanner.setBannerData(photos.map { SimpleBannerEntity(it) })
        //banner图片加载
        binding.homeBanner.loadImage { banner, model, view, position ->
            val bean: SimpleBannerEntity = model as SimpleBannerEntity
            (view as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(this)
                .load(bean.xBannerUrl).into(view)
            // The 1000 ms page change duration is set again each time an image loads.
            banner.setPageChangeDuration(1000)
        }
        //banner默认滑动效果
        binding.homeBanner.setCustomPageTransformer(DefaultPageTransformer())
        //设置banner点击事件
        binding.homeBanner.setOnItemClickListener { banner, model, view, position ->
        }

    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Keeps the base status bar setup and only changes its color to white.
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun createP(): OrgDetailPresenter {
        // A missing id extra makes the presenter request with an empty string.
        return OrgDetailPresenter(intent.getStringExtra("params_id") ?: "")
    }

    fun copyStr(str: String) {
        val mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current primary clip with this plain text under a fixed label.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", str))
    }
}
