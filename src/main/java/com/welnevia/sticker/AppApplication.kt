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

    /** CameraX 的默认 camera2 配置（库清单未合并，由应用提供）。 */
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()
}
