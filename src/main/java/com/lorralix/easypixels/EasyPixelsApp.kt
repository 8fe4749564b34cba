package com.lorralix.easypixels

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tuya.smart.home.sdk.TuyaHomeSdk

/**
 * Starts the cloud SDK and the utility library before any screen runs.
 */
class EasyPixelsApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        TuyaHomeSdk.init(this)
    }
}
