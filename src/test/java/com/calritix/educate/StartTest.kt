/*
 * These Robolectric tests cover start-up: splash timing and the privacy consent kept in
 * SpUserModel.isFirstCome, MainActivity storing the city lists and config it fetches, bottom-tab
 * switching and the login gate, the double back press to exit, token refresh and expiry, the WX
 * entry activities, and a BCD packing helper. Each test starts from freshPhone, so the stores are
 * empty. clock moves the main looper's virtual time forward, for delays the app posts itself.
 * waitFor polls in real time, for replies from network threads.
 */
package com.calritix.educate

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.blue.frame.utils.DoubleClickHelper
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.fragment.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = freshPhone()

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due, so splash delays pass without real waiting.
     */
    private fun clock(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Each call takes one intent off the activity's started queue; it gives null when nothing is
     * left.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun popup() = windows().any { it.texts().contains("同意") }
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun MainActivity.tab(i: Int) = binding.tabBottomMain.getChildAt(i).performClick()
    /**
     * single throws unless exactly one visible fragment sits in the tab container, so this also
     * checks that the other tabs are hidden.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single { it.id == R.id.layoutMainFragment && !it.isHidden }.javaClass

    @Test
    fun splashAsksPrivacyOnceThenOpensMain() {
        var s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no popup at 1900 ms and a popup at 2100 ms, the dialog is checked to appear between
        // those two times.
        clock(1900)
        assertFalse(popup())
        clock(200)
        val tv = windows().flatMap { it.all() }.filterIsInstance<TextView>().first { it.text.contains("《隐私政策》") }
        val t = tv.text as Spanned
        val urls = mapOf("《用户服务协议》" to Router.URI_TERMS, "《隐私政策》" to Router.URI_PRIVACY)
        // Every clickable span is clicked and must open H5Activity with the URL for its own text;
        // comparing the set of span texts with the map keys requires both spans and nothing more.
        assertEquals(urls.keys, t.getSpans(0, t.length, ClickableSpan::class.java).map {
            it.onClick(tv)
            val i = shadowOf(s).nextStartedActivity
            assertEquals(H5Activity::class.java.name, i.component!!.className)
            t.substring(t.getSpanStart(it), t.getSpanEnd(it)).also { k -> assertEquals(urls[k], i.getStringExtra("params_id")) }
        }.toSet())
        tap("取消")
        // Cancelling closes the splash, starts nothing, and keeps isFirstCome set, so the next
        // launch asks again.
        assertTrue(s.isFinishing && SpUserModel.isFirstCome && next(s) == null)
        // First pass: the popup shows and is accepted. Second pass: with the flag cleared, the
        // splash goes straight to MainActivity.
        for (first in listOf(true, false)) {
            s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            clock(2100)
            assertEquals(first, popup())
            if (first) tap("同意")
            assertFalse(SpUserModel.isFirstCome)
            assertEquals(MainActivity::class.java.name, next(s))
            assertTrue(s.isFinishing)
        }
        // Back at 1000 ms and destroying the splash, then running the clock past 2 s, must not
        // start MainActivity.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        clock(1000)
        left.get().onBackPressed()
        left.pause().stop().destroy()
        clock(1500)
        assertNull(next(left.get()))
    }

    @Test
    fun mainStoresCitiesAndConfigAndSwitchesTabs() {
        loginAs("13700000001")
        val m = start()
        // Both values come from network replies, and the label names which one timed out.
        waitFor("cities, config") { SpAppConfigModel.getBaseCityList().orEmpty().isNotEmpty() && SpAppConfigModel.getTel().isNotEmpty() }
        assertTrue(SpAppConfigModel.getHotCityList()!!.isNotEmpty())
        assertEquals("https://h5.example.com/privacy.html", SpAppConfigModel.getPrivacyUrl())
        assertEquals(MainHomeFragment::class.java, m.shown())
        // (i + 1) % 4 visits tabs 1, 2, 3, 0, which must show the video, focus, mine and home
        // fragments in turn.
        listOf(MainVideoFragment::class.java, MainFocusFragment::class.java, MainMineFragment::class.java, MainHomeFragment::class.java)
            .forEachIndexed { i, f -> m.tab((i + 1) % 4); assertEquals(f, m.shown()) }
        m.tab(3)
        assertTrue(m.window.decorView.texts().contains("启明课堂 客服：400-800-1234"))
    }

    @Test
    fun mainLoginGateAndDoubleBack() {
        val m = start()
        // Logged out, the focus tab opens, but the mine tab starts LoginActivity and leaves focus
        // shown and selected.
        m.tab(2)
        m.tab(3)
        assertEquals(LoginActivity::class.java.name, next(m))
        assertEquals(MainFocusFragment::class.java, m.shown())
        assertTrue(m.binding.tabBottomMain.getChildAt(2).isSelected && !m.binding.tabBottomMain.getChildAt(3).isSelected)
        DoubleClickHelper.isOnDoubleClick() // its last-press time outlives tests: start from a known one
        clock(2100)
        // The first back press only shows the toast; the second, straight after, finishes.
        m.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(m.isFinishing)
        m.onBackPressed()
        assertTrue(m.isFinishing)
    }

    @Test
    fun tokenIsSentRefreshedAndExpiryOpensLogin() {
        loginAs("13700000002")
        val old = SpUserModel.getToken()
        // An empty user entity replaces the stored one, so the nickname checked later must come
        // from a fresh info request.
        SpUserModel.setUserBean(RespUserEntity())
        val m = start()
        // The server drops a token when it refreshes it, so putting old back later makes the next
        // authorized call fail with 401.
        waitFor("refresh") { SpUserModel.getToken() != old }
        m.tab(3)
        waitFor("user info") { m.window.decorView.texts().contains("用户0002") }
        SpUserModel.setToken(old)
        m.tab(0)
        m.tab(3)
        waitFor("login") { next(m) == LoginActivity::class.java.name }
        // The expired token must both open LoginActivity and show this toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wxEntryActivitiesAreDeclaredAndClose() {
        for (c in listOf(com.calritix.educate.wxapi.WXEntryActivity::class.java, com.calritix.educate.debug.wxapi.WXEntryActivity::class.java)) {
            // getActivityInfo throws NameNotFoundException for an activity the manifest does not
            // declare, so this call alone checks the declaration.
            app.packageManager.getActivityInfo(ComponentName(app, c), 0)
            assertTrue(Robolectric.buildActivity(c).setup().get().isFinishing)
        }
    }

    @Test
    fun codeTestPacksBcdAndPrints() {
        // Two decimal digits go into each byte, and an odd-length string gets a leading zero
        // nibble: "123" becomes 0x01 0x23. 0x99 needs toByte because it is above Byte's maximum of
        // 127.
        assertArrayEquals(byteArrayOf(0x01, 0x23), str2bcd("123"))
        assertArrayEquals(byteArrayOf(0x20, 0x24, 0x99.toByte()), str2bcd("202499"))
        val out = ByteArrayOutputStream()
        val std = System.out
        // Output is captured in UTF-8 to match the decoding below, and finally puts System.out
        // back even if main throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try { main(arrayOf()) } finally { System.setOut(std) }
        assertTrue(Regex("当前时间： \\d{14}当前时间 BCD").containsMatchIn(out.toString("UTF-8")))
    }
}
