/*
 * Watches the Firestore paperData collection with snapshot listeners and publishes the matching
 * documents as NewsPaperList LiveData. One field holds a paper looked up by name and date, and
 * nine fields are filled by paperName from all papers of one date. Each read method removes its
 * own previous listener before adding a new one, and onCleared removes both and cancels the
 * coroutine job. After registering its listener, readTodaysPaper calls setPaper, which launches a
 * background API request for certain papers whose field is still null and discards the reply.
 */
package com.renrevia.app.tripuranewsofficial.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.tripuranewsofficial.network.NewsApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    /**
     * Only readSinglePaper sets this field, and null means the query either failed or matched no
     * document.
     */
    val paperListData = MutableLiveData<NewsPaperList>()
    /**
     * readTodaysPaper sets each of these nine fields when a document's paperName matches that
     * field's when branch, and clears all of them together on an error or an empty result.
     */
    val paperListDataTD = MutableLiveData<NewsPaperList>()
    val paperListDataDS = MutableLiveData<NewsPaperList>()
    val paperListDataAF = MutableLiveData<NewsPaperList>()
    val paperListDataDK = MutableLiveData<NewsPaperList>()
    val paperListDataTO = MutableLiveData<NewsPaperList>()
    val paperListDataNE = MutableLiveData<NewsPaperList>()
    val paperListDataTT = MutableLiveData<NewsPaperList>()
    val paperListDataJT = MutableLiveData<NewsPaperList>()
    val paperListDataRK = MutableLiveData<NewsPaperList>()
    private val db = Firebase.firestore
    /**
     * This job is the parent of every coroutine that callFirebaseFunctionTest launches, so
     * cancelling it in onCleared cancels them all.
     */
    private var viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    /**
     * These are kept so that the next read, or onCleared, can detach the active listener.
     */
    private var singlePaperListener: ListenerRegistration? = null
    private var todaysPaperListener: ListenerRegistration? = null

    var TAG = "NewsDebug : "


    /**
     * The listener fires again whenever the matching document changes, so paperListData can update
     * after the first result. A later call replaces the listener of the earlier one.
     */
    fun readSinglePaper(paperName:String,paperDate:String) {
        // Without this removal each call would add another listener, and older queries would keep
        // overwriting paperListData.
        singlePaperListener?.remove()
        // Both fields must match exactly, and limit(1) means each snapshot delivers at most one
        // document, so the loop below runs at most once.
        singlePaperListener = db.collection("paperData").whereEqualTo("paperName",paperName).whereEqualTo("paperDate",paperDate)
                .limit(1)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        // Snapshot callbacks arrive on the main thread by default, so value is set
                        // directly. Null here tells observers the read failed, the same as when
                        // nothing matches.
                        paperListData.value = null
                        return@addSnapshotListener
                    }
                    if (value != null && !value.isEmpty) {
                        for (doc in value) {
                            val singlePaperList: NewsPaperList = doc.toObject(NewsPaperList::class.java)
                            paperListData.value = singlePaperList
                        }
                    } else {
                        paperListData.value = null
                    }

                }
    }


    /**
     * Only the nine per-paper LiveData fields are updated here; paperListData is left untouched.
     * A later call replaces the listener of the earlier one.
     */
    fun readTodaysPaper(paperDate: String) {
        todaysPaperListener?.remove()
        // This query has no limit, so each snapshot brings every document with this date, and the
        // when below sorts them by paperName.
        todaysPaperListener = db.collection("paperData").whereEqualTo("paperDate",paperDate)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        paperListDataNE.value = null
                        paperListDataRK.value = null
                        paperListDataDS.value = null
                        paperListDataDK.value = null
                        paperListDataTD.value = null
                        paperListDataJT.value = null
                        paperListDataAF.value = null
                        paperListDataTT.value = null
                        paperListDataTO.value = null
                        return@addSnapshotListener
                    }
                    if (value != null && !value.isEmpty) {
                        for (doc in value) {
                            val singlePaperList: NewsPaperList = doc.toObject(NewsPaperList::class.java)
                            // Names must match exactly and are case-sensitive, and a document with
                            // any other name is skipped. If a snapshot is non-empty but lacks a
                            // paper, that paper's field keeps its previous value. If two documents
                            // share a name, the later one in the loop wins.
                            when (singlePaperList.paperName) {
                                "NEColors" -> {
                                    paperListDataNE.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "RashtriyaKantha" -> {
                                    paperListDataRK.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "DainikSambad" -> {
                                    paperListDataDS.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "DesherKatha" -> {
                                    paperListDataDK.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "TripuraDarpan" -> {
                                    paperListDataTD.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "Jagarandaily" -> {
                                    paperListDataJT.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "Ajkerfariad" -> {
                                    paperListDataAF.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "Tripuratimes" -> {
                                    paperListDataTT.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                                "Tripuraobserver" -> {
                                    paperListDataTO.value = singlePaperList
                                    Log.d(TAG, "Paper name " + singlePaperList.paperName.toString())
                                }
                            }
                        }
                    } else {
                        // When nothing exists for this date, all nine fields are reset so that
                        // values from an earlier date do not remain.
                        paperListDataNE.value = null
                        paperListDataRK.value = null
                        paperListDataDS.value = null
                        paperListDataDK.value = null
                        paperListDataTD.value = null
                        paperListDataJT.value = null
                        paperListDataAF.value = null
                        paperListDataTT.value = null
                        paperListDataTO.value = null
                    }

                }
    // This runs right after the listener is registered, so it sees the values as they stand at
    // that moment, possibly before this date's first snapshot has arrived.
    setPaper()
    }

    // Stops the listeners and the API requests once the ViewModel is gone.
    override fun onCleared() {
        singlePaperListener?.remove()
        todaysPaperListener?.remove()
        viewModelJob.cancel()
    }

    /**
     * The awaited response is discarded, and this method writes no LiveData.
     */
    private fun callFirebaseFunctionTest(paperNameOrginal: String) {
            coroutineScope.launch {
                // This is always today's date from the device clock in the default time zone, not
                // the paperDate given to readTodaysPaper. The English locale keeps the month
                // abbreviation independent of the device language.
                val paperDate = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(Date())
                try {
                    val getNewsPaperAsync = NewsApi.retrofitService.getNewsPaperAsync(paperNameOrginal, paperDate)
                    // await suspends until the request finishes and rethrows any failure, which
                    // the catch below absorbs.
                    getNewsPaperAsync.await()
                } catch (e: Exception) {
                    // Failures are ignored
                }
            }
    }

    // Requests the papers that have no data yet from the API
    private fun setPaper() {
        // Only five of the nine papers are checked here, and a request goes out for each one whose
        // field is still null, so an already loaded paper is not requested again.
        if (this.paperListDataNE.value == null) {
            callFirebaseFunctionTest("NEColors")
        }
        if (this.paperListDataDS.value == null) {
            callFirebaseFunctionTest("DainikSambad")
        }
        if (this.paperListDataTT.value == null) {
            callFirebaseFunctionTest("Tripuratimes")
        }
        if (this.paperListDataTO.value == null) {
            callFirebaseFunctionTest("Tripuraobserver")
        }
        if (this.paperListDataJT.value == null) {
            callFirebaseFunctionTest("Jagarandaily")
        }
    }

}
