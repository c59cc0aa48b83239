/*
 * Keeps a LiveData list of the rows of one media-store table and reloads it whenever the store
 * changes. The first loadImages call registers a single content observer, whose callback runs
 * loadImages again in the last sort order. Each load queries the table in a background coroutine
 * and posts the rows to images. If the store refuses a delete with a recoverable security error,
 * the item is parked and the consent IntentSender is posted; after the user agrees, the UI calls
 * deletePendingImage to retry. onCleared unregisters the observer.
 */
package com.cyrenex.app.appActivity.video

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.IntentSender
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.millisecToHours

/**
 * Wraps a lambda in a ContentObserver and registers it; the caller keeps the returned object so it
 * can unregister it later.
 */
fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    // Handler() takes the looper of the calling thread, so onChange is delivered on that thread.
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    // Passing true also reports changes to descendant URIs, such as one item's URI under the
    // collection.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}

/**
 * The columns that the video lists show. Audio rows have no resolution, description or language.
 */
internal val VIDEO_COLUMNS = arrayOf(
    MediaStore.Video.Media._ID,
    MediaStore.Video.Media.DISPLAY_NAME,
    MediaStore.Video.Media.DATA,
    MediaStore.Video.Media.DURATION,
    MediaStore.Video.Media.RESOLUTION,
    MediaStore.Video.Media.BOOKMARK,
    MediaStore.Video.Media.DESCRIPTION,
    MediaStore.Video.Media.LANGUAGE,
    MediaStore.Video.Media.HEIGHT,
    MediaStore.Video.Media.WIDTH,
    MediaStore.Video.Media.ORIENTATION
)

/**
 * Lists one table of the media store (read off the main thread), reloads it when the store
 * changes, and deletes from it, asking for the user's consent where the store wants it.
 */
abstract class MediaStoreViewModel(
    application: Application,
    private val collection: Uri,
    private val columns: Array<String>
) : AndroidViewModel(application) {

    private val _images = MutableLiveData<List<MediaStoreImage>>()
    val images: LiveData<List<MediaStoreImage>> get() = _images

    /** The consent screen to show before the held item can be deleted. */
    private val _permissionNeededForDelete = MutableLiveData<IntentSender?>()
    val permissionNeededForDelete: LiveData<IntentSender?> get() = _permissionNeededForDelete

    // Set on the first loadImages call and checked there, so the observer is registered at most
    // once.
    private var contentObserver: ContentObserver? = null
    // Holds only one item; a second refused delete replaces the first before it is retried.
    private var pendingDeleteImage: MediaStoreImage? = null
    private var sortOrder = 0

    /**
     * 0 sorts by date (newest first), 1 by size (largest first), 2 by name. A change of the store
     * reloads the list in the last order asked for.
     */
    fun loadImages(sort: Int = sortOrder) {
        sortOrder = sort
        val resolver = getApplication<Application>().contentResolver
        if (contentObserver == null) {
            contentObserver = resolver.registerObserver(collection) { loadImages() }
        }
        // postValue, not setValue, because this block runs off the main thread.
        Coroutines.io { _images.postValue(queryImages(resolver, sort)) }
    }

    fun deleteImage(image: MediaStoreImage) {
        Coroutines.io { performDeleteImage(image) }
    }

    /** Deletes the item held back for consent, once the user has allowed it. */
    fun deletePendingImage() {
        // Clearing the field before deleting makes a repeated call do nothing; if the store
        // refuses again, performDeleteImage parks the item anew.
        pendingDeleteImage?.let { image ->
            pendingDeleteImage = null
            deleteImage(image)
        }
    }

    private fun queryImages(resolver: ContentResolver, sort: Int): List<MediaStoreImage> {
        // Any value other than 1 or 2, such as 0 or -1, sorts newest first.
        val order = when (sort) {
            1 -> "${MediaStore.MediaColumns.SIZE} DESC"
            2 -> "${MediaStore.MediaColumns.DISPLAY_NAME} ASC"
            else -> "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        }
        val images = ArrayList<MediaStoreImage>()
        // A null cursor yields an empty list; use closes the cursor even if a row throws.
        resolver.query(collection, columns, null, null, order)?.use { cursor ->
            fun text(column: String): String? {
                val index = cursor.getColumnIndex(column)
                return if (index < 0 || cursor.isNull(index)) null else cursor.getString(index)
            }
            while (cursor.moveToNext()) {
                // _ID must be among the columns, or getColumnIndexOrThrow throws
                // IllegalArgumentException.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                // A missing or non-numeric duration counts as 0 ms.
                val duration = text(MediaStore.Video.Media.DURATION)?.toLongOrNull() ?: 0L
                // duration.toInt() keeps only the low 32 bits, so durations above 2,147,483,647 ms
                // wrap before formatting.
                images += MediaStoreImage(
                    id,
                    ContentUris.withAppendedId(collection, id),
                    text(MediaStore.MediaColumns.DATA),
                    text(MediaStore.MediaColumns.DISPLAY_NAME) ?: "",
                    duration,
                    millisecToHours(duration.toInt()),
                    text(MediaStore.Video.Media.RESOLUTION) ?: "NA",
                    text(MediaStore.Video.Media.BOOKMARK),
                    text(MediaStore.Video.Media.DESCRIPTION),
                    text(MediaStore.Video.Media.LANGUAGE),
                    text(MediaStore.MediaColumns.HEIGHT) ?: "0",
                    text(MediaStore.MediaColumns.WIDTH) ?: "0",
                    text(MediaStore.MediaColumns.ORIENTATION) ?: "0"
                )
            }
        }
        return images
    }

    private fun performDeleteImage(image: MediaStoreImage) {
        try {
            // The selection matches the same id that contentUri already names, so it deletes at
            // most that one row.
            getApplication<Application>().contentResolver.delete(
                image.contentUri,
                "${MediaStore.MediaColumns._ID} = ?",
                arrayOf(image.id.toString())
            )
        } catch (securityException: SecurityException) {
            // The store wants the user's consent for a file of another app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                securityException !is RecoverableSecurityException
            ) throw securityException
            // The UI must launch this IntentSender and, if the user agrees, call
            // deletePendingImage.
            pendingDeleteImage = image
            _permissionNeededForDelete.postValue(
                securityException.userAction.actionIntent.intentSender
            )
        }
    }

    // Unregistering stops the resolver from calling back into a cleared model.
    override fun onCleared() {
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}

/**
 * Lists the device's external videos with VIDEO_COLUMNS.
 */
class VideoViewModel(application: Application) :
    MediaStoreViewModel(application, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_COLUMNS)
