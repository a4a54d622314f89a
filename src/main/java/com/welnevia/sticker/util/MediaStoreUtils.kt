/*
 * Lists device images through the content resolver, newest first, and reports the file path of the
 * most recent one. Both suspend functions use the collection URI fixed at construction. They query
 * it on the IO dispatcher and read the path and id columns from the returned cursor, which use
 * closes afterwards.
 */
package com.welnevia.sticker.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaStoreUtils(private val context: Context) {
    /**
     * On Q and later this is the external images collection. Earlier, it is a file URI of the
     * app's external files directory, or null when that directory is unavailable, in which case
     * both lookups return empty results.
     */
    val mediaStoreCollection: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri("external")
    } else {
        context.getExternalFilesDir(null)?.let {
            Uri.fromFile(it)
        }
    }

    /**
     * Projects only the path and id columns, with no filter, sorted by DATE_ADDED descending so
     * the first row is the newest.
     */
    private suspend fun getMediaStoreImageCursor(mediaStoreCollection: Uri): Cursor? {
        return withContext(Dispatchers.IO) {
            context.contentResolver.query(
                mediaStoreCollection,
                arrayOf(imageDataColumnName, imageIdColumnName),
                null,
                null,
                "DATE_ADDED DESC"
            )
        }
    }

    suspend fun getImages(): List<MediaImage> {
        val images = mutableListOf<MediaImage>()
        val collection = mediaStoreCollection ?: return images

        getMediaStoreImageCursor(collection)?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(imageDataColumnName)
            val idColumn = cursor.getColumnIndexOrThrow(imageIdColumnName)
            // Rows are read in the caller's context; only the query itself was moved to the IO
            // dispatcher.
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // The URI is always built on EXTERNAL_CONTENT_URI with the row id, whichever
                // collection was queried.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val filePath = cursor.getString(dataColumn)
                val file = File(filePath)
                images.add(MediaImage(uri = contentUri, file = file, id = id))
            }
        }
        return images
    }

    /**
     * Returns null when there is no collection, no cursor or no row; otherwise it returns the data
     * path of the newest row.
     */
    suspend fun getLatestImageFilename(): String? {
        val collection = mediaStoreCollection ?: return null
        var latestImageFilename: String? = null
        getMediaStoreImageCursor(collection)?.use { cursor ->
            if (cursor.moveToFirst()) {
                latestImageFilename = cursor.getString(cursor.getColumnIndexOrThrow(imageDataColumnName))
            }
        }
        return latestImageFilename
    }

    companion object {
        private const val imageDataColumnName = MediaStore.Images.Media.DATA
        private const val imageIdColumnName = MediaStore.Images.Media._ID
    }
}
