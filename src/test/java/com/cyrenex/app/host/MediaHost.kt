package com.cyrenex.app.host

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import mediastore.MediaStoreStandIn
import org.jaudiotagger.audio.AudioFileIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The host's part under Robolectric: the media store stand-in, its rows for real files, the
 * storage permissions a user allows, and running the main looper while background work finishes.
 */
object MediaHost {

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun registerMediaStore(): MediaStoreStandIn =
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** A row for a real file; what the file doesn't tell is left null, as the real store does. */
    fun addFile(file: File, owner: String? = null): Uri {
        val audio = file.extension.lowercase() in AUDIO
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000)
            put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, owner)
            if (audio) audioDurationMs(file)?.let { put(MediaStore.MediaColumns.DURATION, it) }
            else putMp4(file.readBytes())
        }
        val table = if (audio) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        return app.contentResolver.insert(table, values)!!
    }

    /** Every media file of a folder, by name. */
    fun addFolder(folder: File): List<Uri> = folder.listFiles().orEmpty()
        .filter { it.isFile && it.extension.lowercase() in AUDIO + VIDEO }
        .sortedBy { it.name }.map { addFile(it) }

    /** A WAV file of silence-free tone: 8 kHz, 16 bit, mono. */
    fun wav(folder: File, name: String, millis: Int): File {
        val samples = 8 * millis
        val buffer = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + 2 * samples).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(2 * samples)
        for (i in 0 until samples) buffer.putShort(((i % 40) * 800 - 16000).toShort())
        return File(folder, name).apply { writeBytes(buffer.array()) }
    }

    /** A copy of the test video (2 s, 64x36, H.264 and AAC) in the folder. */
    fun clip(folder: File, name: String): File =
        File(folder, name).apply { writeBytes(MediaHost::class.java.getResource("/media/clip.mp4")!!.readBytes()) }

    /** Runs the main looper in small steps until the condition holds (real threads run too). */
    fun idleUntil(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(5)
        }
        return condition()
    }

    /** The types whose headers the host reads: audio through jaudiotagger, video with MP4's box layout. */
    private val AUDIO = listOf("wav", "mp3", "m4a", "ogg", "flac")
    private val VIDEO = listOf("mp4", "3gp", "mov")

    /** Duration, width, height and resolution from the movie and track headers (MP4, 3GP, MOV). */
    private fun ContentValues.putMp4(bytes: ByteArray) {
        fun walk(buffer: ByteBuffer, from: Int, to: Int) {
            var at = from
            while (at + 8 <= to) {
                val size = buffer.getInt(at).takeIf { it >= 8 } ?: return
                val type = String(bytes, at + 4, 4)
                val body = at + 8
                val v1 = bytes[body].toInt() == 1
                when (type) {
                    "moov", "trak" -> walk(buffer, body, at + size)
                    "mvhd" -> {
                        val scale = buffer.getInt(body + if (v1) 20 else 12)
                        val length = if (v1) buffer.getLong(body + 24) else buffer.getInt(body + 16).toLong()
                        if (scale > 0) put(MediaStore.MediaColumns.DURATION, length * 1000 / scale)
                    }
                    "tkhd" -> {
                        val width = buffer.getInt(body + if (v1) 88 else 76) shr 16
                        val height = buffer.getInt(body + if (v1) 92 else 80) shr 16
                        if (width > 0 && height > 0) {
                            put(MediaStore.MediaColumns.WIDTH, width)
                            put(MediaStore.MediaColumns.HEIGHT, height)
                            put(MediaStore.Video.Media.RESOLUTION, "${width}x$height")
                        }
                    }
                }
                at += size
            }
        }
        walk(ByteBuffer.wrap(bytes), 0, bytes.size)
    }

    private fun audioDurationMs(file: File): Long? =
        runCatching { Math.round(AudioFileIO.read(file).audioHeader.preciseTrackLength * 1000) }.getOrNull()
}
