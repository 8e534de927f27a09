package com.renrevia.app.tripuranewsofficial

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.tripuranewsofficial.model.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeViewModelTest : AppTest() {
    private val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    private fun publish(paperName: String, date: String = today) {
        Firebase.firestore.collection("paperData").document("$paperName-$date")
            .set(mapOf("paperName" to paperName, "paperDate" to date, "totalPages" to 6))
    }

    @Test
    fun onlyKnownPapersOfTheDayAreSet() {
        publish("Tripuratimes")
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
    fun papersWithDataAreNotRequestedAgainAfterSignIn() {
        NewsApiServer().use { api ->
            publish("NEColors")
            publish("DainikSambad")
            publish("Tripuratimes")
            val home = startHome()
            waitFor { api.queries.size >= 5 }
            signIn(home)
            waitFor { api.queries.size >= 7 }
            Thread.sleep(300)
            assertEquals(listOf("Jagarandaily", "Tripuraobserver"),
                api.queries.drop(5).map { it.substringAfter("paperName=").substringBefore("&") }.sorted())
        }
    }
}
