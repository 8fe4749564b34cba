/*
 * Shows read-only network details for one device. It looks up the SDK's locally cached device by
 * the id passed in the launching intent, then copies that device's uuid, IP, MAC and time zone
 * into the layout.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityDeviceInfoBinding
import com.tuya.smart.home.sdk.TuyaHomeSdk

class DeviceInfoActivity : BaseToolBarActivity() {
    lateinit var binding: ActivityDeviceInfoBinding
    var deviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry a deviceId extra; without it the !! throws before
        // anything is shown.
        deviceId = intent.getStringExtra("deviceId")!!
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // An id unknown to the local cache returns right after showGetObjectFail, so the toolbar
        // and fields are never filled.
        if (deviceBean == null) {
            showGetObjectFail()
            return
        }
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.device_information)
        binding.head.done.visibility = View.GONE

        binding.virtualId.text = deviceBean.uuid
        binding.ip.text = deviceBean.ip
        binding.mac.text = deviceBean.mac
        binding.timezone.text = deviceBean.timezoneId

    }
}
