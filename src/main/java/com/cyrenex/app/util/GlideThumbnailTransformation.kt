/*
 * Crops one cell from a bitmap treated as a 10-column, 6-line grid, with the cell chosen from a
 * position. The constructor fixes column x and row y once, and the crop, cache key, hashCode and
 * equals use only those, so positions that map to the same cell are treated alike.
 */
package com.cyrenex.app.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

private const val ONE_MINUTE = 60000
private const val THUMBNAILS_EACH = 1000
private const val MAX_COLUMNS = 10
private const val MAX_LINES = 6

class GlideThumbnailTransformation(position: Long) : BitmapTransformation() {
    private val y: Int
    private val x: Int

    // maps the position to a cell of the thumbnail grid
    init {
        // Example: 75500 % 60000 = 15500, and 15500 / 1000 = 15, so y = 1 and x = 5; a
        // non-negative position gives an index from 0 to 59, one per cell.
        val dividedPosition = ((position % ONE_MINUTE) / THUMBNAILS_EACH).toInt()
        y = dividedPosition / MAX_COLUMNS
        x = dividedPosition % MAX_COLUMNS
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // size of a single frame in the grid
        val widthStep = toTransform.width / MAX_COLUMNS
        // Integer division drops leftover pixels, which keeps every crop inside the bitmap.
        val heightStep = toTransform.height / MAX_LINES
        return Bitmap.createBitmap(toTransform, widthStep * x, heightStep * y, widthStep, heightStep)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val array = ByteBuffer.allocate(8 /* 2 x int */).putInt(x).putInt(y).array()
        messageDigest.update(array)
    }

    override fun hashCode(): Int {
        return "$x$y".hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is GlideThumbnailTransformation) false else other.x == x && other.y == y
    }
}
