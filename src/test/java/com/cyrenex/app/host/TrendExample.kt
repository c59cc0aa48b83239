package com.cyrenex.app.host

import com.cyrenex.app.network.MyApi
import com.cyrenex.app.repository.MyApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import youtubeapi.YoutubeApiStandIn

/**
 * The README's example: both MyApiRepository calls against the YouTube API stand-in, printed.
 * `mvn -q test -Dtest=TrendExample -Dsurefire.failIfNoSpecifiedTests=false [-Dregion=GB]`
 */
@RunWith(RobolectricTestRunner::class)
class TrendExample {

    @Test
    fun run() {
        YoutubeApiStandIn(key = "example-key").use { api ->
            val repository = MyApiRepository(MyApi(api.baseUrl))
            // Set with -Dregion, and US when the property is absent.
            val region = System.getProperty("region") ?: "US"
            val calls = CoroutineScope(Dispatchers.IO).async {
                // Each call is wrapped in runCatching, so a failing one prints its error and the
                // other still runs.
                listOf(
                    "worldwide" to runCatching { repository.youtubeTrend("example-key", null) },
                    "region $region" to runCatching { repository.youtubeTrendCountryWise("example-key", region) }
                )
            }
            MediaHost.idleUntil { calls.isCompleted }
            @Suppress("EXPERIMENTAL_API_USAGE")
            for ((name, result) in calls.getCompleted()) {
                println("== $name")
                result.onSuccess { response ->
                    response.items.forEach { println("${it.id} ${it.contentDetails?.duration}") }
                }.onFailure { println("error: ${it.message}") }
            }
        }
    }
}
