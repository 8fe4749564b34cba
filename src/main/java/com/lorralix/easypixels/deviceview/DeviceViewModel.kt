/*
 * Keeps one device's SDK data in LiveData for observers, loaded from the local cache by
 * initDeviceBean; the other fields are plain mutable state with no logic here.
 */
package com.lorralix.easypixels.deviceview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceViewModel : ViewModel() {
    var deviceBean = MutableLiveData<DeviceBean>(null)
    var deviceId:String = ""
    val updateColorPickView = MutableLiveData(false)

    var unusedSceneIds = arrayListOf<Int>()

    /**
     * An id the cache does not know leaves both deviceBean and deviceId unchanged. On a hit,
     * deviceId is copied from the bean rather than from the argument.
     */
    fun initDeviceBean(deviceId: String) {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        if (deviceBean != null) {
            // Assigning value must happen on the main thread.
            this.deviceBean.value = deviceBean
            this.deviceId = deviceBean.devId
            println("initDeviceBean ${deviceBean.devId}")
            println("initDeviceBean ${this.deviceId}")
        }
    }


}
