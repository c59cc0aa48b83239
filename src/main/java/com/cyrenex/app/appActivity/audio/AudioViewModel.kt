/*
 * Lists the device's audio through the shared media-store model, querying the external audio table
 * for id, display name, file path, duration and bookmark.
 */
package com.cyrenex.app.appActivity.audio

import android.app.Application
import android.provider.MediaStore
import com.cyrenex.app.appActivity.video.MediaStoreViewModel

class AudioViewModel(application: Application) : MediaStoreViewModel(
    application,
    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
    arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.BOOKMARK
    )
)
