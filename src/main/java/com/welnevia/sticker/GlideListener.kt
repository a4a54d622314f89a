/*
 * A RequestListener that only logs, under the tag TAG, and changes nothing about what the target
 * shows.
 */
package com.welnevia.sticker

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 预览图加载监听：记录加载结果，返回 false 让 Glide 照常显示图片或占位图。
 */
class GlideListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // e is null when no exception was recorded, in which case the message part prints as null.
        Log.d("TAG", "预览图加载失败 $model: ${e?.message}")
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // model is the loaded source, such as a URL string or a file, printed with its toString().
        Log.d("TAG", "预览图加载完成 $model")
        return false
    }
}
