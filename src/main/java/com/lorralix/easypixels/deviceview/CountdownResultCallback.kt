/*
 * Handles the reply to publishing countdown 0: an error shows a toast, and success closes the
 * given CountdownActivity.
 */
package com.lorralix.easypixels.deviceview

import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.sdk.api.IResultCallback

class CountdownResultCallback(private val activity: CountdownActivity) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        ToastUtil.showToast(error)
    }

    override fun onSuccess() {
        activity.finish()
    }

}
