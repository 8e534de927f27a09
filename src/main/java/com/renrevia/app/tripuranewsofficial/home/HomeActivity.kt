/*
 * Hosts the app's main screen: it binds the home layout, ties the bottom navigation bar and
 * toolbar to one NavController, and shows a random slideshow of ad images passed in the launching
 * intent. Google sign-in runs through an activity-result launcher, and its ID token is exchanged
 * for a Firebase credential. On success the reader's profile and messaging token are merged into
 * Firestore, and the header and login menu are refreshed. A back-press handler slot, filled in
 * onResume and cleared in onStop, turns the back key into an exit confirmation dialog. The options
 * menu clears cached files, toggles login and logout, or navigates.
 */
package com.renrevia.app.tripuranewsofficial.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.renrevia.app.tripuranewsofficial.R
import com.renrevia.app.tripuranewsofficial.databinding.ActivityHomeBinding
import com.renrevia.app.tripuranewsofficial.model.BackPressHandler
import com.renrevia.app.tripuranewsofficial.model.BackPressRegistrar
import com.renrevia.app.tripuranewsofficial.model.HomeViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.indeterminateProgressDialog
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random

class HomeActivity : AppCompatActivity(), BackPressRegistrar {

    private val firebaseAuth = FirebaseAuth.getInstance()
    private val fcmInstance = FirebaseMessaging.getInstance()
    private val db = Firebase.firestore
    private val TAG = "JohnDoe : "

    /**
     * Shared with the fragments through the viewModels delegate; readTodaysPaper is called here on
     * create and again after a successful profile write.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private lateinit var binding: ActivityHomeBinding
    private var viewModelJob = Job()

    /**
     * Work launched here runs on the IO dispatcher, so any view changes inside it must switch to
     * Dispatchers.Main, as the reset action does.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    private lateinit var navController: NavController

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var topMenu: Menu
    private lateinit var rootView: View
    /**
     * Holds at most one handler; registering another replaces it.
     */
    private var registeredHandler: BackPressHandler? = null
    /**
     * Formatted as day/month/four-digit year in the English locale, and computed once when the
     * activity object is built, not on each use.
     */
    private val todaysDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    override fun registerHandler(handler: BackPressHandler) {
        registeredHandler = handler
    }

    override fun unregisterHandler(handler: BackPressHandler) {
        // Clears the slot whichever handler is passed, since only one is ever held.
        registeredHandler = null
    }

    /**
     * Any exception from walking or deleting the cache is swallowed, so a failed reset still ends
     * normally.
     */
    private fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
        }
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. It returns
     * false for null or missing paths, and it stops at the first child that cannot be deleted,
     * leaving the rest in place.
     */
    private fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

    override fun onBackPressed() {
        // Default back handling runs only when no handler is registered or the handler returns
        // true.
        if (registeredHandler == null || registeredHandler!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Always returns false, so while it is registered the default back action never runs. Leaving
     * happens only through the dialog's Yes button, which calls finish.
     */
    private val backPressHandler = object : BackPressHandler {
        override fun onBackPressed(): Boolean {
            runOnUiThread {

                // Skips the dialog once the activity is already finishing, so no window is
                // attached to a closing activity.
                if (!isFinishing)

                    // The dialog cannot be cancelled by tapping outside, so the user must pick one
                    // of the two buttons.
                    CFAlertDialog.Builder(this@HomeActivity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                        .setTitle(getString(R.string.peper_title,"TripuraNewsOfficials"))
                        .setMessage(getString(R.string.app_exit_message))
                        .setHeaderView(R.layout.alert_dialog_exit)
                        .addButton(
                            getString(R.string.not_right_now),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        ) { dialog, _ -> dialog.dismiss() }
                        .addButton(
                            getString(R.string.button_yes),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        ) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
            }
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onStop, so between onStop and the next onResume
        // the back key falls back to default behaviour.
        registerHandler(backPressHandler)
    }
    override fun onStop() {
        unregisterHandler(backPressHandler)
        super.onStop()
    }

    /**
     * Collapses the app bar with animation, turns off nested scrolling for the scroll view, and
     * installs a drag callback that refuses every drag. Together these keep the ad slider hidden
     * until something re-enables them.
     */
    fun hideAdsScrolling() {
        binding.appBarLayout.setExpanded(false, true)
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, false)
        val params =
            findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
        val behavior =
            params.behavior as AppBarLayout.Behavior

        //prevent AppBarLayout to be scrolled
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * Activity Result API requires. Results other than RESULT_OK are ignored without any message.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d(TAG, "resultLauncher entered ${result.resultCode} | ${Activity.RESULT_OK}")
        if (result.resultCode == RESULT_OK) {
            Log.d(TAG, "Activity.RESULT_OK entered ${Activity.RESULT_OK}")
            // getResult throws ApiException when the Google sign-in failed, and the catch below
            // turns that into a toast.
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken
                Log.d(TAG, "Result: ${account.displayName}")
                loginWithFirebase(idToken, firebaseAuth)
            } catch (e: ApiException) {
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.failed_login),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Runs a chain of callbacks: Firebase credential sign-in, then fetching the messaging token,
     * then updating the header, then a merged Firestore write. Failure at the sign-in or token
     * step ends the chain silently.
     */
    private fun loginWithFirebase(idToken: String?, fAuth: FirebaseAuth) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        fAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val authResults = task.result.additionalUserInfo!!
                val newUser = authResults.isNewUser
                fcmInstance.token.addOnCompleteListener { instanceTask ->

                    if (instanceTask.isSuccessful) {

                        binding.txtNameNew.text = fAuth.currentUser!!.displayName
                        binding.txtEmailNew.text = fAuth.currentUser!!.email
                        val photoURL = fAuth.currentUser!!.photoUrl.toString()
                        val fcmToken = instanceTask.result.toString()
                        try {
                            Picasso.get().load(photoURL).into(binding.circularImageViewNew)
                        } catch (e: Exception) {
                        }

                        // Only new users get createdAt, so a returning user's original creation
                        // time is never overwritten. arrayUnion adds the paper name without
                        // creating a duplicate entry.
                        val readerData = when (newUser) {
                            true -> {
                                hashMapOf(
                                    "displayName" to fAuth.currentUser!!.displayName,
                                    "emailId" to fAuth.currentUser!!.email,
                                    "uid" to fAuth.currentUser!!.uid,
                                    "createdAt" to FieldValue.serverTimestamp(),
                                    "lastLoginAt" to FieldValue.serverTimestamp(),
                                    "myPaperList" to FieldValue.arrayUnion("TripuraNewsOfficials"),
                                    "fcmTokenTNO" to fcmToken
                                )
                            }
                            else -> {
                                hashMapOf(
                                    "displayName" to fAuth.currentUser!!.displayName,
                                    "emailId" to fAuth.currentUser!!.email,
                                    "uid" to fAuth.currentUser!!.uid,
                                    "lastLoginAt" to FieldValue.serverTimestamp(),
                                    "myPaperList" to FieldValue.arrayUnion("TripuraNewsOfficials"),
                                    "fcmTokenTNO" to fcmToken
                                )
                            }
                        }

                        // SetOptions.merge writes only these fields into readersData/<uid>,
                        // leaving any other fields on the document untouched.
                        db.collection("readersData").document(fAuth.currentUser!!.uid)
                            .set(readerData, SetOptions.merge())
                            .addOnSuccessListener {
                                // Subscribing to the news topic and re-reading today's paper
                                // happen only after the profile write succeeds.
                                fcmInstance.subscribeToTopic("news")
                                    .addOnCompleteListener {
                                        if (it.isSuccessful) {
                                        }
                                    }

                                homeViewModel.readTodaysPaper(todaysDate)
                            }
                            .addOnFailureListener {
                            }

                        // Runs right after the write is started, without waiting for its result;
                        // by now currentUser is set, so the menu reads Logout.
                        updateLogOutMenu()
                    }


                }
            }

        }
    }

    /**
     * Starts Google's account picker; the outcome arrives in resultLauncher's callback.
     */
    fun displaySignIn() {
        Log.d(TAG, "Display SignIn entered")
        val signInIntent = googleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * Needs onCreateOptionsMenu to have run first, because topMenu is lateinit and reading it
     * earlier throws. The title is set on the UI thread, so this may be called from a callback or
     * a coroutine.
     */
    fun updateLogOutMenu() {
        val loginMenu: MenuItem = topMenu.findItem(R.id.logOut)
        if (firebaseAuth.currentUser != null)
            runOnUiThread {
                loginMenu.title = getString(R.string.logout)
            } else
            runOnUiThread {
                loginMenu.title = getString(R.string.login)
            }
    }

    private fun signOut() {
        Log.d(TAG, "signOut called")

        // Firebase sign-out waits for Google sign-out to complete. currentUser stays non-null
        // until that callback runs, so the menu is rebuilt there to read Login.
        googleSignInClient.signOut()
            .addOnCompleteListener(this) {
                firebaseAuth.signOut()
                invalidateOptionsMenu()
            }
    }

    /**
     * Expects data to be a JSON object with an imgUrl array of image URLs.
     */
    private fun loadAdsSliders(binding: ActivityHomeBinding, data: String) {
        val imgList = ArrayList<SlideModel>()
        val imgListFinal = ArrayList<SlideModel>()


        val json = JSONObject(data)
        val jsonArray = json.optJSONArray("imgUrl")!!
        for (i in 0 until jsonArray.length()) {
            imgList.add(
                SlideModel(
                    jsonArray.optString(i),
                    "",
                    ScaleTypes.FIT
                )
            )
        }
        val rand = Random()

        // Draws as many picks as there are URLs, with replacement, so duplicates are possible.
        // With 4 URLs there are 4 random picks; with 15 URLs there are 15 picks and only the first
        // 10 are shown. An empty array skips the loop, so nextInt is never called with zero.
        for (i in 1..imgList.size)
            imgListFinal.add(imgList.get(rand.nextInt(imgList.size)))

        binding.imageSlider.setImageList(imgListFinal.take(10))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        rootView = binding.root
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.title = ""
        supportActionBar!!.subtitle = ""

        //This Code is for Google Signin
        val gogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gogleSignInOptions)

        val adsList = intent.getStringExtra("adsList")
        // An empty list (the config fetch failed) leaves the slider empty.
        if (!adsList.isNullOrEmpty()) loadAdsSliders(binding, adsList)

        homeViewModel.readTodaysPaper(todaysDate)
        // With no Firebase user, signing out also clears any Google account still cached by the
        // sign-in client.
        if (firebaseAuth.currentUser == null) {
            Log.d(TAG, "User Not Exists")
            signOut()
        } else {
            Log.d(TAG, "User Exists")
            runOnUiThread {
                binding.txtNameNew.text = firebaseAuth.currentUser!!.displayName
                binding.txtEmailNew.text = firebaseAuth.currentUser!!.email
            }

            // If the account has no photo, the value is the text "null"; any exception Picasso
            // raises while loading is ignored.
            val photoURL = firebaseAuth.currentUser!!.photoUrl.toString()

            try {
                Picasso.get().load(photoURL).into(binding.circularImageViewNew)
            } catch (e: Exception) {
            }
        }

        //This code is for Permission
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
            )
            .withListener(object : BaseMultiplePermissionsListener() {

            }).check()

        //Showing the user info in the toolbar only while the app bar is fully collapsed
        binding.toolbar.title = ""
        binding.collToolbar.isTitleEnabled = false
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // Starts as true so the first offset event that is not fully collapsed hides the
            // header views.
            var isVisible = true
            // Total scroll range is read once, on the first callback, and reused for every later
            // one.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1)
                    scrollRange = appBarLayout.totalScrollRange
                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 300, an offset of -300 sums to 0 and the user info is
                // shown. isVisible ensures the hide branch runs once per transition rather than on
                // every scroll step.
                if (scrollRange + verticalOffset == 0) {
                    val drawable = this@HomeActivity.resources.getDrawable(R.drawable.border_top)
                    binding.toolbar.background = drawable
                    binding.circularImageViewNew.visibility = View.VISIBLE
                    binding.txtNameNew.visibility = View.VISIBLE
                    binding.txtEmailNew.visibility = View.VISIBLE
                    isVisible = true
                } else if (isVisible) {
                    binding.toolbar.background = null
                    binding.circularImageViewNew.visibility = View.GONE
                    binding.txtNameNew.visibility = View.GONE
                    binding.txtEmailNew.visibility = View.GONE

                    isVisible = false
                }
            }

        })

        // One NavController drives the bottom navigation bar, the toolbar's up button and
        // unmatched menu items.
        navController = findNavController(R.id.homeNavFragment)

        val bottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView.setupWithNavController(navController)

        //Adding toolbar listener
        binding.toolbar.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.menu, menu)
        // Kept so that updateLogOutMenu can change the login item's title later, outside this
        // callback.
        topMenu = menu!!

        updateLogOutMenu()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_reset -> {

            // Shows a progress dialog while the cache is deleted on the IO dispatcher. A signed-in
            // user is also signed out and the header is reset to its default name, subtitle and
            // placeholder image.
            val deleteCacheMessage = indeterminateProgressDialog(getString(R.string.reset_message))

            deleteCacheMessage.show()

            coroutineScope.launch {
                applicationContext?.let { deleteCache(it) }
                if (firebaseAuth.currentUser != null) {
                    signOut()
                    withContext(Dispatchers.Main) {
                        try {
                            binding.txtNameNew.text = "TripuraNewsOfficials"
                            binding.txtEmailNew.text = getString(R.string.daily_newspaper)
                            Picasso.get().load(R.drawable.unknown).into(binding.circularImageViewNew)
                        } catch (e: Exception) {
                        }
                        // signOut's callback later rebuilds the menu with invalidateOptionsMenu,
                        // which calls updateLogOutMenu again once currentUser is cleared.
                        updateLogOutMenu()

                    }
                }

                // The dialog is dismissed and the completion toast shown on the main thread, after
                // the cache deletion and any sign-out call have run.
                withContext(Dispatchers.Main) {
                    deleteCacheMessage.dismiss()
                    runOnUiThread {
                        Toast.makeText(
                            this@HomeActivity,
                            getString(R.string.reset_message_done),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }
            true
        }
        R.id.action_renrevia -> {
            // Opens a fixed web address in whatever app handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/")))
            true
        }
        // This one item toggles between login and logout: with no user it starts Google sign-in,
        // otherwise it signs out and restores the header defaults.
        R.id.logOut -> {

            if (firebaseAuth.currentUser == null) {
                displaySignIn()
            } else {
                signOut()
                runOnUiThread {
                    binding.txtNameNew.text = "TripuraNewsOfficials"
                    binding.txtEmailNew.text = getString(R.string.daily_newspaper)

                }
                try {
                    Picasso.get().load(R.drawable.unknown).into(binding.circularImageViewNew)
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.congs_logout),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                }
            }
            // Called straight away for both branches; after a sign-out the final title comes from
            // the menu rebuilt in signOut's callback.
            updateLogOutMenu()
            true
        }
        else -> NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(
            item
        )
    }

}
