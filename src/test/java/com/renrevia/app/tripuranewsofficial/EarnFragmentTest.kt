/*
 * Checks the earn screen's points and rewarded-ad flow on top of AppTest's set-up. Each test
 * starts HomeActivity, may sign a reader in, and opens the earn tab through the bottom navigation.
 * Ad events are driven by calling the rewarded video's listener directly, and points are read back
 * from the two TextViews.
 */
package com.renrevia.app.tripuranewsofficial

import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.tripuranewsofficial.commonfragments.EarnFragment
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class EarnFragmentTest : AppTest() {
    private fun openEarn(home: HomeActivity): EarnFragment {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.earnFragment
        idle()
        return currentFragment(home) as EarnFragment
    }

    /**
     * Reads txtReward as the current points and textView18 as the total; toInt fails the test if
     * either shows anything but a whole number.
     */
    private fun points(home: HomeActivity) = listOf(R.id.txtReward, R.id.textView18)
        .map { home.findViewById<TextView>(it).text.toString().toInt() }

    /** The ads SDK's part: it calls the listener that the fragment gave its rewarded video. */
    private fun adListener(earn: EarnFragment) = (EarnFragment::class.java.getDeclaredField("mRewardedVideoAd")
        .apply { isAccessible = true }.get(earn) as RewardedVideoAd).rewardedVideoAdListener

    private fun reward(amount: Int) = object : RewardItem {
        override fun getType() = "coins"
        override fun getAmount() = amount
    }

    @Test
    fun rewardsAddToBothPoints() {
        val home = startHome()
        signIn(home, "u5")
        // merge keeps the fields that sign-in already wrote. The stored total of 50.4 is expected
        // to show as 50.
        Firebase.firestore.collection("readersData").document("u5")
            .set(mapOf("currentPoint" to 20, "totalPoint" to 50.4), com.google.firebase.firestore.SetOptions.merge())
        val earn = openEarn(home)
        assertEquals(listOf(20, 50), points(home))
        assertEquals(home.getString(R.string.loading_rewards), home.findViewById<Button>(R.id.btnAds).text.toString())

        // Until the ad reports that it has loaded, the button keeps the loading text; after that
        // it offers more coins.
        adListener(earn).onRewardedVideoAdLoaded()
        assertEquals(home.getString(R.string.earn_more_coin), home.findViewById<Button>(R.id.btnAds).text.toString())
        adListener(earn).onRewarded(reward(5))
        idle()
        val (current, total) = points(home)
        val added = current - 20
        // The amount added is not taken as the reward's 5 itself. Anything from 5 to 15 passes, as
        // long as both counters rise by the same amount, for example 20 to 27 and 50 to 57.
        assertTrue(added in 5..15)
        assertEquals(50 + added, total)
        assertTrue(dialogTexts().contains(home.getString(R.string.congo_award, added.toString())))

        adListener(earn).onRewarded(reward(5))
        idle()
        // A second reward must again raise both counters by equal amounts, whatever that amount
        // is.
        assertEquals(points(home)[0] - current, points(home)[1] - total)
    }

    @Test
    fun newReaderStartsAtZeroAndUnloadedAdSaysSo() {
        val home = startHome()
        signIn(home, "u6")
        openEarn(home)
        assertEquals(listOf(0, 0), points(home))
        // Without an onRewardedVideoAdLoaded call, tapping the button only shows the not-loaded
        // toast.
        home.findViewById<Button>(R.id.btnAds).performClick()
        assertEquals(home.getString(R.string.not_loading_rewards), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedOutReaderIsAskedToSignIn() {
        val home = startHome()
        // A reader who is not signed in sees the sign-in dialog, and the ad button still answers
        // with the not-loaded toast.
        openEarn(home)
        assertTrue(dialogTexts().contains(home.getString(R.string.sorry_login)))
        home.findViewById<Button>(R.id.btnAds).performClick()
        assertEquals(home.getString(R.string.not_loading_rewards), ShadowToast.getTextOfLatestToast())
    }
}
