/*
 * An activity that only shows the activity_view_term_and_condition layout and has no logic beyond
 * the standard onCreate.
 */
package com.renrevia.app.tripuranewsofficial.commonfragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrevia.app.tripuranewsofficial.R

class ViewTermAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_term_and_condition)
    }
}
