package com.welnevia.sticker.widget

import android.app.Activity

/**
 * After a photo went out in the catalogue mode, asks for its description and level
 * (UploadStickDialog) and hands them to the callback; closing it without that closes the screen.
 */
class SendDialog(val activity: Activity, callback: SendCallback) :
    UploadStickDialog(activity, callback) {

    init {
        setOnCancelListener { activity.finish() }
    }
}
