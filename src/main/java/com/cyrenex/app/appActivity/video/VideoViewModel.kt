package com.cyrenex.app.appActivity.video

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/**
 * Returns the observer so the caller can unregister it later.
 */
fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    // onChange runs on the Looper of the thread that calls this.
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    // true also reports changes to URIs beneath the given one.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}
