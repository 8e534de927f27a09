/*
 * Opens PageActivity with a paper name and a night-mode flag, as the home screen passes them, and
 * checks the page images it lists. Pages are published with android.resource URLs of the app's own
 * drawables, so each loaded image can be matched to a resource by its top-left pixel colour. A
 * paper with no edition today must show the no-paper text and no images.
 */
package com.renrevia.app.tripuranewsofficial

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrevia.app.tripuranewsofficial.pages.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class PageActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private fun page(name: String) = "android.resource://${app.packageName}/drawable/$name"

    private fun open(paperName: String, nightMode: String): PageActivity {
        // setup() drives the activity through create, start, resume and visible; the idle after it
        // lets work posted during start-up run before the test looks.
        val page = Robolectric.buildActivity(PageActivity::class.java, Intent(app, PageActivity::class.java)
            .putExtra("paperName", paperName).putExtra("nightMode", nightMode)).setup().get()
        idle()
        return page
    }

    private fun pages(page: PageActivity): List<ImageView> {
        val container = page.findViewById<LinearLayout>(R.id.pagesContainer)
        // Every child of pagesContainer is cast to ImageView, so a child of any other kind fails
        // the test.
        return (0 until container.childCount).map { container.getChildAt(it) as ImageView }
    }

    private fun colour(drawable: Int) = BitmapFactory.decodeResource(app.resources, drawable).getPixel(0, 0)

    @Test
    fun todaysEditionShowsItsPagesInOrder() {
        publish("RashtriyaKantha", pages = 2, pageUrls = listOf(page("red"), page("green")))
        // The old edition points to a drawable name that has no resource. It must not be shown,
        // since only today's two pages are expected.
        publish("RashtriyaKantha", "01/01/2001", pageUrls = listOf(page("unknown")))
        val day = open("RashtriyaKantha", "false")
        // Images load asynchronously, so the test waits until every page view has a drawable.
        waitFor { pages(day).all { it.drawable != null } }
        val shown = pages(day)
        assertEquals(listOf(colour(R.drawable.red), colour(R.drawable.green)),
            shown.map { (it.drawable as BitmapDrawable).bitmap.getPixel(0, 0) })
        // Day mode leaves the page without a colour filter, while night mode must set one.
        assertNull(shown[0].colorFilter)
        assertEquals(View.GONE, day.findViewById<TextView>(R.id.txtNoPaper).visibility)

        val night = pages(open("RashtriyaKantha", "true"))
        assertEquals(2, night.size)
        assertNotNull(night[0].colorFilter)
    }

    @Test
    fun noEditionSaysSo() {
        val page = open("DesherKatha", "false")
        assertEquals(View.VISIBLE, page.findViewById<TextView>(R.id.txtNoPaper).visibility)
        assertEquals(page.getString(R.string.no_paper_today), page.findViewById<TextView>(R.id.txtNoPaper).text.toString())
        assertEquals(0, pages(page).size)
    }
}
