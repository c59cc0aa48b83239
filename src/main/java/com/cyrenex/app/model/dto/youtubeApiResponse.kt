package com.cyrenex.app.model.dto

/**
 * The body of the YouTube Data API's `videos` list with `part=contentDetails`, as Gson reads it.
 */
data class youtubeApiResponse(
    val kind: String?,
    val etag: String?,
    val items: List<Item>,
    val nextPageToken: String?,
    val pageInfo: PageInfo?
) {
    data class Item(
        val kind: String?,
        val etag: String?,
        val id: String,
        val contentDetails: ContentDetails?
    )

    data class ContentDetails(
        /** ISO 8601, such as PT4M13S. */
        val duration: String?,
        val dimension: String?,
        val definition: String?,
        val caption: String?,
        val licensedContent: Boolean?,
        val projection: String?
    )

    data class PageInfo(val totalResults: Int, val resultsPerPage: Int)
}
