/*
 * Click handler that opens AllinActivity with the INTNET_CAMERA type, using the clicked view's
 * context.
 */
package com.welnevia.sticker

import android.view.View

/**
 * 首页右上角的拍照按钮：打开"自定义"页的拍照界面（AllinActivity 类型 1）。
 */
class ImageClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AllinActivity.startActivityForType(v.context, AllinActivity.INTNET_CAMERA)
    }
}
