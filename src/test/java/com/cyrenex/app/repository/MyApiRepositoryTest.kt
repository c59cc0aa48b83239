package com.cyrenex.app.repository

import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.network.MyApi
import com.cyrenex.app.util.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import youtubeapi.YoutubeApiStandIn

@RunWith(RobolectricTestRunner::class)
class MyApiRepositoryTest {

    private val api = YoutubeApiStandIn(key = "test-key")
    private val repository = MyApiRepository(MyApi(api.baseUrl))

    @After
    fun stop() = api.close()

    /** Retrofit answers on the main thread, so the host runs it while the call is out. */
    private fun <T> call(block: suspend () -> T): Result<T> {
        val result = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        // A false answer from idleUntil fails the test here, so getCompleted is never reached on
        // an unfinished call.
        assertTrue(MediaHost.idleUntil { result.isCompleted })
        @Suppress("EXPERIMENTAL_API_USAGE")
        return result.getCompleted()
    }

    @Test
    fun trendsComeMostViewedFirstWorldwideAndByRegion() {
        val world = call { repository.youtubeTrend("test-key", null) }.getOrThrow()
        assertEquals(listOf("kJQP7kiw5Fk", "JGwWNGJdvx8", "RgKAFK5djSk", "OPf0YbXqDm0",
            "9bZkp7q19f0", "fRh_vgS2dFE", "hT_nvWreIhg", "CevxZvSJLk8"), world.items.map { it.id })
        assertEquals("PT4M42S", world.items[0].contentDetails!!.duration)

        val india = call { repository.youtubeTrendCountryWise("test-key", "IN") }.getOrThrow()
        assertEquals(listOf("RgKAFK5djSk", "fRh_vgS2dFE"), india.items.map { it.id })
        assertEquals(2, india.pageInfo!!.totalResults)
    }

    @Test
    fun theCapAndTheErrorsComeFromTheApi() {
        val capped = call { MyApi(api.baseUrl).youtubeTrend("contentDetails", "mostPopular", "3", "test-key") }
        assertEquals(3, capped.getOrThrow().body()!!.items.size)

        val missing = call { repository.youtubeTrend(null, null) }.exceptionOrNull()
        assertTrue(missing is ApiException)
        assertEquals("The request is missing a valid API key.\nError Code: 403", missing!!.message)
        val unknown = call { repository.youtubeTrendCountryWise("other", "US") }.exceptionOrNull()
        assertEquals("API key not valid. Please pass a valid API key.\nError Code: 400", unknown!!.message)
    }
}
