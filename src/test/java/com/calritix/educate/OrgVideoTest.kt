/*
 * These Robolectric tests cover the organization detail screen, the video tab, the full-screen
 * player, the share dialog, the focus tab, and the collected-video and own-video lists, all
 * against the local backend. Each test logs in with a different mobile number. The server keys
 * users by mobile, so follows and likes made in one test belong to a user that no other test uses.
 * Most checks run twice: once on what the UI shows, and once by re-reading server state through
 * the app's own model classes (OrgDetailModel, VideoModel) to confirm that the change was stored.
 */
package com.calritix.educate

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.Intent.*
import android.view.KeyEvent
import android.view.KeyEvent.*
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.*
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.ui.fragment.*
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.Gson
import com.zaaach.citypicker.model.City
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrgVideoTest {
    @Before fun setUp() = freshPhone()

    /**
     * Reads has_collected from the org detail the server returns; on the server this request also
     * adds one to the org's views count.
     */
    private fun followed(id: String?) = runBlocking { OrgDetailModel().orgDetail(id!!) }.org!!.has_collected!!
    private fun list() = runBlocking { VideoModel().getVideoList(ReqVideoListEntity()) }.video_list!!
    /**
     * Pops the next intent the activity started, asserts that it targets T, then builds and sets
     * up T with that same intent so its extras reach the new screen.
     */
    private inline fun <reified T : Activity> next(from: Activity): T =
        shadowOf(from).nextStartedActivity.let { assertEquals(T::class.java.name, it.component!!.className); buildActivity(T::class.java, it).setup().get() }
    private fun shown() = windows().flatMap { it.texts() }
    /**
     * Clicks the parent of the first shown TextView with exactly this text, not the TextView
     * itself; the first match follows the depth-first order of View.all over every window.
     */
    private fun row(t: String) = (windows().flatMap { it.all() }.first { it is TextView && it.isShown && it.text == t }.parent as View).performClick()
    private fun RecyclerView.at(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * ViewPager2 holds its pages in an inner RecyclerView at child 0; the !! in RecyclerView.at
     * throws if page i has no bound view holder yet.
     */
    private fun ViewPager2.at(i: Int) = (getChildAt(0) as RecyclerView).at(i)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun full(pos: Int): VideoPlayFullScreenActivity {
        val a = buildActivity(Activity::class.java).setup().get()
        // A bare Activity is enough to launch from; the player gets the start index and the list
        // freshly fetched from the server.
        Router.jumpToVideoPlayFullScreenActivity(a, pos, list())
        return next<VideoPlayFullScreenActivity>(a).also { idle() }
    }
    private inline fun <reified F> main(tab: String) =
        buildActivity(MainActivity::class.java).setup().get().let { idle(); tap(tab); idle(); it to it.supportFragmentManager.fragments.filterIsInstance<F>()[0] }
    private fun listToFull(a: AppBaseRecyclerActivity<*, *, RespVideo>, ids: List<String>) {
        val d = a.getRecyclerAdapter()!!.data
        // The adapter list is live, so this waits until the loaded ids match ids in order before
        // the rows are touched.
        waitFor { d.map { it.id } == ids }; idle()
        row(d[1].name!!)
        val fs = next<VideoPlayFullScreenActivity>(a)
        // The player must get the whole list, not only the tapped video, and open on the tapped
        // position 1.
        assertEquals(ids, fs.videoAdapter!!.data.map { it.id }); assertEquals(1, fs.binding.viewPager2.currentItem)
    }

    private val seen = ArrayList<String>()
    /**
     * Records each follow event as orgId plus the flag, so following org 1 and then unfollowing it
     * gives "1true", "1false".
     */
    @Subscribe fun on(e: RefreshFocusFromDetailEvent) { seen += "${e.orgId}${e.current}" }

    @Test fun orgDetail() {
        // The subscription is in place before the follow clicks, and it is removed before the
        // coupon taps so later events are not recorded.
        loginAs("13500000006"); EventBus.getDefault().register(this)
        val a = buildActivity(OrganizationDetailActivity::class.java, Intent().putExtra("params_id", "1")).setup().get()
        waitFor { "阳光美术工作室" in shown() }
        assertTrue(shown().containsAll(listOf("北京市朝阳区建国路88号", "专注少儿创意美术与素描基础", "已认证", "美术", "创意美术", "十分钟画一只猫", "水彩晕染技法")))
        assertEquals(2, a.binding.homeBanner.viewPager.adapter!!.count)
        // The two clicks toggle: the first must post a true event and leave the server reporting
        // followed, the second a false event and not followed.
        a.binding.ivOrgFocus.performClick(); waitFor { seen == listOf("1true") }; assertTrue(followed("1"))
        a.binding.ivOrgFocus.performClick(); waitFor { seen == listOf("1true", "1false") }; assertFalse(followed("1"))
        EventBus.getDefault().unregister(this)
        tap("领取"); waitFor { shown().containsAll(listOf("阳光美术工作室：免费试听一节", "已领取")) }
        // Claiming the coupon copies the server's share content to the clipboard, and that content
        // ends with the org's phone number.
        assertTrue(app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.contains("电话：010-65001001"))
        // Joining action and data into one string checks both fields in a single assertion.
        tap("电话"); assertEquals("$ACTION_DIAL tel:010-65001001", shadowOf(a).nextStartedActivity.run { "$action $dataString" })
        tap("导航"); assertTrue(shadowOf(a).nextStartedActivity.dataString!!.startsWith("geo:39.9087,116.4605"))
    }

    @Test fun videoTab() {
        loginAs("13500000007")
        val (m, f) = main<MainVideoFragment>("视频")
        val vp = f.binding.viewPager2
        waitFor { vp.adapter!!.itemCount > 0 }; idle()
        val d = (vp.adapter as MainVideoAdapter).data; val v = d[0]; val n = v.likes
        // v is the adapter's own item object, so waiting on v.has_collected observes the in-place
        // update the like click makes; list() then re-fetches to check the server's count.
        vp.at(0).click(R.id.tv_video_like); waitFor { v.has_collected }; idle()
        assertTrue(vp.at(0).findViewById<View>(R.id.tv_video_like).isSelected); assertEquals(n + 1, list()[0].likes)
        vp.at(0).click(R.id.tv_video_like); waitFor { !v.has_collected }; assertEquals(n, list()[0].likes)
        vp.at(0).click(R.id.iv_add_focus); waitFor { v.user!!.has_collected!! }; idle()
        // After a follow, the add-follow button on that page must be hidden.
        assertTrue(followed(v.user_id) && !vp.at(0).findViewById<View>(R.id.iv_add_focus).isShown)
        vp.at(0).click(R.id.iv_user_logo); assertEquals(v.user_id, next<OrganizationDetailActivity>(m).intent.getStringExtra("params_id"))
        vp.at(0).click(R.id.iv_video_share); waitFor { "复制链接" in shown() }
        // The presenter's private page counter is read by reflection because the test cannot see
        // it otherwise.
        val page = f.presenter.javaClass.getDeclaredField("page").apply { isAccessible = true }
        // Moving to the second-to-last item must make the presenter load page 2.
        vp.currentItem = d.size - 2; waitFor { page.get(f.presenter) == 2 }
    }

    @Test fun fullScreen() {
        loginAs("13500000008")
        // full(1) opens the player at index 1; v is that page's item, and n is its like count
        // before any click.
        val a = full(1); val v = a.videoAdapter!!.data[1]; val n = v.likes; val vp = a.binding.viewPager2
        assertEquals(1, vp.currentItem); assertTrue(v.name in shown())
        val p = vp.at(1)
        // The item's likes are expected to change locally by exactly one per toggle, and the
        // server's count must match.
        p.click(R.id.tv_video_like); waitFor { v.has_collected && v.likes == n + 1 }; assertEquals(n + 1, list()[1].likes)
        p.click(R.id.tv_video_like); waitFor { !v.has_collected && v.likes == n }; assertEquals(n, list()[1].likes)
        p.click(R.id.iv_add_focus); waitFor { v.user!!.has_collected!! }; assertTrue(followed(v.user_id))
        p.click(R.id.iv_add_focus); waitFor { !v.user!!.has_collected!! }; assertFalse(followed(v.user_id))
        // Only ACTION_UP events are sent; the asserts expect each one to move one page or, for
        // back, to finish.
        fun key(k: Int) = a.dispatchKeyEvent(KeyEvent(ACTION_UP, k))
        // From page 1, one down moves to 2, and two ups then reach 0.
        key(KEYCODE_DPAD_DOWN); assertEquals(2, vp.currentItem)
        key(KEYCODE_DPAD_UP); key(KEYCODE_DPAD_UP); assertEquals(0, vp.currentItem)
        key(KEYCODE_BACK); assertTrue(a.isFinishing)
    }

    @Test fun shareDialog() {
        val a = full(0)
        a.binding.viewPager2.at(0).click(R.id.iv_video_share)
        waitFor { shown().containsAll(listOf("微信", "朋友圈", "QQ", "QQ空间", "复制链接")) }
        // Copy link starts no activity and leaves the dialog open, so the WeChat row can still be
        // tapped.
        row("复制链接"); idle(); assertNull(shadowOf(a).nextStartedActivity); assertTrue("微信" in shown())
        row("微信")
        val i = shadowOf(a).nextStartedActivity; assertEquals(ACTION_CHOOSER, i.action)
        // The share goes out as a chooser whose wrapped intent's text contains the current video's
        // url.
        assertTrue(i.getParcelableExtra<Intent>(EXTRA_INTENT)!!.getStringExtra(EXTRA_TEXT)!!.contains(a.videoAdapter!!.data[0].url!!))
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun focusTab() {
        loginAs("13500000010")
        // The selected city is saved before MainActivity starts, and the distance assertions below
        // are made against it.
        SpAppConfigModel.saveSelectedCity(City().apply { lat = "30.2741"; lng = "120.1551" })
        val (m, f) = main<MainFocusFragment>("关注")
        val d = f.adapter.data; val rv = f.binding.recyclerViewFocus
        waitFor { d.isNotEmpty() }; idle()
        fun at() = d.indexOfFirst { it.id == "3" }
        // Distances arrive as text such as "3.2km", because the server formats them with one
        // decimal; the suffix is stripped before parsing.
        fun km(id: String) = d.first { it.id == id }.distance.removeSuffix("km").toDouble()
        assertTrue(km("3") < 5 && km("1") > 1000)
        // Loading more must end exactly when the first page is short of a full page of 10.
        assertEquals(d.size < 10, f.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End)
        val n = d.size
        // A reply with null data, given as a load-more page, must leave the list as it is and end
        // loading.
        f.onResultOrganizationDataList(Gson().fromJson("{\"data\":null,\"pageSize\":10}", RespOrganizationEntity::class.java), true)
        assertTrue(d.size == n && f.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End)
        // The row position is found again by id on every use instead of being kept in a variable.
        rv.at(at()).click(R.id.ivFocusNice); waitFor { d[at()].hasCollected }; idle()
        assertTrue(followed("3") && "已关注" in shown())
        rv.at(at()).click(R.id.ivFocusNice); waitFor { !d[at()].hasCollected }; assertFalse(followed("3"))
        idle(); rv.at(at()).performClick()
        assertEquals("3", next<OrganizationDetailActivity>(m).intent.getStringExtra("params_id"))
    }

    @Test fun myCollection() {
        loginAs("13500000018")
        // Videos 2 and 5 are liked in that order; the server lists likes newest first, so the
        // expected order is 5, 2.
        runBlocking { listOf("2", "5").forEach { VideoModel().videoCollect(it, false) } }
        listToFull(buildActivity(MineCollectActivity::class.java).setup().get(), listOf("5", "2"))
    }

    @Test fun myVideos() {
        loginAs("13800000001")
        listToFull(buildActivity(MineVideoActivity::class.java).setup().get(), listOf("1", "7"))
    }
}
