package com.welnevia.sticker.util

import android.net.Uri
import java.io.File

/**
 * 媒体库中的一张图片：content Uri、文件和 id。
 */
data class MediaImage(val uri: Uri, val file: File, val id: Long)
