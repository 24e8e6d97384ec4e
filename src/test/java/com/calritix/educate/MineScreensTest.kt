/*
 * Robolectric tests of the 我的 tab and the screens reached from it: login, settings and logout, the
 * H5 page, profile, messages, coupons, follows, sign-ups and organization creation. Most tests
 * seed server state through api calls under a login, then drive the screens and check both the
 * shown texts and the server state. open() and next() each consume one started intent. open() also
 * asserts its class and builds that activity from the same intent, so extras carry over. mine()
 * logs in, starts MainActivity, waits for a new token and a stored about URL, then taps the fourth
 * bottom tab.
 */
package com.calritix.educate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.*
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    @Before fun setUp() = freshPhone()

    private val api get() = AppConstant.getHttpService()
    /**
     * Builds request params from key/value pairs.
     */
    private fun p(vararg kv: Pair<String, String>) = ReqParams().apply { putAll(kv) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun Activity.shows(s: String) = window.decorView.texts().contains(s)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Returns the started activity's simple class name, for example LoginActivity.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity.component!!.className.substringAfterLast('.')
    private inline fun <reified T : Activity> Activity.open(): T = Robolectric.buildActivity(T::class.java,
        shadowOf(this).nextStartedActivity.also { assertEquals(T::class.java.name, it.component!!.className) }).setup().get()
    private inline fun <reified T : Activity> start() = Robolectric.buildActivity(T::class.java).setup().get()

    // Main on the mine tab for [mobile], once its token is refreshed and config stored
    private fun mine(mobile: String): MainActivity {
        loginAs(mobile)
        val t = SpUserModel.getToken()
        val m = start<MainActivity>()
        // The token read before start lets the wait notice when it has been replaced.
        waitFor { SpUserModel.getToken() != t && SpAppConfigModel.getAboutUrl().isNotEmpty() }
        m.binding.tabBottomMain.getChildAt(3).performClick()
        return m
    }

    @Test fun mineTabShowsAccountsAndRowsWithLoginGates() {
        val mob = "13400000011"
        loginAs(mob)
        // Seeds one follow and one collected event, so the screen must show 关注1 and 卡券1.
        runBlocking { api.orgCollect(p("org_id" to "2", "cancel" to "0")); api.eventCollect(p("event_id" to "1", "cancel" to "0")) }
        val a = mine(mob)
        waitFor { a.shows("用户0011") && a.shows("关注1") && a.shows("卡券1") && a.shows(mob) }
        // A plain user sees 我的报名 but no 我的视频, 消息 or fan count.
        assertTrue(a.shows("我的报名") && !a.shows("我的视频") && !a.shows("消息") && !a.shows("粉丝0"))
        mapOf(R.id.tvMeFocus to "MineFocus", R.id.labelJoin to "MyJoin", R.id.tvMineCoupon to "Coupon", R.id.layoutMineInfo to "Me",
            R.id.labelMineSets to "Settings", R.id.labelMineCollect to "MineCollect", R.id.ivMineCheck to "OrganizationCreate")
            .forEach { (id, s) -> a.click(id); assertEquals(s + "Activity", a.next()) }
        // An empty token makes these rows open LoginActivity instead of their screens.
        SpUserModel.setToken("")
        listOf(R.id.tvMeFocus, R.id.labelMineCollect, R.id.labelMineVideo, R.id.ivMineCheck, R.id.tvUserName)
            .forEach { a.click(it); assertEquals("LoginActivity", a.next()) }
        val o = mine("13800000001")
        waitFor { o.shows("阳光美术工作室") && o.shows("1") }
        // The organization account shows the opposite rows to a plain user.
        assertTrue(o.shows("我的视频") && o.shows("消息") && !o.shows("我的报名"))
    }

    @Test fun loginNeedsPhoneAndPrivacyTickThenStoresUser() {
        var got = 0
        // Counts RefreshUserEvent posts; exactly one must arrive by the end of login.
        val sub = object { @Subscribe fun on(e: RefreshUserEvent) { got++ } }
        EventBus.getDefault().register(sub)
        val a = start<LoginActivity>()
        val b = a.binding
        val mob = "13400000012"
        b.tvGetVerifyCode.performClick()
        assertEquals("请输入手机号", toast())
        b.editPhoneNumber.setText(mob)
        b.tvGetVerifyCode.performClick()
        // The verify code is read back from the test backend once it has been issued.
        waitFor { Backend.server!!.codeFor(mob) != null }
        b.editVerifyCode.setText(Backend.server!!.codeFor(mob))
        b.btnLoginOrRegister.performClick()
        // Without the privacy tick, login must be refused with no user stored.
        assertTrue(toast().startsWith("请先阅读并同意"))
        assertFalse(SpUserModel.isLogin())
        b.chbLoginPrivacyPolicy.isChecked = true
        b.btnLoginOrRegister.performClick()
        waitFor { a.isFinishing }
        // Unregistered before the checks, so later posts cannot change got.
        EventBus.getDefault().unregister(sub)
        val u = SpUserModel.getUserInfo()!!
        assertTrue(u.user_info.mobile == mob && u.token == SpUserModel.getToken() && got == 1)
    }

    @Test fun settingsRowsAndLogout() {
        val m = mine("13800000001")
        assertTrue(SpUserModel.isOrgUser())
        m.click(R.id.labelMineSets)
        val s = m.open<SettingsActivity>()
        val b = s.binding
        assertTrue(s.shows(AppConfig.versionName))
        // Each row must open H5Activity with its URL in params_id: terms, privacy, then the stored
        // about URL.
        assertEquals(listOf(Router.URI_TERMS, Router.URI_PRIVACY, SpAppConfigModel.getAboutUrl()),
            listOf(b.tvSetUser, b.tvSetPrivacy, b.labelAboutUs).map { it.performClick(); s.open<H5Activity>().intent.getStringExtra("params_id") })
        // A file placed in cacheDir must be gone after clearing the cache.
        val f = File(s.cacheDir, "x").apply { createNewFile() }
        b.labelSetCache.performClick()
        assertFalse(f.exists())
        b.labelSetsAccount.performClick()
        assertEquals("MeActivity", s.next())
        val t = SpUserModel.getToken()
        b.tvSetsQuite.performClick()
        waitFor { s.isFinishing }
        assertEquals("MainActivity", s.next())
        assertFalse(SpUserModel.isLogin() || SpUserModel.isOrgUser() || SpUserModel.isOrgChecked())
        SpUserModel.setToken(t)
        // Restoring the old token then gets 401, which shows that logout ended the token on the
        // server too.
        assertEquals(401, runBlocking { api.userinfo() }.code)
    }

    @Test fun h5LoadsUrlAndTakesPageTitleOnlyWhenNoneGiven() {
        val u = "https://h5.example.com/a.html"
        // Runs once with no title and once with a given one.
        for (t in listOf("", "关于我们")) {
            val h = Robolectric.buildActivity(H5Activity::class.java, Intent(app, H5Activity::class.java)
                .putExtra("params_id", u).putExtra("params_title", t)).setup().get()
            val w = shadowOf(h.binding.webView)
            assertEquals(u, w.lastLoadedUrl)
            // Simulates a finished page whose WebView reports a fixed title. The shown title must
            // be the given one, falling back to the page's title only when none is given.
            w.webViewClient.onPageFinished(object : WebView(h) { override fun getTitle() = "页面标题" }, "")
            assertTrue(h.shows(t.ifEmpty { "页面标题" }))
        }
    }

    @Test fun meSavesNicknameAndSex() {
        val m = mine("13400000015")
        m.click(R.id.layoutMineInfo)
        val me = m.open<MeActivity>()
        val b = me.binding
        // The default nickname is 用户 followed by the mobile's last four digits.
        assertTrue(b.etNickname.text.toString() == "用户0015" && me.shows("13400000015"))
        b.etNickname.setText("小明")
        b.rgSex.all().first { (it as? RadioButton)?.text == "女" }.performClick()
        b.tvSave.performClick()
        waitFor { m.shows("小明") }
        // Choosing 女 must store sex as "2" on the server.
        assertEquals("2", runBlocking { api.userinfo() }.data!!.sex)
    }

    @Test fun messagesListOpensTappedMessage() {
        val a = start<MsgActivity>()
        waitFor { a.binding.recyclerView.childCount > 1 }
        // Child 1 is the second bound row.
        a.binding.recyclerView.getChildAt(1).performClick()
        val d = a.open<MsgDetailActivity>()
        assertTrue(d.shows("机构入驻开放") && d.shows("机构可在“我的”页面申请入驻，审核通过后展示。"))
    }

    @Test fun couponUseMarksItUsed() {
        loginAs("13400000017")
        runBlocking { api.eventCollect(p("event_id" to "2", "cancel" to "0")) }
        val a = start<CouponActivity>()
        waitFor { a.shows("钢琴课立减200元") }
        tap("使用")
        waitFor { a.shows("已使用") }
        // single() requires that the account holds exactly one collection and that it is now used.
        assertTrue(runBlocking { api.eventCollection(p()) }.data!!.data!!.single().is_used)
    }

    @Test fun myFollowsListOpensDetail() {
        loginAs("13400000020")
        runBlocking { api.orgCollect(p("org_id" to "3", "cancel" to "0")) }
        assertEquals("3", runBlocking { api.orgCollectList() }.data!!.data!!.single().id)
        val a = start<MineFocusActivity>()
        waitFor { a.shows("西湖少儿舞蹈学校") }
        a.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("3", a.open<OrganizationDetailActivity>().intent.getStringExtra("params_id"))
    }

    @Test fun mySignUpsListCollectedEvents() {
        loginAs("13400000021")
        runBlocking { api.eventCollect(p("event_id" to "3", "cancel" to "0")) }
        val a = start<MyJoinActivity>()
        waitFor { a.shows("暑期班8折") }
        // Sign-ups list collected events without a 使用 button.
        assertFalse(a.shows("使用"))
    }

    @Test fun createOrganisationNamesEmptyFieldThenMakesOrgAccount() {
        val m = mine("13400000022")
        m.click(R.id.ivMineCheck)
        val c = m.open<OrganizationCreateActivity>()
        val b = c.binding
        waitFor { (b.spCategory.adapter?.count ?: 0) > 1 }
        b.etName.setText("新苗画室")
        b.tvSubmit.performClick()
        // With only the name filled, the first field the toast names is the phone.
        assertEquals("请填写联系电话", toast())
        b.etPhone.setText("010-1"); b.etAddress.setText("北京"); b.etIntro.setText("画画"); b.spCategory.setSelection(1)
        b.tvSubmit.performClick()
        // Success finishes the form, marks the account as checking, and shows the new organization
        // on the 我的 tab.
        waitFor { c.isFinishing && SpUserModel.isOrgChecking() && m.shows("新苗画室") }
    }
}
