/*
 * Checks two block filters on a 10x7 gradient whose sides are not multiples of the block size.
 * MosaicUtils.createPixelMosaic is expected to copy each block's top-left pixel across the block.
 * BitmapPixelator.pixelate is expected to fill each block with the truncated average of its
 * pixels. Both expectations must hold for the clipped blocks on the right and bottom edges.
 */
package com.welnevia.sticker.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Width 10 and height 7 are not multiples of the blocks (3 and 4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicPixelateTest {
    private static final int W = 10;
    private static final int H = 7;

    private static Bitmap source() {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Every channel stays in 0..255 (red up to 225, green up to 210, blue down to 75).
                // Each column and row has its own colour, so copying from the wrong pixel shows
                // up.
                bitmap.setPixel(x, y, Color.rgb(x * 25, y * 35, 255 - x * 20));
            }
        }
        return bitmap;
    }

    @Test
    public void pixelMosaicTakesEachBlocksTopLeftPixel() {
        Bitmap src = source();
        // lens 0.3 gives blocks of 10 / (int) (10 * 0.3) = 3 pixels
        Bitmap out = MosaicUtils.createPixelMosaic(src, 0.3);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // x / 3 * 3 rounds down to the block start, for example x = 8 gives 6. Row 6 forms
                // a last block only one pixel tall.
                assertEquals("pixel " + x + "," + y, src.getPixel(x / 3 * 3, y / 3 * 3), out.getPixel(x, y));
            }
        }
    }

    @Test
    public void pixelateAveragesEachBlockIncludingEdges() {
        Bitmap src = source();
        Bitmap out = new BitmapPixelator().pixelate(src, 4);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                assertEquals("pixel " + x + "," + y, average(src, x / 4 * 4, y / 4 * 4, 4), out.getPixel(x, y));
            }
        }
    }

    /**
     * The Math.min bounds clip edge blocks to the bitmap. With size 4 the block at left 8, top 4
     * covers x 8..9 and y 4..6, so n = 6. Each channel is then divided with integer truncation.
     */
    private static int average(Bitmap src, int left, int top, int size) {
        int r = 0, g = 0, b = 0, a = 0, n = 0;
        for (int y = top; y < Math.min(top + size, H); y++) {
            for (int x = left; x < Math.min(left + size, W); x++) {
                int c = src.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                a += Color.alpha(c);
                n++;
            }
        }
        return Color.argb(a / n, r / n, g / n, b / n);
    }
}
