/*
 * Lets a signed-in reader watch rewarded video ads for points, and keeps their current and total
 * points on screen live from Firestore. onCreateView first calls listenMessages(). With a user, it
 * attaches a snapshot listener to the reader's readersData document. Without one, it offers a
 * sign-in dialog. Only in the first case does onCreateView create, wire and load the rewarded ad.
 * Its onRewarded callback calls getUser(), which increments both point fields, and the listener
 * then refreshes the counters. The ad and listener fields are lateinit and set only on the
 * signed-in path, so each later use is wrapped in try/catch or an isInitialized check.
 */
package com.renrevia.app.tripuranewsofficial.commonfragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.tripuranewsofficial.R
import com.renrevia.app.tripuranewsofficial.databinding.FragmentEarnBinding
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import kotlin.math.roundToInt

class EarnFragment: Fragment(){
    /**
     * This is set in onCreateView before listenMessages() runs, so the snapshot callback can write
     * to the two point TextViews.
     */
    private lateinit var binding: FragmentEarnBinding
    /**
     * This is assigned only when listenMessages() returns true. Otherwise any access throws
     * UninitializedPropertyAccessException, which the surrounding try blocks catch.
     */
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    val TAG = "EarnLog"
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * This field holds the registration of the Firestore snapshot listener. It is replaced on each
     * listenMessages() call and removed in onDetach.
     */
    lateinit var userListener: ListenerRegistration
    private val db = Firebase.firestore

    /**
     * Pause, resume and destroy follow the fragment lifecycle. The empty catch absorbs the
     * uninitialized-property error when setup was skipped for a signed-out user.
     */
    override fun onPause() {
        super.onPause()
        try {
            mRewardedVideoAd.pause(activity)
        }
        catch ( e : Exception){}

    }

    override fun onResume() {
        super.onResume()
        try {
            mRewardedVideoAd.resume(activity)
        }
        catch ( e : Exception){}

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mRewardedVideoAd.destroy(activity)
        }
        catch ( e : Exception){}

    }

    /**
     * The Firestore listener is stopped here rather than in onDestroyView, so it keeps writing to
     * binding until the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            userListener.remove()
        }
        catch ( e : Exception){}

    }

    /**
     * This is called once after setup and again each time an ad closes, so a fresh ad is loading
     * for the next button press.
     */
    private fun loadRewardedVideoAd() {
        try {
            mRewardedVideoAd.loadAd(
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build()
            )
        }
        catch ( e : Exception){}
    }

    /**
     * Returns true after attaching a listener for the signed-in reader and false after queuing the
     * sign-in prompt. onCreateView uses the result to decide whether to set up ads.
     */
    private fun listenMessages(): Boolean{
        return if(firebaseAuth.currentUser != null){
            // Removing any earlier registration first stops a repeated call from leaving two
            // listeners writing to the same views.
            if (this::userListener.isInitialized) userListener.remove()
            userListener = db.collection("readersData").document(FirebaseAuth.getInstance().currentUser!!.uid).
            addSnapshotListener { value, error ->
                Log.d(TAG,"Document search complete")
                // On error, both counters reset to 0. Firestore passes a null snapshot alongside
                // an error, so the block below is then skipped.
                if (error  != null){
                    binding.txtReward.text = "0"
                    binding.textView18.text = "0"
                    Log.d(TAG," Error while Document search")
                }

                // If the document is missing, the counters keep whatever text they already show.
                if (value != null && value.exists()){
                    Log.d(TAG,"Document found")

                    if (value.data?.get("currentPoint") == null) {
                       Log.d(TAG,"currentPoint Null")
                        binding.txtReward.text = "0"
                    }
                    else {
                        Log.d(TAG,"currentPoint Not Null")
                        // Reading through toString() accepts both whole and fractional stored
                        // numbers. roundToInt rounds halves upward, so 12.5 shows as 13.
                        val current = value.data!!["currentPoint"].toString().toDouble()
                        binding.txtReward.text = String.format("%d", current.roundToInt())
                    }

                    if (value.data?.get("totalPoint") == null) {
                        binding.textView18.text = "0"
                    }
                    else {
                        val total = value.data!!["totalPoint"].toString().toDouble()
                        binding.textView18.text = String.format("%d", total.roundToInt())
                    }

                }
            }
            true
        }

        else {
            // The dialog cannot be cancelled, so the reader must pick a button. Login dismisses it
            // and calls HomeActivity.displaySignIn().
            requireActivity().runOnUiThread {
                if (!requireActivity().isFinishing) {
                   CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                        .setTitle(resources.getString(R.string.warning))
                        .setMessage(resources.getString(R.string.sorry_login))
                        .addButton(
                            resources.getString(R.string.not_right_now), -1, -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                       .addButton(
                           resources.getString(R.string.login), -1, -1,
                           CFAlertDialog.CFAlertActionStyle.POSITIVE,
                           CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                       ) { dialog, which ->
                           dialog.dismiss()
                           (activity as HomeActivity).displaySignIn()
                       }
                       .show()
                }
            }
            // Returning false leaves mRewardedVideoAd unset, so the ad button later falls into its
            // catch and shows the not-loaded toast.
            false
        }
    }

    // Adds a random bonus of 0..10 to the reward and credits it to the reader's points
    private fun getUser(rewardGoogle: Long = 5L): Long{
        System.out.println("EarnLog : getUser call")
        try {

            // Worked example: a random 7 plus an ad amount of 10 gives 17, which is added to both
            // currentPoint and totalPoint.
            var randomNumber = (0..10).random().toLong()

            randomNumber += rewardGoogle

            // FieldValue.increment is applied by the server, and SetOptions.merge creates the
            // document if it is absent while keeping its other fields.
            val reward = mapOf(
                "currentPoint" to FieldValue.increment(randomNumber),
                "totalPoint" to FieldValue.increment(randomNumber)
            )

            // With no signed-in user nothing is written, yet the computed number is still returned
            // and shown in the dialog.
            if (FirebaseAuth.getInstance().currentUser != null) {
                System.out.println("EarnLog : getUser firebase call")
                db.collection("readersData").document(firebaseAuth.currentUser!!.uid)
                    .set(reward, SetOptions.merge())
                    .addOnSuccessListener { documentReference -> }
                    .addOnFailureListener { e -> Log.d(TAG, "Error adding document") }
            }
            // The value is returned at once without waiting for the write, and a failed write only
            // reaches the log.
            return randomNumber
        }
        catch (e: Exception){
            System.out.println("EarnLog : Firebase user error ${e.message}")
            // 0 is returned if any step above throws.
            return 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn, container, false)
        (activity as HomeActivity).hideAdsScrolling()
        // Ad setup runs only for a signed-in reader, but the click listener below is installed
        // either way.
        if (listenMessages()){

            binding.btnAds.text = getString(R.string.loading_rewards)
            MobileAds.initialize(activity, "ca-app-pub-0000000000000000/0000000000")

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity)
            mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
                // This is the only place the button switches from the loading text to the earn
                // text, once an ad is ready.
                override fun onRewardedVideoAdLoaded() {
                    binding.btnAds.text = getString(R.string.earn_more_coin)
                }

                override fun onRewardedVideoAdOpened() {

                }

                override fun onRewardedVideoStarted() {

                }

                // Loading again on close prepares the next ad, so the button can be used
                // repeatedly.
                override fun onRewardedVideoAdClosed() {
                    loadRewardedVideoAd()
                }

                // rewardItem is asserted non-null. Its amount becomes rewardGoogle in getUser, so
                // the displayed figure is that amount plus the random bonus.
                override fun onRewarded(rewardItem: RewardItem?) {
                    val reward = getUser(rewardItem!!.amount.toLong())
                    try {
                        // requireActivity throws IllegalStateException if the fragment has been
                        // detached, which the empty catch absorbs. The finishing check keeps the
                        // dialog off a closing activity.
                        requireActivity().runOnUiThread {
                            val activity = requireActivity()
                            if (!activity.isFinishing) {
                                CFAlertDialog.Builder(getActivity())
                                    .setCancelable(false)
                                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                    .setTitle(getString(R.string.congo))
                                    .setMessage(getString(R.string.congo_award,reward.toString()))
                                    .setHeaderView(R.layout.alert_dialog_rewards)
                                    .addButton(
                                        getString(R.string.thats_cool), -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                    ) { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        }
                    }
                    catch (e: Exception){

                    }
                }

                override fun onRewardedVideoAdLeftApplication() {

                }

                override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

                }

                override fun onRewardedVideoCompleted() {

                }

            }
            loadRewardedVideoAd()
        }
        // A press first shows the please-wait text, then shows the ad if it has loaded. Otherwise,
        // or if the ad field was never set, a long toast says rewards are not loaded.
        binding.btnAds.setOnClickListener { view: View? ->
            binding.btnAds.text = getString(R.string.loading_rewards_please_wait)

            try {
                if (mRewardedVideoAd.isLoaded) {
                    mRewardedVideoAd.show()
                } else {
                    Toast.makeText(activity, getString(R.string.not_loading_rewards), Toast.LENGTH_LONG).show()
                }
            }
            catch (e: Exception){
                Toast.makeText(activity, getString(R.string.not_loading_rewards), Toast.LENGTH_LONG).show()
            }
        }
        return binding.root
    }
}
