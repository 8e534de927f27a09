/*
 * Displays a newspaper edition as a vertical stack of page images. It observes
 * HomeViewModel.paperListData, then asks the view model to load the paper named in the intent for
 * today's date. Each emission rebuilds the stack from scratch, loading every page URL into its own
 * ImageView through Picasso.
 */
package com.renrevia.app.tripuranewsofficial.pages

import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.renrevia.app.tripuranewsofficial.R
import com.renrevia.app.tripuranewsofficial.model.HomeViewModel
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the pages of today's edition of the paper named by the extra paperName, in order.
 * nightMode arrives as the string "true" or "false"; "true" inverts the pages' colours.
 */
class PageActivity : AppCompatActivity() {
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page)
        val pagesContainer = findViewById<LinearLayout>(R.id.pagesContainer)
        val txtNoPaper = findViewById<TextView>(R.id.txtNoPaper)
        // Only the exact string "true" turns this on; a missing extra, or one stored as a boolean,
        // reads as false.
        val nightMode = intent.getStringExtra("nightMode") == "true"

        // The container is cleared first so that repeated emissions don't stack pages. A null
        // value shows txtNoPaper, while a paper whose pages are null or empty hides the message
        // and shows nothing.
        homeViewModel.paperListData.observe(this, { paperData ->
            pagesContainer.removeAllViews()
            txtNoPaper.visibility = if (paperData == null) View.VISIBLE else View.GONE
            for (page in paperData?.pages.orEmpty()) {
                val pageView = ImageView(this)
                pageView.adjustViewBounds = true
                // Each colour channel becomes 255 minus itself and alpha is kept, so a red of 200
                // turns into 55.
                if (nightMode) pageView.colorFilter = ColorMatrixColorFilter(INVERT)
                pagesContainer.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                Picasso.get().load(page).into(pageView)
            }
        })
        // The date as HomeActivity forms it.
        val paperDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        // A missing paperName extra is sent as an empty name rather than null.
        homeViewModel.readSinglePaper(intent.getStringExtra("paperName") ?: "", paperDate)
    }

    companion object {
        private val INVERT = floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        )
    }
}
