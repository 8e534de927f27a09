package com.renrevia.app.tripuranewsofficial

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.MobileAdsInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseApp
import com.karumi.dexter.Dexter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import com.squareup.picasso.PicassoProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the tests share: the host's set-up, the Google sign-in answer, and a user's taps on dialogs and menus. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startProviders() {
        // On a phone Android creates the manifest's content providers; Robolectric 4.18.1 does not.
        // A fresh FirebaseApp gives each test a fresh (stand-in) Firestore and Auth.
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(MobileAdsInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Dexter keeps its one request in a static; on a phone each test would be a new process.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowFirebaseRemoteConfig.values = null
        ShadowFirebaseMessaging.topics.clear()
    }

    val today: String = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    /** Puts a paper's edition into paperData, as the papers' server does. */
    fun publish(paperName: String, date: String = today, pages: Int = 8,
                pageUrls: List<String> = listOf("https://pages.example/$paperName/1.png")) {
        Firebase.firestore.collection("paperData").document("$paperName-$date").set(mapOf(
            "paperName" to paperName, "paperDate" to date, "publishedAt" to "06:30 AM",
            "totalPages" to pages, "pages" to pageUrls))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [done] holds: work on the IO dispatcher takes real time, and
     * Picasso's batches wait on the looper clock.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    fun startHome(adsList: String = ""): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent().putExtra("adsList", adsList)).setup().get()
        idle()
        return home
    }

    fun menuItem(home: HomeActivity, id: Int) = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)

    fun tapMenu(home: HomeActivity, id: Int) {
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    fun currentFragment(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.homeNavFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** A Google ID token (a JWT) with the claims Firebase reads. */
    fun idToken(uid: String, name: String, email: String): String {
        val claims = JSONObject().put("sub", uid).put("name", name).put("email", email)
            .put("picture", "https://photos.example/$uid.png")
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return Base64.encodeToString("{\"alg\":\"none\"}".toByteArray(), flags) + "." +
            Base64.encodeToString(claims.toString().toByteArray(), flags) + ".sig"
    }

    /**
     * Answers the sign-in picker that [activity] started, as Google Play services would: with the
     * account (and its ID token) or, when [uid] is null, with no account.
     */
    fun answerSignIn(activity: Activity, uid: String?, name: String = "Reader", email: String = "reader@mail.example") {
        val picker = shadowOf(activity).nextStartedActivityForResult
        val data = Intent()
        if (uid != null) {
            val account = GoogleSignInAccount.zab(JSONObject().put("id", uid)
                .put("tokenId", idToken(uid, name, email)).put("email", email).put("displayName", name)
                .put("expirationTime", "${Long.MAX_VALUE / 2000}").put("obfuscatedIdentifier", uid)
                .put("grantedScopes", org.json.JSONArray()).toString())
            data.putExtra("googleSignInAccount", account)
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** Signs in through the menu's Login and the picker. */
    fun signIn(home: HomeActivity, uid: String = "u1", name: String = "Reader", email: String = "reader@mail.example") {
        tapMenu(home, R.id.logOut)
        answerSignIn(home, uid, name, email)
    }

    /** Logs out through the menu and waits for the Google sign-out that Firebase's waits on. */
    fun signOut(home: HomeActivity) {
        tapMenu(home, R.id.logOut)
        waitFor { FirebaseAuth.getInstance().currentUser == null }
        idle()
    }

    fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    fun dialogTexts(dialog: Dialog = lastDialog()) = texts(dialog.window!!.decorView)

    fun tapButton(dialog: Dialog, text: String) {
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.toString() == text }.performClick()
        idle()
    }
}
