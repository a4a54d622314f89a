package com.welnevia.sticker

import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

/**
 * The application: initialises MMKV before any screen reads it, and keeps the WeChat API object
 * that LoginActivity creates once and reuses.
 */
class AppApplication : Application(), CameraXConfig.Provider {

    companion object {
        var api: IWXAPI? = null
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }

    /** CameraX's default camera2 configuration: the libraries' manifests are not merged, so the app gives it. */
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()
}
