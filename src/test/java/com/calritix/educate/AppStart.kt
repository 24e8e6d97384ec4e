/*
 * Runs the app's start sequence under Robolectric. It creates the splash activity and advances the
 * main looper 2100 ms, tapping 同意 if any window shows it. It then starts MainActivity from the
 * intent the splash started and prints the backend property and every text on screen. It has no
 * assertions; it fails only if a step throws.
 */
package com.calritix.educate

import android.app.Activity
import android.os.Looper
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start example (`mvn test -Dtest=AppStart`): the phone's part of starting the app, printing what it shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        freshPhone()
        println("backend: " + System.getProperty("api.url"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Virtual time, so splash work posted with a delay under 2100 ms runs before the next
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        if (windows().any { v -> v.texts().contains("同意") }) tap("同意")
        val next = shadowOf(splash).nextStartedActivity
        // Built from the splash's own intent, so its extras reach MainActivity.
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(3000)
        println("showing: " + main.javaClass.simpleName)
        main.window.decorView.texts().forEach { println("  $it") }
    }
}
