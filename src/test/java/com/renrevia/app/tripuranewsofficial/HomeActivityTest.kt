/*
 * Exercises HomeActivity end to end under Robolectric: the slider fed by the adsList extra, the
 * collapsing user bar, bottom and toolbar navigation, Google sign-in and sign-out, reset, the
 * company link, exit on back and the terms screen. Reader records are read back from readersData
 * in each test's fresh Firestore, and sign-in goes through AppTest's picker answer. Each test
 * starts its own HomeActivity.
 */
package com.renrevia.app.tripuranewsofficial

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.tripuranewsofficial.commonfragments.ContactFragment
import com.renrevia.app.tripuranewsofficial.commonfragments.DeveloperFragment
import com.renrevia.app.tripuranewsofficial.commonfragments.EarnFragment
import com.renrevia.app.tripuranewsofficial.commonfragments.SubscriptionFragment
import com.renrevia.app.tripuranewsofficial.commonfragments.ViewTermAndConditionActivity
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import com.renrevia.app.tripuranewsofficial.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class HomeActivityTest : AppTest() {
    /**
     * Listens for one snapshot of the reader's document and flushes the main looper so the
     * callback runs. It returns null when the document does not exist or no snapshot arrived by
     * then.
     */
    private fun readerDoc(uid: String): Map<String, Any?>? {
        var data: Map<String, Any?>? = null
        Firebase.firestore.collection("readersData").document(uid).addSnapshotListener { value, _ -> data = value?.data }
        idle()
        return data
    }

    @Test
    fun homeShowsSliderUserAndNavigation() {
        // Twelve URLs go into the adsList JSON, but the slider is expected to show only 10 of
        // them.
        val urls = (1..12).joinToString(",") { "\"https://img.example/$it.png\"" }
        val home = startHome("{\"imgUrl\":[$urls]}")
        assertEquals(10, home.findViewById<ImageSlider>(R.id.imageSlider).childCount)
        assertTrue(currentFragment(home) is HomeFragment)

        // the user bar shows only while the app bar is collapsed
        val name = home.findViewById<TextView>(R.id.txtNameNew)
        val appBar = home.findViewById<AppBarLayout>(R.id.appBarLayout)
        // The false second argument skips the animation, so one idle is enough for the offset
        // change to reach the user bar.
        appBar.setExpanded(false, false)
        idle()
        assertEquals(android.view.View.VISIBLE, name.visibility)
        appBar.setExpanded(true, false)
        idle()
        assertEquals(android.view.View.GONE, name.visibility)

        // Setting selectedItemId acts as a tap on the tab and navigates the nav host.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.earnFragment
        idle()
        assertTrue(currentFragment(home) is EarnFragment)
    }

    @Test
    fun emptySliderAndSignedInUser() {
        val home = startHome()
        signIn(home, "u7", "Asha", "asha@mail.example")
        // A second HomeActivity, started after sign-in with the default empty adsList, must show
        // no slides and still show the signed-in name and email.
        val again = startHome()
        assertEquals(0, again.findViewById<ImageSlider>(R.id.imageSlider).childCount)
        assertEquals("Asha", again.findViewById<TextView>(R.id.txtNameNew).text.toString())
        assertEquals("asha@mail.example", again.findViewById<TextView>(R.id.txtEmailNew).text.toString())
    }

    @Test
    fun signInWritesTheReaderAndShowsLogout() {
        val home = startHome()
        // The same menu item, R.id.logOut, is titled Login while signed out and Logout while
        // signed in.
        assertEquals("Login", menuItem(home, R.id.logOut).title.toString())
        signIn(home, "u1", "Reader One", "one@mail.example")

        assertEquals("Reader One", home.findViewById<TextView>(R.id.txtNameNew).text.toString())
        assertEquals("one@mail.example", home.findViewById<TextView>(R.id.txtEmailNew).text.toString())
        assertEquals("Logout", menuItem(home, R.id.logOut).title.toString())
        // Sign-in subscribes to the news topic exactly once and stores the token from
        // ShadowFirebaseMessaging in the reader's document.
        assertEquals(listOf("news"), ShadowFirebaseMessaging.topics)
        val doc = readerDoc("u1")!!
        assertEquals("Reader One", doc["displayName"])
        assertEquals("one@mail.example", doc["emailId"])
        assertEquals(ShadowFirebaseMessaging.TOKEN, doc["fcmTokenTNO"])
        assertEquals(listOf("TripuraNewsOfficials"), doc["myPaperList"])
        val createdAt = doc["createdAt"] as Timestamp
        assertTrue(doc["lastLoginAt"] is Timestamp)

        // a later sign-in of the same reader keeps createdAt and the single paper entry
        signOut(home)
        signIn(home, "u1", "Reader One", "one@mail.example")
        val again = readerDoc("u1")!!
        assertEquals(createdAt, again["createdAt"])
        // Timestamps compare by time, so this checks that the second sign-in wrote a newer
        // lastLoginAt.
        assertTrue((again["lastLoginAt"] as Timestamp) > createdAt)
        assertEquals(listOf("TripuraNewsOfficials"), again["myPaperList"])
    }

    @Test
    fun failedPickerShowsFailedLogin() {
        val home = startHome()
        tapMenu(home, R.id.logOut)
        // A null uid answers the picker with no account: the activity shows the failed-login toast
        // and no Firebase user exists.
        answerSignIn(home, null)
        assertEquals(home.getString(R.string.failed_login), ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun logoutResetsTheUser() {
        val home = startHome()
        signIn(home)
        signOut(home)
        assertEquals(home.getString(R.string.congs_logout), ShadowToast.getTextOfLatestToast())
        // After logout, the user bar falls back to the app's name and the daily-newspaper line.
        assertEquals("TripuraNewsOfficials", home.findViewById<TextView>(R.id.txtNameNew).text.toString())
        assertEquals(home.getString(R.string.daily_newspaper), home.findViewById<TextView>(R.id.txtEmailNew).text.toString())
        assertEquals("Login", menuItem(home, R.id.logOut).title.toString())
    }

    @Test
    fun resetEmptiesCacheAndSignsOut() {
        val home = startHome()
        signIn(home)
        // This file sits in cacheDir/pages, and the reset must delete it.
        val cached = File(home.cacheDir, "pages/p1.png").apply { parentFile!!.mkdirs(); writeText("x") }
        tapMenu(home, R.id.action_reset)
        val progress = lastDialog() as ProgressDialog
        assertEquals(home.getString(R.string.reset_message), shadowOf(progress).message)
        // Polls for up to ten seconds until both the done toast and the sign-out have happened; by
        // then the progress dialog must be dismissed.
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.reset_message_done) &&
            FirebaseAuth.getInstance().currentUser == null }
        idle()
        assertFalse(progress.isShowing)
        assertFalse(cached.exists())
        assertEquals("TripuraNewsOfficials", home.findViewById<TextView>(R.id.txtNameNew).text.toString())
        assertEquals("Login", menuItem(home, R.id.logOut).title.toString())
    }

    @Test
    fun companySiteOpensInTheBrowser() {
        val home = startHome()
        // The company link leaves the app as a VIEW intent with an https address.
        tapMenu(home, R.id.action_renrevia)
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https", web.data!!.scheme)
    }

    @Test
    fun backAsksBeforeExit() {
        val home = startHome()
        // Back doesn't finish at once but shows a dialog. Its "not right now" button keeps the
        // activity, and a second back followed by "yes" finishes it.
        home.onBackPressed()
        idle()
        tapButton(lastDialog(), home.getString(R.string.not_right_now))
        assertFalse(home.isFinishing)
        home.onBackPressed()
        idle()
        tapButton(lastDialog(), home.getString(R.string.button_yes))
        assertTrue(home.isFinishing)
    }

    @Test
    fun infoScreensCollapseTheAppBar() {
        val home = startHome()
        // The contact, developer and subscription screens must each show some text and switch off
        // nested scrolling on scrollView.
        val scroll = home.findViewById<android.view.View>(R.id.scrollView)!!
        for ((id, type) in listOf(R.id.contactFragment to ContactFragment::class.java,
                R.id.developerFragment to DeveloperFragment::class.java)) {
            tapMenu(home, id)
            assertTrue(type.isInstance(currentFragment(home)))
            assertTrue(texts(currentFragment(home)!!.requireView()).isNotEmpty())
            assertFalse(ViewCompat.isNestedScrollingEnabled(scroll))
        }
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.subscriptionFragment
        idle()
        assertTrue(currentFragment(home) is SubscriptionFragment)
        assertTrue(texts(currentFragment(home)!!.requireView()).isNotEmpty())
        assertFalse(ViewCompat.isNestedScrollingEnabled(scroll))
    }

    @Test
    fun termsOpenTheirScreen() {
        val home = startHome()
        // The terms item starts a separate activity rather than a fragment, so the test builds
        // that activity from the same intent and checks that it shows text.
        tapMenu(home, R.id.viewTermAndConditionActivity)
        val terms = shadowOf(home).nextStartedActivity
        assertEquals(ViewTermAndConditionActivity::class.java.name, terms.component!!.className)
        val screen = Robolectric.buildActivity(ViewTermAndConditionActivity::class.java, terms).setup().get()
        assertTrue(texts(screen.window.decorView).isNotEmpty())
    }
}
