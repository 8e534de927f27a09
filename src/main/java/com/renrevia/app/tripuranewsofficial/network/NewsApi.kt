package com.renrevia.app.tripuranewsofficial.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renrevia.app.tripuranewsofficial.model.NewCAll
import kotlinx.coroutines.Deferred
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news API's base URL is a setting: the system property newsapi.baseUrl, read once.
 */
private val BASE_URL = System.getProperty("newsapi.baseUrl", "http://localhost:8080/")

private val retrofit = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .baseUrl(BASE_URL)
    .build()

interface NewsApiService {
    /**
     * Asks the API for a paper's edition of the given day (dd-MMM-yyyy).
     */
    @GET("newspaper")
    fun getNewsPaperAsync(
        @Query("paperName") paperName: String,
        @Query("paperDate") paperDate: String
    ): Deferred<NewCAll>
}

object NewsApi {
    val retrofitService: NewsApiService by lazy { retrofit.create(NewsApiService::class.java) }
}
