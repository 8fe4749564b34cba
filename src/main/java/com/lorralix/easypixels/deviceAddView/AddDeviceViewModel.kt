/*
 * Holds the home id and device list shared by the add-device screens.
 */
package com.lorralix.easypixels.deviceAddView

import androidx.lifecycle.ViewModel
import com.tuya.smart.sdk.bean.DeviceBean

class AddDeviceViewModel : ViewModel() {
    var homeId: Long = 0
    var deviceList = ArrayList<DeviceBean>()
}
