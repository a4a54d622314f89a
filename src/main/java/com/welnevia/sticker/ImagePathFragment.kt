package com.welnevia.sticker

/**
 * 首页标签页中能接收图片路径的页面（请求码 101 的结果带 key_image_path）。
 */
interface ImagePathFragment {
    fun setImagePath(path: String)
}
