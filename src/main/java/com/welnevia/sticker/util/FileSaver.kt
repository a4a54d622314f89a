/*
 * Turns a Uri into a readable File. Uris with the file scheme or no scheme map straight to their
 * path. Any other Uri is copied through the ContentResolver into a new file in the cache
 * directory. saveImage does the same thing.
 */
package com.welnevia.sticker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Uri 与本地文件之间的转换。
 */
class FileSaver {
    companion object {

        /**
         * file:// 直接对应文件；content:// 的内容复制到缓存目录的新文件中。
         */
        @JvmStatic
        fun uriToFile(context: Context, uri: Uri): File {
            if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
                return File(uri.path!!)
            }
            // The name gets a .jpg suffix and the current time in milliseconds, whatever the type
            // of the content.
            val file = File(context.cacheDir, "uri_" + System.currentTimeMillis() + ".jpg")
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            return file
        }

        /**
         * 相机保存照片后得到的 Uri 转为文件。
         */
        @JvmStatic
        fun saveImage(context: Context, uri: Uri): File = uriToFile(context, uri)
    }
}
