/*
 * Drives the home screen under Robolectric and checks what the user sees and what each tap starts:
 * the status row of each paper, the night-mode switches, the sign-in gate, sharing and feedback.
 * Most tests start Home through startHome, act on views by id, and then read either the intent the
 * activity started, from its shadow, or the text of the newest dialog. idle() sits between an
 * action and the checks that depend on its posted work. The first test also runs a local
 * NewsApiServer to record which papers the screen asks the news API for.
 */
package com.renrevia.app.tripuranewsofficial

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import com.renrevia.app.tripuranewsofficial.pages.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The phone's media store, which Robolectric lacks: it keeps each inserted image in a file. */
class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every insert gets the same row Uri, the given Uri with "/1" appended, whatever values it
     * carries, and nothing is stored.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
    /**
     * Each open creates a new empty temp file, so what one open writes is not seen by a later
     * open; parseMode turns a mode string such as "w" into the flags that open expects.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("image", ".jpg"), ParcelFileDescriptor.parseMode(mode))
    /**
     * Updates report one changed row and queries return no cursor, so code that reads back what it
     * inserted gets null.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

class HomeFragmentTest : AppTest() {
    /**
     * Reads the top-left pixel of the bitmap shown in the ImageView with this id; it fails if that
     * view holds no BitmapDrawable.
     */
    private fun statusColour(home: HomeActivity, id: Int) =
        (home.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    /**
     * Decodes a drawable resource and takes its top-left pixel. Comparing with statusColour
     * therefore tells green from red only because the two resources differ at that pixel.
     */
    private fun colourOf(home: HomeActivity, drawable: Int) =
        BitmapFactory.decodeResource(home.resources, drawable).getPixel(0, 0)

    private fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun todaysPapersShowTheirStatusLive() {
        // The server must be running before Home starts so that Home's requests are recorded; use
        // closes it even when an assertion fails.
        NewsApiServer().use { api ->
            publish("NEColors", pages = 12)
            publish("DainikSambad", date = "01/01/2001")
            val home = startHome()
            assertEquals(colourOf(home, R.drawable.green), statusColour(home, R.id.imagenec))
            assertEquals("12", text(home, R.id.txtPageNoNec))
            assertEquals("06:30 AM", text(home, R.id.txtPubDateNec))
            assertEquals(colourOf(home, R.drawable.red), statusColour(home, R.id.imagedai))
            assertEquals(home.getString(R.string.no_paper_today), text(home, R.id.txtPubDateDai))
            // each row names its paper beside its button
            mapOf(R.id.btnDainki to "Dainik Sambad", R.id.btnAjkerFariyad to "Ajker Fariad", R.id.btnTD to "Tripura Darpan",
                R.id.btnDeshar to "Daily Desher Katha", R.id.btnRk to "Rashtriya Kantha", R.id.btnJagaran to "Jagaran",
                R.id.btnNec to "North East Colors", R.id.btnTimes to "Tripura Times", R.id.btnObserver to "Tripura Observer")
                .forEach { (button, name) -> assertTrue(name, texts(home.findViewById<ImageView>(button).parent as ViewGroup).contains(name)) }

            // Tripura Darpan is published after Home is already showing, so its green dot and page
            // count of 4 prove that the row updates live and not only at start.
            publish("TripuraDarpan", pages = 4)
            idle()
            assertEquals(colourOf(home, R.drawable.green), statusColour(home, R.id.imagetd))
            assertEquals("4", text(home, R.id.txtPageNoTD))

            // The API date is the day, the three-letter English month and the four-digit year,
            // joined by hyphens.
            val apiDate = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(Date())
            // The server records requests on its own thread, so the test waits until at least five
            // have arrived before it compares them.
            waitFor { api.queries.size >= 5 }
            // Sorting takes request order out of the check; the list must match exactly, so an
            // extra or repeated query for any paper fails the test.
            assertEquals(listOf("DainikSambad", "Jagarandaily", "NEColors", "Tripuraobserver", "Tripuratimes")
                .map { "paperName=$it&paperDate=$apiDate" }, api.queries.sorted())
        }
    }

    @Test
    fun signedInTapOpensThePaperInDayOrNight() {
        val home = startHome()
        // A tap on a paper opens its pages only after signIn.
        signIn(home)
        home.findViewById<ImageView>(R.id.btnNec).performClick()
        // Reading nextStartedActivity consumes the recorded intent, so the later read sees only
        // the intent from the Observer tap.
        val day = shadowOf(home).nextStartedActivity
        assertEquals(PageActivity::class.java.name, day.component!!.className)
        assertEquals("NEColors", day.getStringExtra("paperName"))
        // nightMode is expected as the string "false" or "true", not as a boolean extra.
        assertEquals("false", day.getStringExtra("nightMode"))

        // Setting isChecked in code fires the switch's change listener as a tap would, and idle
        // lets whatever that listener posts run before the next click.
        home.findViewById<Switch>(R.id.myswitchObs).isChecked = true
        idle()
        home.findViewById<ImageView>(R.id.btnObserver).performClick()
        val night = shadowOf(home).nextStartedActivity
        assertEquals("Tripuraobserver", night.getStringExtra("paperName"))
        assertEquals("true", night.getStringExtra("nightMode"))
    }

    @Test
    fun signedOutTapAsksToSignIn() {
        val home = startHome()
        // Start-up may already have recorded started activities. Clearing them means the later
        // result request can only come from the login button.
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<ImageView>(R.id.btnRk).performClick()
        idle()
        // Signed out, the tap shows a dialog with sorry_login instead of opening the paper.
        assertTrue(dialogTexts().contains(home.getString(R.string.sorry_login)))
        tapButton(lastDialog(), home.getString(R.string.login))
        // Login must start an activity for a result, not a plain start.
        assertNotNull(shadowOf(home).nextStartedActivityForResult)
    }

    @Test
    fun switchTogglesNightMode() {
        val home = startHome()
        val switch = home.findViewById<Switch>(R.id.myswitchNec)
        // Turning the switch on must show a dialog that names the paper and must also change the
        // mode label.
        switch.isChecked = true
        idle()
        assertTrue(dialogTexts().contains(home.getString(R.string.night_mode_message, "North East Colors")))
        assertEquals(home.getString(R.string.night_mode_new), text(home, R.id.txtModeNec))
        tapButton(lastDialog(), home.getString(R.string.thats_cool))
        // No idle() runs between turning the switch off and the check, so the label must change
        // directly inside the listener.
        switch.isChecked = false
        assertEquals(home.getString(R.string.day_mode_new), text(home, R.id.txtModeNec))
    }

    @Test
    fun shareNeedsStoragePermission() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Home's own request at start finds both granted; then storage is taken away again.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        val home = startHome()
        app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<android.view.View>(R.id.btnShare).performClick()
        idle()
        // With storage denied, the share tap starts Dexter's permission activity instead of a
        // chooser. The check compares the class name as a string.
        assertEquals("com.karumi.dexter.DexterActivity", shadowOf(home).nextStartedActivity.component!!.className)

        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The fake media store is registered only now, after the denied tap, so the share code can
        // insert its image and open it for writing.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        home.findViewById<android.view.View>(R.id.btnShare).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT. That inner intent carries the
        // type, the subject, the text with the store link and the image Uri.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertEquals(home.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${home.packageName}"))
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun feedbackLeadsToStoreOrEmail() {
        val home = startHome()
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<android.view.View>(R.id.btnFeedback).performClick()
        idle()
        // Yes, then sure_ok, are taps in two dialogs shown one after the other, each time in the
        // newest one, and they lead to the store page.
        tapButton(lastDialog(), home.getString(R.string.button_yes))
        tapButton(lastDialog(), home.getString(R.string.sure_ok))
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)

        home.findViewById<android.view.View>(R.id.btnFeedback).performClick()
        idle()
        // Not really leads to a second dialog asking for feedback, and yes there starts a mailto
        // intent.
        tapButton(lastDialog(), home.getString(R.string.not_really))
        assertTrue(dialogTexts().contains(home.getString(R.string.feedback_message)))
        tapButton(lastDialog(), home.getString(R.string.button_yes))
        // The mailto data is URL-encoded, so it is decoded before the address and version text are
        // looked for.
        val email = android.net.Uri.decode(shadowOf(home).nextStartedActivity.dataString)
        assertTrue(email.startsWith("mailto:feedback@mail.example"))
        // The body must carry the version as the name followed by the code in parentheses, here
        // 1.0 and 1.
        assertTrue(email.contains("App Version: 1.0 (1)"))
    }
}
