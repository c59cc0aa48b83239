package com.cyrenex.app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

/** Whether the media behind the URI can still be opened. */
fun checkURIResource(context: Context, uri: Uri): Boolean = try {
    context.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
} catch (e: Exception) {
    false
}

/** The file path behind a content URI (or a file URI), or "" where the store has none. */
fun getFilePath(context: Context, uri: Uri): String {
    if (uri.scheme == "file") return uri.path ?: ""
    return try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null } ?: ""
    } catch (e: Exception) {
        ""
    }
}
