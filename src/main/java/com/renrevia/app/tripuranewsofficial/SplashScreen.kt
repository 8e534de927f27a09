/*
 * Shows an animated splash screen, then decides where to go from remote configuration. It reads
 * the installed version code and fetches Remote Config on a coroutine. If the remote latest
 * version is higher, it shows a non-cancelable dialog; otherwise it waits two seconds and opens
 * HomeActivity, passing the "Slider" value as the "adsList" extra. Both the fetch coroutine and
 * the delayed navigation run in one scope tied to viewModelJob, so cancelling that job in
 * onDestroy stops any pending navigation.
 */
package com.renrevia.app.tripuranewsofficial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.renrevia.app.tripuranewsofficial.home.HomeActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity() {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var viewModelJob = Job()
    /**
     * The IO dispatcher means both launched blocks, including the startActivity call after the
     * delay, run off the main thread.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    override fun onDestroy() {
        super.onDestroy()
        viewModelJob.cancel()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        val frombottom = AnimationUtils.loadAnimation(this, R.anim.frombuttom)
        val frombottom1 = AnimationUtils.loadAnimation(this, R.anim.frombuttom1)
        val fromtop = AnimationUtils.loadAnimation(this, R.anim.fromtop)

        val sliderView = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        sliderView.animation = fromtop
        val txtViewBigText = findViewById<TextView>(R.id.txtViewBigText)
        txtViewBigText.animation = frombottom
        val txtViewSmallText = findViewById<TextView>(R.id.txtViewSmallText)
        txtViewSmallText.animation = frombottom1


        remoteConfigCall()

    }

    private fun remoteConfigCall() {
        coroutineScope.launch {
            // From API 28 the long version code is read and truncated with toInt, dropping its
            // upper 32 bits; older devices use the int versionCode directly.
            val verCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName, 0
                ).longVersionCode.toInt()
                else applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    0
                ).versionCode
            remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(4200)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The listener is registered with the activity, so it runs on the main thread and is
            // scoped to this activity's lifecycle.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this@SplashScreen) { task ->
                if (task.isSuccessful) {
                    val newVerCode = remoteConfig.getString("ANDROID_LATEST_VERSION_CODE")
                    val adsArray = remoteConfig.getString("Slider")
                    // The remote string is parsed as an int. With installed 12 and remote "14", 12
                    // < 14 shows the dialog; with remote "12" the app goes straight on with
                    // adsArray.
                    if (verCode < Integer.parseInt(newVerCode)) {
                        println("DevLog PushNotifService version matched")

                        runOnUiThread {
                            // The dialog is skipped if the activity is already finishing, since it
                            // needs a live window.
                            if (!isFinishing) {
                                CFAlertDialog.Builder(this@SplashScreen)
                                    .setCancelable(false)
                                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                    .setTitle("What's New on Version ${newVerCode}.0")
                                    .setMessage("Huge bug fixing, Design and Performance update")
                                    .setHeaderView(R.layout.alert_dialog_update)
                                    .addButton(
                                        "UPDATE FROM GOOGLE PLAY STORE",
                                        -1,
                                        -1,
                                        CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                    ) { _, _ ->
                                        rateit()
                                        // After sending the user to the store, the splash closes
                                        // without ever opening HomeActivity.
                                        finish()
                                    }
                                    .addButton(
                                        "CLOSE",
                                        -1,
                                        -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                    ) { dialog, _ ->
                                        getToadaysNewsPaperList(adsArray)
                                        // CLOSE starts the delayed navigation with the fetched
                                        // slider value and only dismisses the dialog.
                                        dialog.dismiss()
                                    }
                                    .show()
                            }

                        }
                    } else {
                        getToadaysNewsPaperList(adsArray)
                    }
                } else {
                    // A failed fetch still proceeds to HomeActivity, with an empty "adsList"
                    // extra.
                    getToadaysNewsPaperList("")
                }

            }
        }
    }

    private fun getToadaysNewsPaperList(adsArray: String) {
        coroutineScope.launch {
            // The two-second wait is a cancellable suspension, so onDestroy during it prevents the
            // start of HomeActivity.
            delay(TimeUnit.SECONDS.toMillis(2))
            val intent = Intent(this@SplashScreen, HomeActivity::class.java)
            intent.putExtra("adsList",adsArray)
            startActivity(intent)
            finish()
        }
    }

    private fun rateit() {
        // The market: scheme is tried first so a store app opens directly; the https link is the
        // fallback.
        val myAppLinkToMarket = "market://details?id=" + applicationContext.packageName
        val myAppLinkToWeb =
            "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(myAppLinkToMarket)))
        } catch (anfe: ActivityNotFoundException) {
            // If no app can handle the web link either, the exception is swallowed and nothing
            // opens.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(myAppLinkToWeb)))
            } catch (anfe: ActivityNotFoundException) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are reapplied whenever focus returns, for example after the dialog closes,
        // because the system can clear them.
        if (hasFocus) hideSystemUI()
    }

    private fun hideSystemUI() {
        // Hides the status and navigation bars and lays content out beneath them. With IMMERSIVE
        // rather than IMMERSIVE_STICKY, a swipe reveals the bars and they stay visible until focus
        // changes again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
