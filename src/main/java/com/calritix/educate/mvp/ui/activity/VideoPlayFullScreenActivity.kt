/*
 * Shows a vertically paged, full-screen list of videos decoded from a JSON intent extra and plays
 * only the page on screen. createP builds the presenter from that list. initView binds the adapter
 * to a ViewPager2 and takes the pager's inner layout manager so startVideo can find the player
 * view on a page. playIndex is the shared state: page changes and lifecycle callbacks read or set
 * it, and the presenter reads it through a lambda. Follow and like toggles flip local flags in
 * presenter callbacks and redraw the current page, and follow changes made on other screens arrive
 * through EventBus.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blue.frame.ToastUtil
import com.blue.frame.umeng.Platform
import com.blue.frame.umeng.UmengClient
import com.blue.frame.umeng.UmengShare
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityVideoPlayFullScreenBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.presenter.VideoPlayFullScreenPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.ui.dialog.ShareDialog
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoPlayFullScreenActivity :
    AppBaseActivity<VideoPlayFullScreenPresenter, ActivityVideoPlayFullScreenBinding>() {
    var videoAdapter: MainVideoAdapter? = null
    /**
     * Index of the page whose video should play; it stays 0 unless the intent supplies a position.
     */
    var playIndex = 0
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Bound to the main looper so the delayed start runs on the UI thread, and onStop can cancel
     * it by clearing this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every video whose user_id equals orgId gets the new follow flag, because one organization
     * can own several pages; a null current counts as not followed.
     */
    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        videoAdapter?.data?.forEach {
            if (it.user_id == event.orgId) {
                it.user?.has_collected = event.current ?: false
            }
        }
        // Only the current page is redrawn here; the other pages show the mutated flag when they
        // are bound again.
        val video = videoAdapter?.getItem(playIndex)
        videoAdapter?.notifyItemChanged(playIndex, video)
    }

    override fun createP(): VideoPlayFullScreenPresenter {
        // A missing extra falls back to an empty JSON array, so the presenter gets an empty list
        // rather than null.
        val stringExtra = intent.getStringExtra("params_content") ?: "[]"
        return VideoPlayFullScreenPresenter(Gson().fromJson<List<RespVideo>>(stringExtra).toMutableList())
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        playIndex =
            intent.getIntExtra("intent_video_play_position", playIndex)

        videoAdapter = MainVideoAdapter(presenter.requestVideoListData()).apply {
            setOnItemChildClickListener { _, view, position ->
                val videoData = videoAdapter?.getItem(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_add_focus -> {
                        // The callback's boolean is stored negated. For example, with
                        // has_collected true, a callback value of true leaves the flag false.
                        presenter.orgFocus(videoData.user_id, videoData.user?.has_collected ?: false) {
                            videoData.user?.has_collected = !it
                            videoAdapter?.notifyItemChanged(playIndex, videoData)
                        }
                    }
                    R.id.iv_user_logo -> {
                        // A missing user_id is passed on as an empty string.
                        Router.jumpToOrganizationDetailActivity(
                            activity,
                            videoData.user_id ?: "",
                            ""
                        )
                    }
                    R.id.iv_video_share -> {
                        // The share card uses the video URL as the link, the video name as the
                        // title, the launcher icon as the thumbnail and the app name as the
                        // description.
                        val web = UMWeb(videoData.url)
                        web.title = videoData.name
                        web.setThumb(UMImage(this@VideoPlayFullScreenActivity, R.mipmap.ic_launcher))
                        web.description = getString(R.string.app_name)
                        ShareDialog(this@VideoPlayFullScreenActivity)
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
                            }).showPopupWindow()
                    }
                    R.id.tv_video_like -> {
                        // The like count moves with the flag. With likes 10 and a callback value
                        // of false, has_collected becomes true and likes becomes 11; a value of
                        // true gives false and 9.
                        presenter.videoNice(
                            videoData.id,
                            videoData.has_collected
                        ) {
                            videoData.has_collected = !it
                            if (it) {
                                videoData.likes = videoData.likes - 1
                            } else {
                                videoData.likes = videoData.likes + 1
                            }
                            videoAdapter?.notifyItemChanged(playIndex, videoData)
                        }
                    }
                }
            }
        }
        binding.viewPager2.adapter = videoAdapter
        // ViewPager2 内部 RecyclerView 的布局管理器，用于查找当前页的播放器
        layoutManager = (binding.viewPager2.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // playIndex is set before startVideo, so the presenter's index lambda already
                // returns the new page.
                playIndex = position
                startVideo(playIndex)
            }
        })
        // Jumps to the starting page without a scroll animation.
        binding.viewPager2.setCurrentItem(playIndex, false)
        // The lambda returns playIndex when it is called, so the presenter always gets the current
        // page, not the value at setup.
        presenter.setGetIndex { playIndex }

    }

    /**
     * Every player is released first so two videos never play together. The view lookup waits 200
     * ms because the selected page may not be laid out yet. If no view is found, the null-safe
     * calls do nothing and no video plays.
     */
    fun startVideo(position: Int) {
        GSYVideoManager.releaseAllVideos()
        handler.postDelayed({
            val itemView = layoutManager.findViewByPosition(position)
            val video = itemView?.findViewById<CustomGsyVideo>(R.id.gsy_video)
            video?.setLooping(true)
            video?.startPlayLogic()
            video?.requestFocus()
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // The guard skips the start when initView has not yet assigned layoutManager, which would
        // otherwise throw.
        if (::layoutManager.isInitialized)
            startVideo(playIndex)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback; onStop then releases the players fully.
        GSYVideoManager.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Players and a pending start are released when the screen is hidden; onResume starts
        // playIndex again.
        handler.removeCallbacksAndMessages(null)
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Pages move only on key release, so one press moves one page. For example, DPAD_DOWN on page
     * 2 moves to page 3.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 上下按键处理
        if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.viewPager2.currentItem > 0) {
                        binding.viewPager2.currentItem = (binding.viewPager2.currentItem - 1)
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.viewPager2.currentItem < videoAdapter!!.itemCount) {
                        //播放下一个视频
                        binding.viewPager2.currentItem = (binding.viewPager2.currentItem + 1)
                    }
                }
            }
        }
        // Centre, volume and mute keys go to default handling; every other key is reported as
        // consumed, so the system never sees it.
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_MUTE || event.keyCode == KeyEvent.KEYCODE_MUTE) {
            super.dispatchKeyEvent(event)
        } else true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the Umeng client, so share flows opened from the dialog get
        // their outcome.
        UmengClient.onActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * The screen draws no base toolbar, so only the back icon in the layout remains.
     */
    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

    /**
     * Light status bar icons, so they stay readable over the video.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * Transparent bars without fitsSystemWindows let the video draw under the status and
     * navigation bars.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.app_color_transparent)
            .statusBarColor(R.color.app_color_transparent)
    }
}
