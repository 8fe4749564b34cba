/*
 * Turns the generic name editor into a device renamer. The entered name is sent to the device
 * through the Tuya SDK while a progress indicator shows.
 */
package com.lorralix.easypixels.deviceview

import android.app.Activity
import android.content.Intent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.homeview.NameEditActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus

class DeviceNameEditActivity : NameEditActivity() {
    companion object {
        /**
         * Lives in the companion, so every instance shares it; callers must set it before a
         * rename.
         */
        var deviceId: String = ""
    }

    override fun doUpdateName(name: String) {
        showProgress()
        TuyaHomeSdk.newDeviceInstance(Companion.deviceId).renameDevice(name, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }

            // Returns the name to the caller as newName and posts DEVICE_NAME with the device id
            // before closing.
            override fun onSuccess() {
                dismissProgress()
                val intent = Intent()
                intent.putExtra("newName", name)
                setResult(Activity.RESULT_OK,intent)
                EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_NAME, Companion.deviceId))
                finish()
            }
        })

    }


}
