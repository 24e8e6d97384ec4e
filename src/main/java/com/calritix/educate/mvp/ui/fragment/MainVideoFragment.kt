/*
 * Shows a vertically paged feed of videos, playing the page in view and pausing when the fragment
 * is paused or hidden. initView puts a MainVideoAdapter into a ViewPager2 and takes the layout
 * manager of the pager's inner RecyclerView. On each page change it records currentPosition, asks
 * the presenter for more items two pages before the end, and starts playback there. startVideo
 * releases all players, then starts the page's CustomGsyVideo after a delay on the main-thread
 * handler, which onPause and onHiddenChanged clear. Presenter results replace or extend the list,
 * and EventBus events, received between onCreate and onDestroy, update follow state or reload the
 * feed.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blue.frame.ToastUtil
import com.blue.frame.umeng.Platform
import com.blue.frame.umeng.UmengShare
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainVideoBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.entity.resp.RespVideoList
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.MainVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.ui.dialog.ShareDialog
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import android.util.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主页---视频MainVideoFragment
 */
class MainVideoFragment : AppBaseFragment<MainVideoPresenter, FragmentMainVideoBinding>(), MainVideoContract.Ui {
    /**
     * Created in initView and null before it, so callbacks reach it through safe calls.
     */
    private var videoAdapter: MainVideoAdapter? = null
    /**
     * Comes from the pager's RecyclerView in initView; onResume and onHiddenChanged check
     * isInitialized before calling startVideo, since they can run before initView.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Page last selected; it starts at 0, so the post at the end of initView plays the first item.
     */
    private var currentPosition = 0
    /**
     * Holds the delayed start posted by startVideo; removeCallbacksAndMessages(null) drops any
     * start still pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, so events still arrive while the fragment is
        // hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun isStatusBarEnabled(): Boolean = true

    override fun isStatusBarDarkFont(): Boolean = false

    override fun initView(view: View) {
        // Starts empty; items arrive through onResultVideoDataList.
        videoAdapter = MainVideoAdapter(null)
        videoAdapter?.setOnItemChildClickListener { _, view, position ->
            val data = videoAdapter?.getItem(position) ?: return@setOnItemChildClickListener
            when {
                view.id == R.id.tv_video_like -> {
                    // The presenter gets the current like state, and the callback's new state is
                    // written into the item before only that row is redrawn.
                    presenter.videoNice(data.id, data.has_collected) { isNice ->
                        data.has_collected = isNice
                        videoAdapter?.notifyItemChanged(position)
                    }
                }
                view.id == R.id.iv_user_logo -> {
                    // A missing user_id is passed as an empty string.
                    Router.jumpToOrganizationDetailActivity(activity!!, data.user_id?.toString() ?: "", "")
                }
                view.id == R.id.iv_add_focus -> {
                    // A null user counts as not followed.
                    presenter.orgFocus(data.user_id, data.user?.has_collected ?: false) { isFocus ->
                        data.user?.has_collected = isFocus
                        videoAdapter?.notifyItemChanged(position)
                    }
                }
                view.id == R.id.iv_video_share -> {
                    // The shared link is the video url, titled with the video name and using the
                    // app icon and app name.
                    val web = UMWeb(data.url)
                    web.title = data.name //标题
                    web.setThumb(UMImage(context, R.mipmap.ic_launcher) )//缩略图
                    web.description = getString(R.string.app_name) //描述
                    activity?.apply {
                        ShareDialog(this)
                                .setShareLink(web)
                                .setListener(object : UmengShare.OnShareListener {
                                    override fun onSucceed(platform: Platform?) {
                                        ToastUtil.show("分享成功")
                                    }

                                    override fun onCancel(platform: Platform?) {
                                        super.onCancel(platform)
                                        ToastUtil.show("取消分享")
                                    }

                                    override fun onStart(platform: Platform?) {
                                        super.onStart(platform)
                                        Log.i(TAG, "Share OnStart")
                                    }

                                    override fun onError(platform: Platform?, t: Throwable?) {
                                        super.onError(platform, t)
                                        Log.e(TAG, "Share onError: ${t?.message}")
                                    }
                                })
                                .showPopupWindow()
                    }
                }
            }
        }
        // Keeps one page on each side of the current one laid out.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = videoAdapter
        // The cast relies on the pager's first child being its RecyclerView, whose layout manager
        // can find page views by position.
        val recyclerView: RecyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // With 10 items, selecting index 8 requests the next page, so more data can arrive
                // before the last page; only that exact index triggers it.
                if (currentPosition == videoAdapter?.data?.size!! - 2) {
                    presenter.requestMoreVideoListData()
                }
                startVideo(position)
            }
        })
        // Posting waits for the pager's first layout, so the first page's view can be found.
        binding.viewPager2.post {
            startVideo(currentPosition)
        }
    }

    fun startVideo(position: Int) {
        // Releasing every player first means at most the newly started video keeps playing.
        GSYVideoManager.releaseAllVideos()
        // After 200 ms the page view is looked up; if it is not laid out yet, nothing starts.
        handler.postDelayed({
            val itemView = layoutManager.findViewByPosition(position)
            val video = itemView?.findViewById<CustomGsyVideo?>(R.id.gsy_video)
            video?.run {
                this.isLooping = true
                this.startPlayLogic()
                this.requestFocus()
            }
        }, 200)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Skipped before initView has run and while the fragment is hidden.
        if(::layoutManager.isInitialized && !isHidden){
            startVideo(currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending start so a video cannot begin after the fragment is paused.
        handler.removeCallbacksAndMessages(null)
        GSYVideoManager.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            handler.removeCallbacksAndMessages(null)
            GSYVideoManager.onPause()
        }else{
            // Re-applies light status-bar text each time the fragment is shown again.
            statusBarConfig.statusBarDarkFont(false).init()
            if(::layoutManager.isInitialized){
                startVideo(currentPosition)
            }
        }
    }

    override fun onResultVideoDataList(isRefreshCurrent: Boolean, pageIndex: Int, resultData: RespVideoList) {
        // setNewInstance replaces the whole list; a null video_list leaves the current list
        // unchanged.
        if(isRefreshCurrent){ // 刷新数据
            resultData.video_list?.let { videoAdapter?.setNewInstance(it.toMutableList()) }
        }else{ // 添加更多
            // A null video_list returns without adding anything.
            videoAdapter?.addData(resultData.video_list?:return)
        }
    }

    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        videoAdapter?.data?.let {
            for((index, item) in it.withIndex()){
                if(item.user_id == event.orgId){
                    // Every video with the same user_id is updated and redrawn, since one user can
                    // own several. A null state counts as not followed.
                    item.user?.has_collected = event.current ?: false
                    videoAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Reloads the feed through the presenter; the result comes back through onResultVideoDataList.
     */
    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        //刷新视频列表
        presenter.refreshRequest()
    }
}
