/*
 * Holds the navigation helpers. Each function builds an explicit Intent for one screen, adds any
 * arguments as extras and starts it from the caller's context. Extra keys are plain strings that
 * the target screens also read, so a key must change on both sides together. Some routes check the
 * stored login state first. All web routes go through H5Activity, with the page address carried
 * under params_id.
 */
package com.calritix.educate.mvp.route

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.CouponActivity
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.LoginActivity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.MeActivity
import com.calritix.educate.mvp.ui.activity.MineCollectActivity
import com.calritix.educate.mvp.ui.activity.MineFocusActivity
import com.calritix.educate.mvp.ui.activity.MineVideoActivity
import com.calritix.educate.mvp.ui.activity.MsgActivity
import com.calritix.educate.mvp.ui.activity.MsgDetailActivity
import com.calritix.educate.mvp.ui.activity.MyJoinActivity
import com.calritix.educate.mvp.ui.activity.OrganizationCreateActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.activity.OrganizationListActivity
import com.calritix.educate.mvp.ui.activity.SearchActivity
import com.calritix.educate.mvp.ui.activity.SelectCategoryActivity
import com.calritix.educate.mvp.ui.activity.SettingsActivity
import com.calritix.educate.mvp.ui.activity.VideoPlayFullScreenActivity

/**
 * Keeps no state. None of its intents add FLAG_ACTIVITY_NEW_TASK, so callers are expected to pass
 * an Activity context.
 */
object Router {
    /**
     * 跳转登录
     */
    fun jumpToLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * 跳转main
     */
    fun jumpToMain(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * 跳转设置
     */
    fun jumpToSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * 跳转我的
     */
    fun jumpToMe(context: Context) {
        context.startActivity(Intent(context, MeActivity::class.java))
    }


    /**
     * 跳转消息
     */
    fun jumpToMsg(context: Context) {
        context.startActivity(Intent(context, MsgActivity::class.java))
    }

    /**
     * 跳转到创建机构界面
     */
    fun jumpToCreateOrganization(context: Context) {
        // Login gate: a logged-out user goes to the login screen instead, and this function does
        // not open the create screen afterwards.
        if (SpUserModel.isLogin()) {
            context.startActivity(Intent(context, OrganizationCreateActivity::class.java))
        } else {
            jumpToLogin(context)
        }
    }


    /**
     * 跳转视频详情界面
     */
    fun jumpToVideoPlayFullScreenActivity(context: Context, position: Int) {
        val intent = Intent(context, VideoPlayFullScreenActivity::class.java)
        // Only the start position is sent. Unlike the overload below there is no params_content
        // extra, so the player must cope with its absence.
        intent.putExtra("intent_video_play_position", position)
        context.startActivity(intent)
    }

    /**
     * 跳转视频详情界面
     */
    fun jumpToVideoPlayFullScreenActivity(
        context: Context,
        position: Int,
        list: List<RespVideo>
    ) {
        val intent = Intent(context, VideoPlayFullScreenActivity::class.java)
        intent.putExtra("intent_video_play_position", position)
        // The list travels as one JSON string, not as parcelled items, and the receiver must parse
        // it back into RespVideo entries. Position indexes into that list; for example, position 3
        // means its fourth video.
        intent.putExtra("params_content", Gson().toJson(list))
        context.startActivity(intent)
    }

    /**
     * 跳转优惠券界面
     */
    fun jumpToCoupon(context: Context) {
        context.startActivity(Intent(context, CouponActivity::class.java))
    }


    /***
     * 点击主页分类跳转activity
     */
    fun jumpToOrganizationListActivity(context: Context, categoryItem: RespCategoryEntity) {
        val intent = Intent(context, OrganizationListActivity::class.java)
        // This putExtra overload only compiles because RespCategoryEntity is Parcelable or
        // Serializable.
        intent.putExtra("intent_category_item", categoryItem)
        context.startActivity(intent)
    }

    /***
     * 跳转到选择分类界面
     */
    fun jumpToSelectCategoryActivity(context: Context) {
        context.startActivity(Intent(context, SelectCategoryActivity::class.java))
    }

    /**
     * 我的收藏
     */
    fun jumpToMineCollect(context: Context) {
        context.startActivity(Intent(context, MineCollectActivity::class.java))
    }

    /**
     * 我的视频
     */
    fun jumpToMineVideo(context: Context) {
        context.startActivity(Intent(context, MineVideoActivity::class.java))
    }

    /**
     * 机构详情
     */
    fun jumpToOrganizationDetailActivity(context: Context, id: String, title: String) {
        val intent = Intent(context, OrganizationDetailActivity::class.java)
        // The organization id and title use the generic params_id and params_title keys, which are
        // the same keys the web screen reads for its URL and title.
        intent.putExtra("params_id", id)
        intent.putExtra("params_title", title)
        context.startActivity(intent)
    }

    /**
     * 搜索
     */
    fun jumpToSearchActivity(context: Context) {
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    /**
     * 跳转消息详情
     */
    fun jumpMsgDetail(context: Context, bean: RespMsgEntity) {
        val intent = Intent(context, MsgDetailActivity::class.java)
        // The whole message entity is passed, so RespMsgEntity must stay Parcelable or
        // Serializable for this call to compile.
        intent.putExtra("params_parcelable", bean)
        context.startActivity(intent)
    }

    /**
     * 用户服务协议
     */
    const val URI_TERMS: String = "https://www.app-portal.example/protocol.html"
    /**
     * Opens the fixed terms page in H5Activity, with the address under params_id like the other
     * web routes.
     */
    fun jumpH5User(context: Context) {
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtra("params_id", URI_TERMS)
        // Because this title is not empty, H5ActivityWebViewClient keeps it instead of using the
        // loaded page's title.
        intent.putExtra("params_title", "用户服务协议")
        context.startActivity(intent)
    }

    /**
     * 隐私政策
     */
    const val URI_PRIVACY: String = "https://www.app-portal.example/privacy.html"
    fun jumpH5Privacy(context: Context) {
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtra("params_id", URI_PRIVACY)
        intent.putExtra("params_title", "隐私政策")
        context.startActivity(intent)
    }

    /**
     * H5任意页面
     */
    fun jumpH5Activity(context: Context, url: String, title: String = "") {
        // With the default empty title, the web client replaces the title with the page's own
        // title once loading finishes.
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtra("params_id", url)
        intent.putExtra("params_title", title)
        context.startActivity(intent)
    }

    /**
     * 我的关注
     */
    fun jumpToMineFocusActivity(context: Context) {
        context.startActivity(Intent(context, MineFocusActivity::class.java))
    }

    /**
     * 机构管理
     */
    fun jumpToOrgManager(context: Context) {
        // The stored token is appended directly after the configured manager URL with no
        // separator, so the configured URL must already end where the token belongs. The empty
        // title lets the page's own title show.
        jumpH5Activity(context, SpAppConfigModel.getOrgManagerUrl() + SpUserModel.getToken(), "")
    }

    /**
     * 我的报名
     */
    fun jumpToMyJoin(context: Context) {
        context.startActivity(Intent(context, MyJoinActivity::class.java))
    }
}
