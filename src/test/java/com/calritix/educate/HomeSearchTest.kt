/*
 * Robolectric tests of the home screen, search, the category list and city choice. Each checks
 * what a screen shows against the server search API the app itself uses. find() queries that API
 * with pageSize 99 and serves as the reference ordering. setUp creates eleven organizations named
 * with t2学堂 only when a search for that keyword finds none. The page-size tests depend on them:
 * t2学堂A matches exactly 10 (one full page, then an empty one), and t2学堂 matches 11 (a full page
 * plus one).
 */
package com.calritix.educate

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blue.frame.map.amp.bean.LocationSuccessBean
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.calritix.educate.mvp.model.entity.req.*
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus.*
import com.zaaach.citypicker.model.City
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    /**
     * A getter, so every use calls AppConstant.getHttpService() again instead of holding one
     * instance.
     */
    private val api get() = AppConstant.getHttpService()
    /**
     * Arguments go to ReqOrganizationEntity in order: lat, lng, category, keyword, order. data!!
     * fails at once if the response carries no data.
     */
    private fun find(lat: String? = null, lng: String? = null, cat: String = "", kw: String = "", order: String = "") =
        runBlocking { api.searchOrganizationDataList(ReqOrganizationEntity(lat, lng, cat, kw, order, pageSize = 99)).data!!.data }

    @Before fun setUp() {
        freshPhone()
        // own orgs t2学堂A1..A10, t2学堂B: full pages, views no other test touches
        if (find(kw = "t2学堂").isEmpty()) {
            (1..11).forEach { loginAs("1360000%04d".format(it)); runBlocking { api.createOrganization(ReqCreateOrganizationEntity("t2学堂" + if (it < 11) "A$it" else "B", "5")) } }
            // Run again after the creating logins, so the test itself does not start as the last
            // creator.
            freshPhone()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val RecyclerView.items get() = (adapter as BaseQuickAdapter<OrganizationEntity, *>).data
    private val RecyclerView.status get() = (adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus
    // BRVAH checks 50 ms after a page if it fills the screen
    private fun RecyclerView.more() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99)); scrollToPosition(adapter!!.itemCount - 1) }
    /**
     * nextStartedActivity consumes one started intent, so every start must be read exactly once
     * and in order.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity
    private fun Activity.nextIs(c: Class<*>) = next().also { assertEquals(c.name, it.component!!.className) }
    private fun press(t: String) {   // taps the clickable view holding text t
        // first throws if no shown TextView has exactly this text.
        var v: View = windows().flatMap { it.all() }.first { it is TextView && it.isShown && it.text.toString() == t }
        // Climbs to the nearest ancestor with a click listener. If there is none, the cast fails
        // at the window root.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
    private fun search(kw: String) = buildActivity(SearchActivity::class.java).setup().get().also { it.submit(kw) }
    /**
     * Fires IME_ACTION_SEARCH through onEditorAction, the same path as the keyboard's search key.
     */
    private fun SearchActivity.submit(kw: String) = binding.etSearch.run { setText(kw); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    /**
     * [0] throws if MainHomeFragment is not attached after setup.
     */
    private fun home() = buildActivity(MainActivity::class.java).setup().get().let { it to it.supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>()[0] }

    @Test fun homeShowsBannerAndCategoriesAndFourOrderedTabs() {
        val (m, h) = home()
        waitFor("categories") { h.binding.rvCategory.adapter!!.itemCount == 6 }
        val pages = h.binding.homeBanner.viewPager
        waitFor("banner") { pages.childCount == 2 }
        // Clicks both banner pages and records each target's short class name plus params_id. The
        // comparison below is a set, so page order does not matter.
        val opened = (0..1).map { pages.getChildAt(it).performClick(); m.next().run { component!!.shortClassName.substringAfterLast('.') + getStringExtra("params_id") } }
        assertEquals(setOf("H5Activityhttps://h5.example.com/summer.html", "OrganizationDetailActivity4"), opened.toSet())
        press("编程")
        // The tapped category travels as a Parcelable extra, and 编程 must carry id 4.
        assertEquals(4, m.nextIs(OrganizationListActivity::class.java).getParcelableExtra<RespCategoryEntity>("intent_category_item")!!.id)
        press("全部")
        m.nextIs(SelectCategoryActivity::class.java)
        val city = SpAppConfigModel.selectedCity
        val tabs = h.binding.homeViewPager.adapter as FragmentPagerAdapter
        // Each tab is paired with the order value find() uses; 推荐 sends an empty order.
        listOf("推荐" to "", "热搜" to "views", "距离" to "distance", "获赞" to "likes").forEachIndexed { i, (t, order) ->
            press(t)
            val rv = (tabs.getItem(i) as OrganizationRecommendFragment).binding.rvVideoRecommend
            waitFor(t) { rv.items.size == 10 }
            // Only the 距离 tab (index 2) also loads a second page, which checks that paging keeps
            // the distance order.
            if (i == 2) { rv.more(); waitFor("more") { rv.items.size > 10 } }
            // The list must equal the first rv.items.size server results for the selected city, so
            // it must be an exact prefix of the reference order.
            assertEquals(t, find(city.lat, city.lng, order = order).take(rv.items.size).map { it.id }, rv.items.map { it.id })
        }
    }

    @Test fun cityPickerFetchesMissingListsAndThePickIsUsedBySearch() {
        val (_, h) = home()
        waitFor("located, lists stored") { SpAppConfigModel.locationCity != null && !SpAppConfigModel.getBaseCityList().isNullOrEmpty() }
        SpAppConfigModel.setBaseCityList(emptyList())
        h.binding.tvHomeAddress.performClick()
        val picker = { windows().flatMap { it.all() }.filterIsInstance<ListView>().firstOrNull() }
        waitFor("picker") { picker() != null }
        assertTrue(SpAppConfigModel.getBaseCityList()!!.isNotEmpty())
        val lv = picker()!!
        // Finds the row whose adapter item prints as 深圳; first throws if there is none.
        lv.performItemClick(null, (0 until lv.count).first { lv.adapter.getItem(it).toString() == "深圳" }, 0)
        assertEquals("深圳", SpAppConfigModel.selectedCity.name)
        assertEquals("深圳", h.binding.tvHomeAddress.text.toString())
        val s = search("吉他")
        waitFor("result") { s.binding.rvSearchList.items.isNotEmpty() }
        // 0.3km only appears if search used the picked city's position.
        assertTrue("0.3km" in s.window.decorView.texts())
    }

    @Test fun searchByKeywordLoadsMoreAndOpensDetail() {
        // A blank keyword must only toast, with no search.
        val s = search("  ")
        assertEquals("请输入关键词搜索！", ShadowToast.getTextOfLatestToast())
        s.submit("t2学堂")
        val rv = s.binding.rvSearchList
        waitFor("page 1") { rv.items.size == 10 }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(rv.items[0].id, s.nextIs(OrganizationDetailActivity::class.java).getStringExtra("params_id"))
        // The eleventh match arrives on page 2.
        rv.more()
        waitFor("page 2") { rv.items.size == 11 }
    }

    @Test fun selectCategoryOpensListOfThatCategoryOnly() {
        val sel = buildActivity(SelectCategoryActivity::class.java).setup().get()
        // Categories load asynchronously, so the test waits until at least five are bound before
        // tapping 音乐.
        waitFor("categories") { sel.binding.recyclerView.adapter!!.itemCount >= 5 }
        press("音乐")
        val list = buildActivity(OrganizationListActivity::class.java, sel.next()).setup().get()
        val rv = list.binding.recyclerView
        waitFor("list") { rv.items.isNotEmpty() }
        // Every listed organization must carry category 2, the 音乐 category.
        assertTrue(rv.items.all { it.cates!!.any { c -> c.id == "2" } })
        // End means the first page was the last.
        assertEquals(End, rv.status)
        assertTrue(list.window.decorView.texts().containsAll(listOf("音乐", "晨曦钢琴艺术中心", "南山音乐美术学堂")))
    }

    @Test fun serverSearchOrderAndFilters() {
        val d = find("39.9042", "116.4074", order = "distance").map { it.distance }
        // Non-empty distances, with km removed, must ascend. Example: [1.2km, 3km, ""] passes.
        val km = d.filter { it.isNotEmpty() }.map { it.removeSuffix("km").toDouble() }
        assertEquals(km.sorted(), km)
        // A stable sort by emptiness leaves the list unchanged only if every empty distance comes
        // after all others, so ["", 1km] fails.
        assertEquals(d.sortedBy { it.isEmpty() }, d)
        val mine = find(kw = "t2学堂").map { it.id!! }
        // Opens mine[7] three times and mine[3] twice. Under views order these two then lead, as
        // long as no other test opens these organizations.
        runBlocking { listOf(7, 7, 7, 3, 3).forEach { api.orgDetail(ReqParams().apply { put("org_id", mine[it]) }) } }
        assertEquals(listOf(mine[7], mine[3]), find(kw = "t2学堂", order = "views").take(2).map { it.id })
        // A keyword match may come from the name or the intro.
        find(kw = "吉他").let { r -> assertTrue(r.isNotEmpty() && r.all { "吉他" in it.name + it.intro }) }
        find(cat = "4").let { r -> assertTrue(r.isNotEmpty() && r.all { it.cates!!.any { c -> c.id == "4" } }) }
    }

    @Test fun shortPageEndsLoadMore() {
        val rv = search("t2学堂A").binding.rvSearchList
        waitFor("full page") { rv.items.size == 10 }
        // A full page of 10 leaves the status Complete rather than End.
        assertEquals(Complete, rv.status)
        rv.more()
        waitFor("empty page 2") { rv.status == End }
        assertEquals(10, rv.items.size)
    }

    @Test fun searchUsesPickedCityElseLocatedCityElseNoPosition() {
        val s = search("吉他")
        val dist = { s.binding.rvSearchList.items.single().distance }
        // No city is stored yet, so the request sends "null" coordinates and the distance comes
        // back empty.
        waitFor("no position (\"null\" lat/lng)") { s.binding.rvSearchList.items.size == 1 }
        assertEquals("", dist())
        SpAppConfigModel.setLocationCity(LocationSuccessBean("北京", "北京市", "110100", 39.9042, 116.4074))
        s.submit("吉他")
        waitFor("located city") { dist().isNotEmpty() }
        // From the located city the single 吉他 organization is over 1000 km away.
        assertTrue(dist().removeSuffix("km").toDouble() > 1000)
        SpAppConfigModel.saveSelectedCity(City().apply { name = "深圳"; lat = "22.5431"; lng = "114.0579" })
        s.submit("吉他")
        // The picked city overrides the located one. The order of preference is picked, then
        // located, then no position.
        waitFor("picked city") { dist() == "0.3km" }
    }
}
