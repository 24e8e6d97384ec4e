/*
 * These helpers are shared by the Robolectric tests. One lazily started local server sets api.url,
 * and freshPhone touches it first in every @Before. freshPhone then empties the app's preference
 * stores and gives the device a location. waitFor pumps the main looper until a condition holds,
 * and idle pumps it for a fixed time, because replies come back on other threads. loginAs obtains
 * a real token by asking the server for a code and reading it back. View.all and texts walk every
 * window's view tree, and tap and the tests' own finders use that walk to find text.
 */
package com.calritix.educate

import android.Manifest
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.seldetix.sandaha.utils.BaseSp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** One backend stand-in for the whole run (the app builds its HttpService once), unless -Dapi.url names one. */
object Backend {
    val server: BackendServer? by lazy {
        // When api.url is already set, server stays null, and loginAs then throws on its !!.
        if (System.getProperty("api.url") != null) null
        else BackendServer().start().also { System.setProperty("api.url", it.url) }
    }
}

val app: App get() = ApplicationProvider.getApplicationContext()

/** A fresh phone: the backend running, the app's stores empty, location granted at the given place. */
fun freshPhone(lat: Double = 39.9042, lng: Double = 116.4074) {
    Backend.server
    // The private field sp of BaseSp is reached by reflection, so that nothing an earlier test
    // stored is seen. commit writes synchronously, so the stores are empty before the test body
    // runs.
    listOf(SpUserModel, SpAppConfigModel).forEach {
        (BaseSp::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(it) as SharedPreferences).edit().clear().commit()
    }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    val lm = shadowOf(app.getSystemService(LocationManager::class.java))
    lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // Starts every test from a GPS fix at the given point.
    lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 })
}

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun waitFor(what: String = "", done: () -> Boolean) {
    // There are 400 rounds, each 20 ms of sleep plus one idle, so the wait lasts at least 8
    // seconds before fail. Idling before each check runs callbacks posted since the last round.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/**
 * Pumps for a fixed stretch of wall-clock time, for posted work the test has no condition for; the
 * default 300 ms gives about 15 rounds.
 */
fun idle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}

/** Logs in through the app's own service and stores the user as the login screen does. */
fun loginAs(mobile: String) = runBlocking {
    val api = AppConstant.getHttpService()
    // The code request makes the server store a fresh code for this number. codeFor reads it back,
    // and login then removes it, so each loginAs needs its own request.
    api.getVerifyCode(ReqVerifyCodeEntity(mobile))
    SpUserModel.setUserInfoAll(api.login(ReqLoginEntity(mobile, Backend.server!!.codeFor(mobile)!!)).data!!)
}

/** Every view shown in any window (activities, popups, dialogs). */
fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }

/**
 * Builds a depth-first list with each view ahead of its children's subtrees, taken in child order;
 * this order decides which match first picks.
 */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/**
 * Hidden TextViews and blank texts are dropped; subclasses such as Button count as TextViews.
 */
fun View.texts(): List<String> = all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

/** Taps the shown view whose text is [text] in any window. */
fun tap(text: String) = windows().flatMap { it.all() }.first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
