/*
 * Lets the user pick hours and minutes for a device countdown and writes that value to data point
 * "26" in seconds. On create it reads the cached DeviceBean, sets the wheels from the current dp
 * 26 value and picks a tip from boolean dp "20". Save publishes the chosen value and Cancel
 * publishes 0 through CountdownResultCallback; each finishes the screen on success. EventBus
 * events reload the screen on data point updates for this device and close it on removal or
 * close-all. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle

import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ArrayWheelAdapter
import com.lorralix.easypixels.databinding.ActivityDownBinding
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CountdownActivity : BaseToolBarActivity() {
    lateinit var binding: ActivityDownBinding
    var deviceId = ""
    var deviceBean: DeviceBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityDownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the caller did not pass a "deviceId" extra.
        deviceId = intent.getStringExtra("deviceId")!!
        println("DeviceSetActivity   deviceId=$deviceId")
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.countdown_label)
        binding.head.done.setText(R.string.save)
        binding.head.done.isEnabled = true
        binding.head.done.setOnClickListener {
            doSave()
        }
        val hourList = ArrayList<Int>()
        // 0..24 is inclusive, giving 25 entries whose index equals the hour. Wheel positions can
        // therefore be used directly as values.
        for (i in 0..24) {
            hourList.add(i)
        }
        val minuteList = ArrayList<Int>()
        for (i in 0..59) {
            minuteList.add(i)
        }
        binding.hourWheel.adapter = ArrayWheelAdapter(hourList)
        binding.minWheel.adapter = ArrayWheelAdapter(minuteList)
        initDevice()
        // At 24 hours only 0 minutes can be chosen
        binding.hourWheel.setOnItemSelectedListener { index ->
            if (index == 24) {
                // The same list is refilled and wrapped in a new adapter, so the minute index
                // still equals the minute value.
                minuteList.clear()
                minuteList.add(0)
                binding.minWheel.adapter = ArrayWheelAdapter(minuteList)
            } else {
                // Leaving hour 24 restores the full 0..59 range.
                minuteList.clear()
                for (i in 0..59) {
                    minuteList.add(i)
                }
                binding.minWheel.adapter = ArrayWheelAdapter(minuteList)
            }
        }
        binding.cancel.setOnClickListener {
            val hashMap = hashMapOf<String, Any>()
            // A value of 0 clears the countdown.
            hashMap["26"] = 0
            val json = Gson().toJson(hashMap)
            TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(json, CountdownResultCallback(this))
        }
    }

    private fun doSave() {
        // Indices equal values because both lists start at 0. For example, 1 h and 30 min gives
        // 3600 + 1800 = 5400.
        val currentHour = binding.hourWheel.currentItem
        val currentMin = binding.minWheel.currentItem
        // dp 26 holds the countdown in seconds
        val hashMap = hashMapOf<String, Any>()
        hashMap["26"] = currentHour * 3600 + currentMin * 60
        val json = Gson().toJson(hashMap)
        // On error the message is shown and the screen stays open; on success it closes.
        TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(json, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                println("error -->$error")
                ToastUtil.showToast(error)
            }

            override fun onSuccess() {
                finish()
            }

        })
    }

    fun initDevice() {
        // Read from the SDK's local data. A null result shows the failure state and stops here.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // The local copy lets the null check smart-cast.
        val deviceBean = deviceBean
        if (deviceBean == null) {
            showGetObjectFail()
            return
        }
        println("倒计时-dps-->$deviceId")
        println("倒计时-dps-->" + deviceBean?.dps)
        val dps = deviceBean?.dps
        dps?.let {
            val on = dps["20"]
            if (on != null) {
                // True selects the _off message and false selects the _on message. A missing dp 20
                // leaves the tip unchanged.
                if (on as Boolean) {
                    binding.tip.setText(R.string.countdown_detail_message_off)
                } else {
                    binding.tip.setText(R.string.countdown_detail_message_on)
                }
            }
        }
        val value = deviceBean?.dps?.get("26")
        if (value != null) {
            // Expects an Int number of seconds. For example, 5400 gives 1 hour and 30 min, and
            // 86400 gives 24 hours and 0 min.
            val seconds = value as Int
            val hours = seconds / 3600
            val min = seconds % 3600 / 60
            binding.hourWheel.currentItem = hours
            binding.minWheel.currentItem = min
        }
    }

    /**
     * Without a thread mode, greenrobot delivers the event on the thread that posted it.
     */
    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        if (event.msg == DeviceEvent.DEVICE_REMOVE) {
            finish()
        } else if (event.msg == DeviceEvent.DEVICE_API_DP_UPDATE) {
            if (event.deviceId == deviceId) {
                // Reloads from the cache so the wheels and tip follow changes made elsewhere.
                initDevice()
            }
        }
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        if (event.msg == CloseAllEvent.CLOSE_ALL_DEVICE) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
