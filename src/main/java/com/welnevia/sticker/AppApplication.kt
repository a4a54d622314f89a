package com.welnevia.sticker

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

/**
 * The application: initialises MMKV before any screen reads it, and keeps the WeChat API object
 * that LoginActivity creates once and reuses.
 */
class AppApplication : Application() {

    companion object {
        var api: IWXAPI? = null
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
