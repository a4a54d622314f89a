/*
 * Logs each stage of a share through the Umeng share listener under the tag TAG. A null platform
 * prints as null, and a failure adds the throwable's message.
 */
package com.welnevia.sticker

import android.util.Log
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享结果回调：只记录各平台的分享结果。
 */
class ShareCallback : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA?) {
        Log.d("TAG", "分享开始 $platform")
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        Log.d("TAG", "分享成功 $platform")
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        Log.d("TAG", "分享失败 $platform: ${t?.message}")
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        Log.d("TAG", "分享取消 $platform")
    }
}
