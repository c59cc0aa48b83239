/*
 * Checks AudioViewModel on its own: three wav files with different lengths and modified times are
 * added, and each sort code given to loadImages must produce its own order. The first row's fields
 * are then checked, and adding a file must make the observed list reload by itself with no further
 * call.
 */
package com.cyrenex.app.appActivity.audio

import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun listsTheStoreInEachSortOrderAndReloadsOnAChange() {
        MediaHost.registerMediaStore()
        for ((name, millis, modified) in listOf(
            Triple("a.wav", 300, 1_000_000L), Triple("b.wav", 100, 3_000_000L),
            Triple("c.wav", 200, 2_000_000L)
        )) MediaHost.addFile(MediaHost.wav(folder.root, name, millis).apply { setLastModified(modified) })

        val viewModel = AudioViewModel(MediaHost.app)
        var images: List<MediaStoreImage> = emptyList()
        viewModel.images.observeForever { images = it }
        // With these files, 0 orders by modified time newest first, 1 follows the lengths 300, 200
        // and 100 largest first, and 2 orders by name.
        for ((sort, names) in listOf(
            0 to listOf("b.wav", "c.wav", "a.wav"),
            1 to listOf("a.wav", "c.wav", "b.wav"),
            2 to listOf("a.wav", "b.wav", "c.wav")
        )) {
            viewModel.loadImages(sort)
            assertTrue("sort $sort", MediaHost.idleUntil { images.map { it.displayName } == names })
        }
        val a = images.first()
        assertEquals(300L, a.duration)
        // 300 ms is 0 whole seconds, so it is shown as 00:00.
        assertEquals("00:00", a.durationInHour)
        // An audio row has no frame, so resolution comes as "NA" and height and width as "0".
        assertEquals(listOf("NA", "0", "0"), listOf(a.resolution, a.height, a.width))
        assertEquals(a.path, java.io.File(folder.root, "a.wav").absolutePath)

        // The last sort used was by name, and "0.wav" sorts before "a.wav", so the reloaded list
        // must start with it.
        MediaHost.addFile(MediaHost.wav(folder.root, "0.wav", 100))
        assertTrue(MediaHost.idleUntil { images.map { it.displayName }.first() == "0.wav" })
    }
}
