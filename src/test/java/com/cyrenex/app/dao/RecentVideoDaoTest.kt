/*
 * Checks the recent-videos DAO against a real Room database under Robolectric. Adding a row with
 * an existing id replaces it, since "700" wins over "500". The creation date comes back unchanged,
 * getAllVideos lists "22" (order "2") ahead of "1" (order "1"), and deletion removes only the
 * given id.
 */
package com.cyrenex.app.dao

import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.host.MediaHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.sql.Date

@RunWith(RobolectricTestRunner::class)
class RecentVideoDaoTest {

    /**
     * The date is one day per character of the id: "22" gives 2 × 86,400,000 = 172,800,000 ms.
     */
    private fun row(id: String, order: String, resume: String) = RecentVideos(
        id, "content://media/external/video/media/$id", "clip $id", "2000", "64x36", "36", "64",
        "", order, resume, Date(86_400_000L * id.length)
    )

    @Test
    fun storesReadsListsAndDeletesRecentVideos() = runBlocking {
        val dao = RecentVideosDatabase(MediaHost.app).getVideoDao()
        // Old rows are deleted first so the list assertions see only this test's rows.
        dao.getAllVideos().forEach { dao.deleteVideoById(it.id) }
        dao.addVideo(row("1", "1", "500"))
        dao.addVideo(row("22", "2", "900"))
        dao.addVideo(row("1", "1", "700"))

        assertEquals("700", dao.getVideoById("1")!!.resumetime)
        assertEquals(Date(86_400_000L * 2), dao.getVideoById("22")!!.creationdate)
        assertEquals(listOf("22", "1"), dao.getAllVideos().map { it.id })
        dao.deleteVideoById("22")
        assertNull(dao.getVideoById("22"))
        assertEquals(listOf("1"), dao.getAllVideos().map { it.id })
    }
}
