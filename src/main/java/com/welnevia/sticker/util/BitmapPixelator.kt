package com.welnevia.sticker.util

import android.graphics.Bitmap
import android.graphics.Color

class BitmapPixelator {
    /**
     * Replaces each size-by-size block with its average ARGB colour; returns null for an empty or
     * recycled bitmap. size must be positive, or the divisions below throw.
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
        val xThreadCount = width / size
        val yThreadCount = height / size
        // The buffer holds one full block; edge blocks are smaller and fit inside it.
        val threadCount = size * size

        val pixels = IntArray(threadCount)
        // Ranges include the last index to cover the leftover strip: width 10, size 4 gives blocks
        // at x 0, 4 and 8, the last 2 pixels wide.
        for (x in 0..xThreadCount) {
            for (y in 0..yThreadCount) {
                val maxPixels: Int
                val edgeType: Int
                if (x == xThreadCount && y != yThreadCount) {
                    /* If its at the right edge of the screen but not the bottom */
                    val threadX = x * size
                    val threadWidth = width - threadX
                    maxPixels = threadWidth * size
                    // A zero-sized strip means width is an exact multiple of size, so there is
                    // nothing to read.
                    if (maxPixels == 0) break
                    // Stride threadWidth packs the rows, so the first maxPixels entries are the block.
                    sourceBitmap.getPixels(pixels, 0, threadWidth, threadX, y * size, threadWidth, size)
                    edgeType = 1
                } else if (x != xThreadCount && y == yThreadCount) {
                    /* If its at the bottom edge of the screen but not the right */
                    val threadY = y * size
                    val threadHeight = height - threadY
                    maxPixels = threadHeight * size
                    if (maxPixels == 0) break
                    sourceBitmap.getPixels(pixels, 0, size, x * size, threadY, size, threadHeight)
                    edgeType = 2
                } else if (x == xThreadCount && y == yThreadCount) {
                    /* If its at the bottom right corner of the screen */
                    val threadX = x * size
                    val threadWidth = width - threadX
                    val threadY = y * size
                    val threadHeight = height - threadY
                    maxPixels = threadWidth * threadHeight
                    if (maxPixels == 0) break
                    sourceBitmap.getPixels(pixels, 0, threadWidth, threadX, threadY, threadWidth, threadHeight)
                    edgeType = 3
                } else {
                    sourceBitmap.getPixels(pixels, 0, size, x * size, y * size, size, size)
                    edgeType = 0
                    maxPixels = threadCount
                }

                /* Start pixelation */
                var red = 0
                var green = 0
                var blue = 0
                var alpha = 0
                // Channel sums stay in Int; each channel adds at most 255 per pixel, so 255 times
                // size squared per block.
                for (index in 0 until maxPixels) {
                    red += Color.red(pixels[index])
                    green += Color.green(pixels[index])
                    blue += Color.blue(pixels[index])
                    alpha += Color.alpha(pixels[index])
                }
                // Integer division truncates each channel average toward zero.
                val color = Color.argb(alpha / maxPixels, red / maxPixels, green / maxPixels, blue / maxPixels)
                for (index in 0 until maxPixels) {
                    pixels[index] = color
                }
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
