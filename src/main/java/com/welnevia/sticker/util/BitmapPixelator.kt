/*
 * Produces a mosaic copy of a bitmap: the source is cut into size-by-size blocks, each block's
 * pixels are averaged channel by channel, and that one colour fills the same area of a new
 * ARGB_8888 bitmap with the same dimensions. A single reused buffer of size*size ints carries each
 * block from getPixels, through averaging, to setPixels. Partial blocks along the right and bottom
 * edges get narrower or shorter reads and writes.
 */
package com.welnevia.sticker.util

import android.graphics.Bitmap
import android.graphics.Color

class BitmapPixelator {
    /**
     * Returns null for an empty or recycled source. size divides both dimensions, so it must be
     * positive; a size larger than a dimension makes that whole axis one edge block.
     */
    fun pixelate(sourceBitmap: Bitmap, size: Int): Bitmap? {
        if (sourceBitmap.width == 0 || sourceBitmap.height == 0 || sourceBitmap.isRecycled) {
            return null
        }

        val width = sourceBitmap.width
        val height = sourceBitmap.height

        // Create a final image and set variables
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Number of whole blocks along each axis; the buffer holds one block
        val xBlockCount = width / size
        val yBlockCount = height / size
        val blockPixels = size * size

        val pixels = IntArray(blockPixels)
        // The inclusive ranges add one column and one row past the whole blocks to cover the
        // leftover strip. For example, width 10 and size 4 give xBlockCount 2, so columns start at
        // 0, 4 and 8, and the last one is only 2 pixels wide.
        for (x in 0..xBlockCount) {
            for (y in 0..yBlockCount) {
                val maxPixels: Int
                val edgeType: Int
                if (x == xBlockCount && y != yBlockCount) {
                    /* If its at the right edge of the screen but not the bottom */
                    val blockX = x * size
                    val blockWidth = width - blockX
                    maxPixels = blockWidth * size
                    // When the width divides evenly, the leftover strip is zero wide for every y,
                    // so break ends this whole column, including its corner.
                    if (maxPixels == 0) break
                    // Stride blockWidth packs the rows, so the first maxPixels entries are the block.
                    sourceBitmap.getPixels(pixels, 0, blockWidth, blockX, y * size, blockWidth, size)
                    edgeType = 1
                } else if (x != xBlockCount && y == yBlockCount) {
                    /* If its at the bottom edge of the screen but not the right */
                    val blockY = y * size
                    val blockHeight = height - blockY
                    maxPixels = blockHeight * size
                    // A zero-height strip can only occur on the last row, so break just ends the
                    // current column.
                    if (maxPixels == 0) break
                    // A stride equal to the read width keeps the blockHeight rows contiguous at
                    // the front of the buffer.
                    sourceBitmap.getPixels(pixels, 0, size, x * size, blockY, size, blockHeight)
                    edgeType = 2
                } else if (x == xBlockCount && y == yBlockCount) {
                    /* If its at the bottom right corner of the screen */
                    val blockX = x * size
                    val blockWidth = width - blockX
                    val blockY = y * size
                    val blockHeight = height - blockY
                    maxPixels = blockWidth * blockHeight
                    if (maxPixels == 0) break
                    sourceBitmap.getPixels(pixels, 0, blockWidth, blockX, blockY, blockWidth, blockHeight)
                    edgeType = 3
                } else {
                    sourceBitmap.getPixels(pixels, 0, size, x * size, y * size, size, size)
                    edgeType = 0
                    maxPixels = blockPixels
                }

                /* Start pixelation */
                var red = 0
                var green = 0
                var blue = 0
                var alpha = 0
                for (index in 0 until maxPixels) {
                    red += Color.red(pixels[index])
                    green += Color.green(pixels[index])
                    blue += Color.blue(pixels[index])
                    alpha += Color.alpha(pixels[index])
                }
                // Integer division truncates each mean. For example, red values 10 and 13 over two
                // pixels give 11.
                val color = Color.argb(alpha / maxPixels, red / maxPixels, green / maxPixels, blue / maxPixels)
                // Only the first maxPixels entries are overwritten, which is exactly the region
                // the matching setPixels below reads.
                for (index in 0 until maxPixels) {
                    pixels[index] = color
                }
                // Each branch writes back with the same offset, stride and extents that its read
                // used, so the packed buffer lands exactly on the block's area.
                if (edgeType == 1) {
                    resultBitmap.setPixels(
                        pixels,
                        0,
                        width - (x * size),
                        x * size,
                        y * size,
                        width - (x * size),
                        size
                    )
                } else if (edgeType == 2) {
                    resultBitmap.setPixels(
                        pixels, 0, size, x * size, y * size, size, height -
                                (y * size)
                    )
                } else if (edgeType == 3) {
                    resultBitmap.setPixels(
                        pixels,
                        0,
                        width - (x * size),
                        x * size,
                        y * size,
                        width - (x * size),
                        height - (y * size)
                    )
                } else {
                    resultBitmap.setPixels(pixels, 0, size, x * size, y * size, size, size)
                }
                /* Now, lets continue and pixelate the other parts of the screen */
            }
        }
        return resultBitmap
    }
}
