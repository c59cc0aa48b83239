package com.cyrenex.app.appActivity.home

import android.app.Application
import android.provider.MediaStore
import com.cyrenex.app.appActivity.video.MediaStoreViewModel
import com.cyrenex.app.appActivity.video.VIDEO_COLUMNS

/**
 * The videos strip of Home, newest first.
 */
class HomeViewModel(application: Application) :
    MediaStoreViewModel(application, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_COLUMNS)
