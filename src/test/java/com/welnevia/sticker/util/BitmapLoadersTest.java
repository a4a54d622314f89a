/*
 * Checks the app's bitmap loaders against one real photo. Before each test a 2400x1200 JPEG is
 * written to the cache directory, with a red left half, a blue right half and an EXIF tag asking
 * for a quarter turn. BitmapScaler is expected to fit the image and apply that turn. BitmapLoader
 * and BitmapCompressor are expected to shrink it by whole powers of two, and BitmapLoader to
 * rewrite the file in place.
 */
package com.welnevia.sticker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A real 2400x1200 JPEG (left half red, right half blue) tagged ROTATE_90. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoadersTest {
    private Context context;
    private File jpeg;

    @Before
    public void writeJpeg() throws Exception {
        // The file is rebuilt in the Robolectric application's cache directory before every test,
        // so a test that rewrites it leaves the next one untouched.
        context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The two rectangles split the 2400-wide image at x = 1200, which makes the orientation
        // visible in the output.
        canvas.drawRect(0, 0, 1200, 1200, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(1200, 0, 2400, 1200, paint);
        jpeg = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // JPEG at quality 95 shifts the colours slightly, which is why pixels are compared
            // with assertMostly and not for equality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The tag is written after compressing because Bitmap.compress writes no EXIF data;
        // saveAttributes rewrites the file with the tag.
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /**
     * Only the red and blue channels are compared, each within 39 levels. Green is ignored. A
     * failure reports the actual colour in hex.
     */
    private static void assertMostly(int expected, int actual) {
        assertTrue(Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void scalerFitsTheBoxAndAppliesExifRotation() {
        Bitmap scaled = BitmapScaler.getInstance().loadScaledBitmap(jpeg.getAbsolutePath());
        // 2400x1200 fits 1080 wide as 1080x540, then turns a quarter to 540x1080
        assertEquals(540, scaled.getWidth());
        assertEquals(1080, scaled.getHeight());
        // turned clockwise, the red left half is on top
        assertMostly(Color.RED, scaled.getPixel(270, 100));
        assertMostly(Color.BLUE, scaled.getPixel(270, 980));
    }

    @Test
    public void loadersSampleByPowersOfTwo() throws Exception {
        // 600x300 is 2400x1200 divided by 4 on each side. Width still exceeds height, so this
        // loader is expected not to apply the EXIF turn.
        Bitmap sampled = BitmapLoader.loadSampledBitmap(Uri.fromFile(jpeg), context);
        assertEquals(600, sampled.getWidth());
        assertEquals(300, sampled.getHeight());
        // x = 100 of 600 lies in the left, red quarter-scaled half.
        assertMostly(Color.RED, sampled.getPixel(100, 150));

        // 300 wide is 2400 sampled by 8.
        Bitmap decoded = BitmapCompressor.decodeScaledFile(jpeg.getAbsolutePath(), 300);
        assertEquals(300, decoded.getWidth());

        // rewritten in place: the bounds pass already samples by 6 (400x200), so the loop stops at 2
        File same = BitmapLoader.compressImageFile(jpeg, context);
        // compressImageFile runs last in this test because it overwrites the file that the two
        // loads above read at full size.
        assertEquals(jpeg, same);
        // inJustDecodeBounds reads only the header, so the rewritten size is checked without
        // decoding pixels. 1200x600 is half of each original side.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getAbsolutePath(), bounds);
        assertEquals(1200, bounds.outWidth);
        assertEquals(600, bounds.outHeight);
    }
}
