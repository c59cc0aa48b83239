// Stand-in for the YouTube Data API's `videos` list, which can't be reached here: a small JDK HTTP
// server on loopback over the data file videos.tsv beside this file. chart=mostPopular gives the
// most viewed first, regionCode keeps that region's videos, maxResults caps the count (5 by
// default, as the API does), and a missing or unknown key gets the API's error body (403 or 400).
package youtubeapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class YoutubeApiStandIn(
    private val key: String,
    dataFile: File = File("stubs/youtubeapi/videos.tsv")
) : AutoCloseable {

    private class Video(val id: String, val views: Long, val region: String, val duration: String,
                        val definition: String)

    private val videos = dataFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        .map { line -> line.split('\t').let { Video(it[0], it[1].toLong(), it[2], it[3], it[4]) } }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        .apply {
            createContext("/youtube/v3/videos") { exchange -> exchange.use { answer(it) } }
            start()
        }

    /** What MyApi takes as its base URL. */
    val baseUrl = "http://localhost:${server.address.port}/youtube/v3/"

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, body) = when {
            query["key"] == null -> error(403, "The request is missing a valid API key.", "PERMISSION_DENIED")
            query["key"] != key -> error(400, "API key not valid. Please pass a valid API key.", "INVALID_ARGUMENT")
            query["chart"] != "mostPopular" -> error(400, "No filter selected. Expected one of: chart, id, myRating", "INVALID_ARGUMENT")
            else -> {
                val found = videos.filter { video -> query["regionCode"].let { it == null || it == video.region } }
                    .sortedByDescending { it.views }
                val page = found.take(query["maxResults"]?.toIntOrNull() ?: 5)
                200 to mapOf(
                    "kind" to "youtube#videoListResponse",
                    "etag" to "stand-in",
                    "items" to page.map { video ->
                        mapOf("kind" to "youtube#video", "etag" to "stand-in", "id" to video.id,
                            "contentDetails" to mapOf("duration" to video.duration, "dimension" to "2d",
                                "definition" to video.definition, "caption" to "false",
                                "licensedContent" to true, "projection" to "rectangular"))
                    },
                    "pageInfo" to mapOf("totalResults" to found.size, "resultsPerPage" to page.size)
                )
            }
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(code: Int, message: String, status: String) = code to mapOf(
        "error" to mapOf("code" to code, "message" to message, "status" to status,
            "errors" to listOf(mapOf("message" to message, "domain" to "global", "reason" to "badRequest")))
    )

    override fun close() = server.stop(0)
}
