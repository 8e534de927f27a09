/*
 * Displays the static subscription layout inside HomeActivity, calling hideAdsScrolling() before
 * inflating fragment_subscription.
 */
package com.renrevia.app.tripuranewsofficial.commonfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrevia.app.tripuranewsofficial.R
import com.renrevia.app.tripuranewsofficial.home.HomeActivity

class SubscriptionFragment: Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        (activity as HomeActivity).hideAdsScrolling()
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_subscription, container, false)
    }
}
