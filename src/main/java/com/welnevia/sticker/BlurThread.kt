/*
 * Runs a blocking Glide load on its own thread. The bitmap is centre-cropped to 500 by 500,
 * blurred, and written into the shared holder for another thread to read.
 */
package com.welnevia.sticker

import android.app.Activity
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.internal.Ref

/**
 * 后台线程：把图片做高斯模糊（与 sendPhoto 的萌模式相同的参数），结果放进 holder。
 */
class BlurThread(
    private val holder: Ref.ObjectRef<Bitmap>,
    private val activity: Activity,
    private val before: Bitmap
) : Thread() {
    override fun run() {
        // get() blocks until Glide finishes and throws if loading fails, which ends the thread
        // with holder left as it was.
        holder.element = Glide.with(activity.applicationContext).asBitmap().load(before).centerCrop()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
            .submit(500, 500).get()
    }
}
