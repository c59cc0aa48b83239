/*
 * Checks GlideThumbnailTransformation, built from a position in milliseconds. It checks that the
 * transformation crops one cell out of a sheet of equal cells, and that its disk cache key stays
 * the same within a second and changes across one.
 */
package com.cyrenex.app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.cyrenex.app.host.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class GlideThumbnailTransformationTest {

    /**
     * Each cell gets its own colour from its column and row. For example, cell(5, 1) is rgb(125,
     * 40, 90).
     */
    private fun cell(x: Int, y: Int) = Color.rgb(x * 25, y * 40, 90)

    @Test
    fun cropsTheCellThatThePositionNames() {
        // A sheet of 10 by 6 cells of 8 by 5 pixels, each of its own colour.
        val sheet = Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888)
        for (x in 0 until 80) for (y in 0 until 30) sheet.setPixel(x, y, cell(x / 8, y / 5))
        val pool = LruBitmapPool(1024 * 1024)
        val crop = GlideThumbnailTransformation(75500)
            .transform(MediaHost.app, BitmapResource.obtain(sheet, pool)!!, 8, 5).get()
        assertEquals(8, crop.width)
        assertEquals(5, crop.height)
        // Both opposite corners of the 8 by 5 crop carry cell (5, 1)'s colour, so position 75500
        // crops exactly column 5 of row 1.
        assertEquals(cell(5, 1), crop.getPixel(0, 0))
        assertEquals(cell(5, 1), crop.getPixel(7, 4))
    }

    private fun key(position: Long) = MessageDigest.getInstance("SHA-256")
        .also { GlideThumbnailTransformation(position).updateDiskCacheKey(it) }.digest().toList()

    @Test
    fun positionsInTheSameSecondShareACacheKey() {
        // The digests for 75000 and 75999 match because both fall in the same second. The digest
        // for 76000 starts the next second and differs.
        assertEquals(key(75000), key(75999))
        assertEquals(GlideThumbnailTransformation(75000), GlideThumbnailTransformation(135999))
        assertNotEquals(key(75999), key(76000))
        assertFalse(GlideThumbnailTransformation(75000) == GlideThumbnailTransformation(76000))
    }
}
