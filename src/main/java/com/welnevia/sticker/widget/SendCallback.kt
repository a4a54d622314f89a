/*
 * When UploadStickDialog reports a description and level, sends them with bean.data to the
 * catalogue upload call on an IO thread and handles the reply on the main thread. A true result
 * finishes the activity. A false or missing result shows the reply's message, and a failure shows
 * the error text.
 */
package com.welnevia.sticker.widget

import android.app.Activity
import android.widget.Toast
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.welnevia.sticker.bean.UploadPhotoStickRequest
import network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Puts the photo just sent (bean.data, the new stick) into the sticker catalogue with the
 * description and level from SendDialog; on success the screen closes.
 */
class SendCallback(val activity: Activity, val bean: BaseBean<String>) :
    UploadStickDialog.OnUploadListener {

    override fun onUpload(description: String, level: Int) {
        ApiClient.getInstance().api.uploadPhotoStick(UploadPhotoStickRequest(bean.data, description, level))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseYObserver<BaseBean<Boolean?>>(activity as? BaseView, true) {
                override fun onSuccess(result: BaseBean<Boolean?>?) {
                    if (result?.data == true) {
                        activity.finish()
                    } else {
                        Toast.makeText(activity, result?.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
