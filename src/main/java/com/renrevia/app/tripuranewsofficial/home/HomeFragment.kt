/*
 * Shows a home screen that lists newspapers, each with a status icon, page count and publication
 * date fed by LiveData from the activity-scoped HomeViewModel, an open button and a day/night
 * switch. Tapping a paper's button stores its key and switch state in paperName and mySwith. It
 * then either shows the interstitial ad, whose close callback opens PageActivity, or opens
 * PageActivity at once; signed-out users get a login prompt instead. onCreateView must run before
 * any click, because it builds mInterstitialAd and wires every listener, while onActivityCreated
 * expands the host's app bar and lets it be dragged. Share and feedback buttons lead to a share
 * chooser and to nested rating and email dialogs.
 */
package com.renrevia.app.tripuranewsofficial.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.FirebaseAuth
import com.renrevia.app.tripuranewsofficial.R
import com.renrevia.app.tripuranewsofficial.databinding.FragmentHomeBinding
import com.renrevia.app.tripuranewsofficial.model.HomeViewModel
import com.renrevia.app.tripuranewsofficial.model.NewsPaperList
import com.renrevia.app.tripuranewsofficial.pages.PageActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import de.cketti.mailto.EmailIntentBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment() {
    /**
     * Read at click time only: newClickedEvent checks currentUser on every tap, so signing in
     * later takes effect without rebuilding the fragment.
     */
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * activityViewModels gives the same HomeViewModel instance that the host activity holds, so
     * the paper lists survive this fragment's view being recreated.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned in onCreateView before any click listener exists, so the paper buttons never reach
     * it uninitialised; it is reused across taps and reloaded after each close.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Night-mode state of the last tapped paper, copied from that row's switch;
     * redirectToNewsPagerPage sends it as the string "true" or "false".
     */
    var mySwith = false
    /**
     * Key of the last tapped paper; always set by newClickedEvent before any redirect, including
     * the delayed one from the ad's onAdClosed callback.
     */
    lateinit var paperName: String
    /**
     * Pattern gives full weekday, two-digit day, short month name, year, then 12-hour time with
     * seconds and an AM/PM marker, in English; the next formatter uses the same pattern with the
     * device's default locale.
     */
    val dtFormatLocalEn = SimpleDateFormat("EEEE, dd MMM yyyy hh:mm:ss a", Locale.ENGLISH)
    val dtFormatLocal = SimpleDateFormat("EEEE, dd MMM yyyy hh:mm:ss a")

    /**
     * Formats the given moment as "dd-MM-yyyy hh:mm" plus an English AM/PM marker; used for the
     * feedback mail's time stamp.
     */
    private fun getCurrentISTTimeStringForDate(date: Date): String {
        return SimpleDateFormat("dd-MM-yyyy hh:mm aaa", Locale.ENGLISH).format(date)
    }

    /**
     * Same pattern as above but takes epoch milliseconds, as PackageInfo reports install and
     * update times.
     */
    private fun convertDate(dateInMilliseconds: Long): String {
        return SimpleDateFormat("dd-MM-yyyy hh:mm aaa", Locale.ENGLISH).format(Date(dateInMilliseconds))
    }

    /**
     * Builds a readable Android version line for the feedback mail, e.g. "Oreo v8.1, API Level:
     * 27".
     */
    @Suppress("DEPRECATION")
    private fun currentVersion(): String {
        // The regex keeps only the first "digits.digits" part, so "8.1.0" becomes "8.1" and parses
        // to 8.1; a release with no dot such as "11" does not match, stays "11" and parses to
        // 11.0.
        val osVer = Build.VERSION.RELEASE.replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1")
            .toDouble()
        var mVersion = "Unsupported"
        // Branches are checked top to bottom and the first match wins, so each later test only
        // needs an upper bound; 13.0 and above matches none and keeps "Unsupported".
        if (osVer >= 4.1 && osVer < 4.4) {
            mVersion = "Jelly Bean"
        } else if (osVer < 5.0) {
            mVersion = "Kit Kat"
        } else if (osVer < 6.0) {
            mVersion = "Lollipop"
        } else if (osVer < 7.0) {
            mVersion = "Marshmallow"
        } else if (osVer < 8.0) {
            mVersion = "Nougat"
        } else if (osVer < 9.0) {
            mVersion = "Oreo"
        } else if (osVer < 10.0) {
            mVersion = "Pie"
        } else if (osVer < 11.0) {
            mVersion = "Q"
        } else if (osVer < 12.0) {
            mVersion = "R"
        } else if (osVer < 13.0) {
            mVersion = "S"
        }
        return "$mVersion v$osVer, API Level: ${Build.VERSION.SDK_INT}"
    }

    private fun redirectToNewsPagerPage() {
        // PageActivity receives the paper key and the night-mode flag as string extras named
        // "paperName" and "nightMode".
        startActivity(Intent(activity, PageActivity::class.java).apply {
            putExtra("paperName", paperName)
            putExtra("nightMode", mySwith.toString())
        })
    }

    /**
     * Both arguments go into fields rather than straight into the intent, because when an ad is
     * shown the navigation happens later in onAdClosed, which reads the fields.
     */
    private fun newClickedEvent(localPaperName: String, localMySwith: Boolean) {
        paperName = localPaperName
        mySwith = localMySwith
        // Only signed-in users can open a paper; everyone else is offered a login dialog below.
        if (firebaseAuth.currentUser != null) {
            try {
                // A loaded ad is shown and the page opens only after it closes; an ad still
                // loading is skipped so the user is not kept waiting; with no ad at all a new load
                // starts for the next tap and the page opens now.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else if (mInterstitialAd.isLoading) {
                    redirectToNewsPagerPage()
                } else {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    redirectToNewsPagerPage()
                }
            } catch (e: Exception) {
                redirectToNewsPagerPage()
            }
        } else {
            // The dialog is built on the UI thread and skipped when the activity is finishing,
            // since showing a dialog on a finishing activity can fail.
            requireActivity().runOnUiThread {
                if (!(requireActivity().isFinishing)) {
                    CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.sorry_login))
                        .addButton(
                            getString(R.string.not_right_now),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ -> dialog.dismiss() }
                        .addButton(
                            getString(R.string.login),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ ->
                            dialog.dismiss()
                            (activity as HomeActivity).displaySignIn()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Runs after the host activity exists, so views outside this fragment's layout, the app bar
     * and the scroll view, can be looked up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both ids must exist in the host layout; a missing view fails on the first call made on
        // it.
        val mActionBar = activity!!.findViewById<AppBarLayout>(R.id.appBarLayout)
        val mNestedScrollView = activity!!.findViewById<NestedScrollView>(R.id.scrollView)

        // Expands the app bar with animation each time the fragment is attached, so the header is
        // fully visible when the list appears.
        mActionBar.setExpanded(true, true)
        ViewCompat.setNestedScrollingEnabled(mNestedScrollView, true)

        ((mActionBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?)
            ?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(
            inflater, R.layout.fragment_home, container, false
        )

        // Application context, used later for the package name, package info and the email intent;
        // it outlives any dialog that captures it.
        val context = requireNotNull(activity).application.applicationContext
        // Built before the first tap. onAdClosed starts loading the next ad and then opens the
        // page chosen in newClickedEvent, which completes the delayed path.
        mInterstitialAd = InterstitialAd(activity).apply {
            adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            adListener = object : AdListener() {
                override fun onAdClosed() {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    redirectToNewsPagerPage()
                }
            }
        }
        // A load is started only when none is in progress or finished, so recreating the view does
        // not issue a duplicate request.
        if (!mInterstitialAd.isLoading && !mInterstitialAd.isLoaded) {
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd.loadAd(adRequest)
        }

        // Initialises the ads SDK with the app id before the banner in the layout requests its
        // first ad.
        MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID")
        binding.adView.loadAd(AdRequest.Builder().build())

        // Each of the nine observers below feeds one paper's LiveData into that paper's own row
        // views through getPaperStatus. Observing with viewLifecycleOwner removes them when the
        // view is destroyed, so stale bindings are never updated.
        homeViewModel.paperListDataNE.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoNec,
                binding.txtPubDateNec,
                binding.imagenec
            )
        })

        homeViewModel.paperListDataRK.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(paperData, binding.txtPageNoRk, binding.txtPubDateRk, binding.imagerk)
        })

        homeViewModel.paperListDataDS.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoDai,
                binding.txtPubDateDai,
                binding.imagedai
            )
        })

        homeViewModel.paperListDataDK.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoDes,
                binding.txtPubDateDes,
                binding.imagedes
            )
        })

        homeViewModel.paperListDataTD.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(paperData, binding.txtPageNoTD, binding.txtPubDateTD, binding.imagetd)
        })

        homeViewModel.paperListDataJT.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoJag,
                binding.txtPubDateJag,
                binding.imagejag
            )
        })

        homeViewModel.paperListDataAF.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoAjker,
                binding.txtPubDateAjker,
                binding.imageajker
            )
        })

        homeViewModel.paperListDataTT.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoTime,
                binding.txtPubDateTime,
                binding.imagetime
            )
        })

        homeViewModel.paperListDataTO.observe(viewLifecycleOwner, { paperData ->
            getPaperStatus(
                paperData,
                binding.txtPageNoObs,
                binding.txtPubDateObs,
                binding.imageobs
            )
        })

        // Each of the nine button handlers tints its own button with a multiply filter to mark it
        // as tapped, then passes a fixed paper key and the current state of that row's switch to
        // newClickedEvent. The tint is never cleared here.
        binding.btnNec.setOnClickListener {
            binding.btnNec.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            // This key becomes the "paperName" extra for PageActivity, so it must match what that
            // screen expects for this paper.
            newClickedEvent("NEColors", binding.myswitchNec.isChecked)
        }

        binding.btnRk.setOnClickListener {
            binding.btnRk.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("RashtriyaKantha", binding.myswitchRk.isChecked)
        }

        binding.btnDainki.setOnClickListener {
            binding.btnDainki.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("DainikSambad", binding.myswitchDai.isChecked)
        }

        binding.btnTD.setOnClickListener {
            binding.btnTD.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("TripuraDarpan", binding.myswitchTD.isChecked)
        }

        binding.btnDeshar.setOnClickListener {
            binding.btnDeshar.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("DesherKatha", binding.myswitchDes.isChecked)
        }

        binding.btnJagaran.setOnClickListener {
            binding.btnJagaran.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("Jagarandaily", binding.myswitchJag.isChecked)
        }

        binding.btnAjkerFariyad.setOnClickListener {
            binding.btnAjkerFariyad.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("Ajkerfariad", binding.myswitchAjker.isChecked)
        }

        binding.btnTimes.setOnClickListener {
            binding.btnTimes.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("Tripuratimes", binding.myswitchTime.isChecked)
        }

        binding.btnObserver.setOnClickListener {
            binding.btnObserver.setColorFilter(
                Color.parseColor("#FFFF99"),
                PorterDuff.Mode.MULTIPLY
            ) // light yellow
            newClickedEvent("Tripuraobserver", binding.myswitchObs.isChecked)
        }

        // Each switch handler passes its row's mode label and a display name, which dayNightMode
        // puts into the night-mode dialog's message.
        binding.myswitchNec.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeNec, isChecked, "North East Colors")
        }

        binding.myswitchRk.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeRk, isChecked, "Rashtriya Kantha")
        }

        binding.myswitchDai.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeDai, isChecked, "Dainik Sambad")
        }

        binding.myswitchDes.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeDes, isChecked, "Daily Desher Katha")
        }

        binding.myswitchTD.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeTD, isChecked, "Tripura Darpan")
        }

        binding.myswitchAjker.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeAjker, isChecked, "Ajker Fariad")
        }

        binding.myswitchJag.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeJag, isChecked, "Jagaran")
        }

        binding.myswitchTime.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeTime, isChecked, "Tripura Times")
        }

        binding.myswitchObs.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtModeObs, isChecked, "Tripura Observer")
        }

        // Sharing needs storage permission because the banner image is first written to the media
        // store; without it, the permissions are requested instead.
        binding.btnShare.setOnClickListener {
            if (activity != null && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                val packageName = context.packageName
                val shareText = "https://play.google.com/store/apps/details?id=$packageName"
                // The banner bitmap is inserted into MediaStore, and the string that insertImage
                // returns is parsed as the stream Uri. The current time is appended to the title
                // so each share gets a distinct title.
                val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.tnobanner)
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body, shareText))
                share.putExtra(
                    Intent.EXTRA_STREAM, Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            activity!!.contentResolver, largeIcon, "IMG" +
                                    Calendar.getInstance().time, null
                        )
                    )
                )
                // The intent carries both the store link text and the image; the chooser title
                // comes from a string resource.
                share.type = "image/*"
                startActivity(Intent.createChooser(share, getString(R.string.share_by)))
            } else {
                // The listener ignores the result, so once permission is granted the user has to
                // tap share again to send.
                Dexter.withActivity(activity)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                    )
                    .withListener(object : BaseMultiplePermissionsListener() {})
                    .check()
            }
        }

        // Opens a three-step dialog flow: "enjoying the app?" leads either to a store-rating
        // prompt (yes) or to a feedback-email prompt (not really); every dialog is non-cancelable,
        // so each must be closed with a button.
        binding.btnFeedback.setOnClickListener {
            activity!!.runOnUiThread {
                if (!(activity!!.isFinishing)) {
                    CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                        .setTitle(getString(R.string.rate_us))
                        .setMessage(getString(R.string.enjoy_app))
                        .addButton(
                            getString(R.string.button_yes),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // A second dialog is opened from inside the first dialog's button,
                            // after the first is dismissed.
                            CFAlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                                .setTitle(getString(R.string.rate_us))
                                .setMessage(getString(R.string.play_rating_message))
                                .addButton(
                                    getString(R.string.sure_ok),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialogInterface: DialogInterface, _: Int ->
                                    val packageName = context.packageName
                                    // The market scheme opens the store app directly; the https
                                    // link is the fallback when no store app handles it.
                                    val marketUrl = "market://details?id=$packageName"
                                    val webUrl =
                                        "https://play.google.com/store/apps/details?id=$packageName"
                                    try {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(marketUrl)
                                            )
                                        )
                                    } catch (anf: ActivityNotFoundException) {
                                        // If neither link can be opened, the exception is
                                        // swallowed and the dialog still closes.
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(webUrl)
                                                )
                                            )
                                        } catch (anf: ActivityNotFoundException) {
                                            // neither the store app nor a browser can open the page
                                        }
                                    }
                                    dialogInterface.dismiss()
                                }
                                .addButton(
                                    getString(R.string.not_right_now),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialogInterface: DialogInterface, _: Int ->
                                    dialogInterface.dismiss()
                                }
                                .show()
                        }
                        .addButton(
                            getString(R.string.not_really),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Shown when the user answers "not really"; a yes here drafts a
                            // feedback email with device details.
                            CFAlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                                .setTitle(getString(R.string.rate_us))
                                .setMessage(getString(R.string.feedback_message))
                                .addButton(
                                    getString(R.string.button_yes),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialogInterface: DialogInterface, _: Int ->
                                    val pInfo = context.packageManager.getPackageInfo(
                                        context.packageName,
                                        0
                                    )
                                    // Combines version name and code, e.g. name "1.2" and code 12
                                    // give "1.2 (12)".
                                    val version = String.format(
                                        "%s (%s)",
                                        pInfo.versionName,
                                        pInfo.versionCode
                                    )
                                    // Reads the full display size in pixels from the default
                                    // display.
                                    val dm = DisplayMetrics()
                                    activity!!.windowManager.defaultDisplay.getMetrics(dm)
                                    val screenHeight = dm.heightPixels
                                    val screenWidth = dm.widthPixels
                                    // Height comes first, so a 1080-wide, 2340-high screen gives
                                    // "2340X1080".
                                    val dispResolution = "${screenHeight}X$screenWidth"
                                    // Body prefilled with diagnostics: time stamp and
                                    // install/update times via the dd-MM-yyyy formatters, the
                                    // currentVersion line and the device make and model. The
                                    // dashed line separates them from the user's own text.
                                    val mailingData =
                                        "Time Stamp: ${getCurrentISTTimeStringForDate(Date())}\n" +
                                                "App Version: $version\n" +
                                                "First Install Time: ${convertDate(pInfo.firstInstallTime)}\n" +
                                                "Last Update Time: ${convertDate(pInfo.lastUpdateTime)}\n" +
                                                "Android Version: ${currentVersion()}\n" +
                                                "Device Manufacturer: ${Build.MANUFACTURER}\n" +
                                                "Device Model: ${Build.MODEL}\n" +
                                                "Display Resolution: $dispResolution\n" +
                                                "---------------------\n\n"
                                    // EmailIntentBuilder builds a mailto intent with the
                                    // recipients, subject and body, then starts it.
                                    EmailIntentBuilder.from(context)
                                        .to("feedback@mail.example")
                                        .cc("support@mail.example")
                                        .subject("New Feedback for Tripura News Officials App")
                                        .body(mailingData).start()
                                    dialogInterface.dismiss()
                                }
                                .addButton(
                                    getString(R.string.button_no),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialogInterface: DialogInterface, _: Int ->
                                    dialogInterface.dismiss()
                                }
                                .show()
                        }
                        .show()
                }
            }
        }

        // The binding is local to this method; the listeners and observers above keep the views
        // reachable through their closures.
        return binding.root
    }

    /**
     * Renders one paper's status: green icon with page count and date when data exists, red icon
     * with the "no paper today" text when it is null.
     */
    private fun getPaperStatus(
        paperData: NewsPaperList?, txtPageNo: AppCompatTextView, txtPubDate: AppCompatTextView,
        imageStatus: AppCompatImageView
    ) {
        // With null data the page count text is left as it was, so a row that had data earlier
        // keeps its old count.
        if (paperData == null) {
            imageStatus.setImageBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.red
                )
            )
            txtPubDate.text = getString(R.string.no_paper_today)
        } else {
            // A missing page count shows as "0".
            txtPageNo.text = String.format("%d", paperData.totalPages ?: 0)
            // A missing publication date falls back to the same "no paper today" text used for
            // null data.
            txtPubDate.text = paperData.publishedAt ?: getString(R.string.no_paper_today)
            imageStatus.setImageBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.green
                )
            )
        }
    }

    /**
     * The dialog appears only when night mode is switched on while the screen is resumed, so a
     * switch restored with its saved state just relabels the row. Switching off only relabels it.
     */
    private fun dayNightMode(txtMode: TextView, isChecked: Boolean, paperName: String) {
        if (isChecked) {
            // activity!! throws once the fragment is detached; the catch keeps the switch from
            // crashing, and the label below is still set.
            try {
                activity!!.runOnUiThread {
                    if (!(activity!!.isFinishing) && isResumed) {
                        CFAlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                            .setTitle(getString(R.string.night_mode_activated))
                            .setMessage(getString(R.string.night_mode_message, paperName))
                            .setHeaderView(R.layout.alert_dialog_mode)
                            .addButton(
                                getString(R.string.thats_cool),
                                -1,
                                -1,
                                CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                            ) { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
            } catch (ignore: Exception) {
            }
            // Set outside the try, so the row relabels even when no dialog is shown.
            txtMode.text = getString(R.string.night_mode_new)
        } else {
            txtMode.text = getString(R.string.day_mode_new)
        }
    }
}
