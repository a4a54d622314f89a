/*
 * Saves a bitmap into the shared Pictures/<album> folder, choosing the format from the file name's
 * extension. From Android 10 it inserts a MediaStore row, writes through its stream and then
 * publishes the row. On older versions it writes the file directly and asks the media scanner to
 * index it. Either way the caller gets a Uri for the saved image, or null when saving fails.
 */
package com.welnevia.sticker.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 把图片保存到系统相册的 Pictures/<album> 目录。
 */
object AlbumSaver {

    /**
     * 文件名以 .png 结尾时存为 PNG，否则存为 JPEG（quality 为 JPEG 质量）。
     *
     * @return 保存后的 Uri，失败时为 null
     */
    @JvmStatic
    @JvmOverloads
    fun save(bitmap: Bitmap, context: Context, fileName: String, album: String, quality: Int = 100): Uri? {
        // Case is ignored, so "a.PNG" is saved as PNG, while "a.jpg" or a name without an
        // extension becomes JPEG; quality has no effect on PNG.
        val png = fileName.endsWith(".png", ignoreCase = true)
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mimeType = if (png) "image/png" else "image/jpeg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + album)
                    // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are
                    // written.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                // A null stream and a false result from compress both count as failure.
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
                if (!written) {
                    // The half-made row is deleted, so no empty entry stays in the gallery.
                    resolver.delete(uri, null, null)
                    return null
                }
                values.clear()
                // Clearing IS_PENDING publishes the finished image.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album)
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(format, quality, it) }
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
                Uri.fromFile(file)
            }
        } catch (e: IOException) {
            Log.e("AlbumSaver", "save failed: $fileName", e)
            null
        }
    }
}
