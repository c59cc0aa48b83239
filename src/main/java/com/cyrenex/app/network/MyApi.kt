/*
 * Declares two GET calls on the YouTube Data API's videos list, which Retrofit turns into
 * suspending requests, and builds a client through invoke, so MyApi() returns an instance whose
 * Gson converter reads each body into youtubeApiResponse. The two calls differ only in the
 * regionCode parameter.
 */
package com.cyrenex.app.network

import com.cyrenex.app.model.dto.youtubeApiResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The `videos` list of the YouTube Data API. A null key leaves the parameter out.
 */
interface MyApi {

    @GET("videos")
    suspend fun youtubeTrend(
        @Query("part") part: String,
        @Query("chart") chart: String,
        @Query("maxResults") maxResults: String,
        @Query("key") key: String?
    ): Response<youtubeApiResponse>

    @GET("videos")
    suspend fun youtubeTrendCountryWise(
        @Query("part") part: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCode: String,
        @Query("maxResults") maxResults: String,
        @Query("key") key: String?
    ): Response<youtubeApiResponse>

    companion object {
        const val BASE_URL = "https://www.googleapis.com/youtube/v3/"

        // Retrofit resolves the relative path videos against this base, which must end in a slash
        // or build throws; a test can pass another base.
        operator fun invoke(baseUrl: String = BASE_URL): MyApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MyApi::class.java)
    }
}
