package com.cyrenex.app.model.dto.MediaManager

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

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
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MediaStoreImage>() {
            override fun areItemsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem == newItem
        }
    }
}
