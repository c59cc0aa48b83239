package com.cyrenex.app.util

import java.util.Locale

/** The text, or "" where there is none. */
fun toNotNull(value: String?): String = value ?: ""

@JvmName("toNotNullOf")
fun String?.toNotNull(): String = this ?: ""

/** The digits of the text, which toInt() can take, or "" where there are none. */
fun toZeros(value: String): String = value.filter { it in '0'..'9' }

/** A duration in milliseconds as 1:02:03, or 02:03 under an hour. */
fun millisecToHours(millis: Int): String {
    val seconds = millis / 1000
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds % 60)
}
