package com.cyrenex.app.model.dto.MediaManager

import android.net.Uri

/**
 * One row of the media store's video or audio table. Values the store doesn't know come as "0"
 * (height, width) or "NA" (resolution), which the adapters test for before they divide.
 */
data class MediaStoreImage(
    val id: Long,
    val contentUri: Uri,
    val path: String?,
    val displayName: String,
    /** In milliseconds. */
    val duration: Long,
    val durationInHour: String,
    val resolution: String,
    val bookmark: String?,
    val desc: String?,
    val lang: String?,
    val height: String,
    val width: String,
    val orientation: String
)
