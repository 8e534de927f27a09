/*
 * Checks HomeViewModel apart from any screen. The tests cover which published entries reach its
 * per-paper LiveData fields, that earlier reads stop updating once newer reads start, and that
 * clearing its ViewModelStore stops updates. A last test checks that after sign-in Home asks the
 * news API only for Jagarandaily and Tripuraobserver.
 */
package com.renrevia.app.tripuranewsofficial

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.renrevia.app.tripuranewsofficial.model.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HomeViewModelTest : AppTest() {
    @Test
    fun onlyKnownPapersOfTheDayAreSet() {
        // Tripuratimes is published twice, once in lower case, and Jagarandaily only for an old
        // date. Only the exactly named entry for today may reach paperListDataTT.
        publish("Tripuratimes", pages = 6)
        publish("tripuratimes")
        publish("Jagarandaily", "01/01/2001")
        val model = HomeViewModel()
        model.readTodaysPaper(today)
        idle()
        assertEquals("Tripuratimes", model.paperListDataTT.value!!.paperName)
        assertEquals(6, model.paperListDataTT.value!!.totalPages)
        assertNull(model.paperListDataJT.value)
        assertNull(model.paperListData.value)
    }

    @Test
    fun onlyTheLastReadsListenAndOnlyUntilCleared() {
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        // Two reads for an old date come first, then the same two reads for today. Only the later
        // ones may deliver data, so the old-date edition published next must leave both fields
        // null.
        model.readTodaysPaper("01/01/2001")
        model.readSinglePaper("NEColors", "01/01/2001")
        model.readTodaysPaper(today)
        model.readSinglePaper("NEColors", today)
        idle()
        publish("NEColors", "01/01/2001")
        idle()
        assertNull(model.paperListDataNE.value)
        assertNull(model.paperListData.value)
        publish("NEColors", pages = 6)
        idle()
        // After clear(), the nine-page edition must not reach the model, so both fields keep the
        // six-page value.
        store.clear()
        publish("NEColors", pages = 9)
        idle()
        assertEquals(6, model.paperListDataNE.value!!.totalPages)
        assertEquals(6, model.paperListData.value!!.totalPages)
    }

    @Test
    fun papersWithDataAreNotRequestedAgainAfterSignIn() {
        NewsApiServer().use { api ->
            publish("NEColors")
            publish("DainikSambad")
            publish("Tripuratimes")
            val home = startHome()
            waitFor { api.queries.size >= 5 }
            signIn(home)
            waitFor { api.queries.size >= 7 }
            // The extra sleep gives a late, unwanted request time to arrive before the exact list
            // is compared.
            Thread.sleep(300)
            // drop(5) leaves only the requests made after sign-in.
            assertEquals(listOf("Jagarandaily", "Tripuraobserver"),
                api.queries.drop(5).map { it.substringAfter("paperName=").substringBefore("&") }.sorted())
        }
    }
}
