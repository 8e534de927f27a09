/*
 * Starts SplashScreen from the app's launcher intent and follows it to Home or to the update
 * dialog. Remote-config values are set per test through ShadowFirebaseRemoteConfig.values. With
 * none set, the splash still opens Home; with version code 1, it passes the Slider JSON on as
 * adsList. With version code 2, it shows a dialog that cannot be cancelled, whose buttons either
 * go on to Home or open the store.
 */
package com.renrevia.app.tripuranewsofficial

import android.content.Intent
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SplashScreenTest : AppTest() {
    /**
     * The check runs after create only, before start and resume, so it sees the views and
     * animations set up in onCreate; afterwards the activity is driven on to visible.
     */
    private fun launch(check: (SplashScreen) -> Unit = {}): SplashScreen {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launcher).create()
        check(splash.get())
        return splash.start().postCreate(null).resume().visible().get()
    }

    private fun nextActivity(splash: SplashScreen): Intent? {
        var next: Intent? = null
        // Polls because Home is started later and from another thread; each poll reads and
        // consumes the next recorded start.
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun launcherIntentOpensHome() {
        // No remote-config server here: the fetch fails and Home opens without slider data.
        val started = System.currentTimeMillis()
        val splash = launch {
            assertNotNull(it.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).animation)
            assertNotNull(it.findViewById<TextView>(R.id.txtViewBigText).animation)
            assertNotNull(it.findViewById<TextView>(R.id.txtViewSmallText).animation)
        }
        val home = nextActivity(splash)!!
        // At least two seconds must pass between launch and the start of Home.
        assertTrue(System.currentTimeMillis() - started >= 2000)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // When the fetch fails, adsList is an empty string rather than missing.
        assertEquals("", home.getStringExtra("adsList"))
        // finish() follows startActivity on the splash's IO thread
        waitFor { splash.isFinishing }
        assertTrue(splash.isFinishing)
        // and Home opens with that empty list
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
    }

    @Test
    fun currentVersionGoesOnWithTheSlider() {
        // Version code 1 counts as current here, so the splash goes on without the update dialog.
        ShadowFirebaseRemoteConfig.values = mapOf("ANDROID_LATEST_VERSION_CODE" to "1", "Slider" to "{\"imgUrl\":[]}")
        val home = nextActivity(launch())!!
        assertEquals("{\"imgUrl\":[]}", home.getStringExtra("adsList"))
    }

    @Test
    fun newerVersionAsksToUpdate() {
        ShadowFirebaseRemoteConfig.values = mapOf("ANDROID_LATEST_VERSION_CODE" to "2", "Slider" to "{}")
        val splash = launch()
        waitFor { dialogTexts().contains("What's New on Version 2.0") }
        // The dialog must not be dismissable by back or by a tap outside it.
        assertFalse(shadowOf(lastDialog()).isCancelable)
        // CLOSE goes on to Home and passes the Slider value unchanged.
        tapButton(lastDialog(), "CLOSE")
        assertEquals("{}", nextActivity(splash)!!.getStringExtra("adsList"))

        val second = launch()
        // The wait also requires that no activity has started yet, so Home must not open while the
        // dialog is showing.
        waitFor { dialogTexts().contains("What's New on Version 2.0") && shadowOf(second).nextStartedActivity == null }
        tapButton(lastDialog(), "UPDATE FROM GOOGLE PLAY STORE")
        val store = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${second.packageName}", store.dataString)
        // The store button also finishes the splash.
        assertTrue(second.isFinishing)
        // Sleeping past the two-second hold shows that no start of Home follows once the user has
        // gone to the store.
        Thread.sleep(2300)
        shadowOf(second).nextStartedActivity.let { assertNull(it) }
    }
}
