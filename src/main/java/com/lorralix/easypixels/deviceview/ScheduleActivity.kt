/*
 * Shows a device's schedule timers, loaded from the Tuya timer service under the "onoff" category
 * and reloaded on every resume, so timers added or edited in ScheduleSetActivity appear on return.
 * Tapping a row opens ScheduleSetActivity in edit mode. The toolbar icon and the add button open
 * it in add mode, and every launch passes the device id. A row's enable control sends updateTimer
 * with the inverted status and changes the local timer only after the call succeeds. The activity
 * is registered on EventBus from onCreate to onDestroy and closes itself when its own device is
 * removed.
 */
package com.lorralix.easypixels.deviceview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.TimerAdapter
import com.lorralix.easypixels.databinding.ActivityScheduleBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.device.builder.TuyaTimerBuilder
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.Timer
import com.tuya.smart.sdk.bean.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ScheduleActivity : BaseToolBarActivity() {
    /**
     * Backs the adapter and is indexed by click position; initTimer replaces its contents in place
     * rather than swapping the list.
     */
    val data = ArrayList<Timer>()
    lateinit var adapter: TimerAdapter
    var deviceId: String = ""
    lateinit var binding: ActivityScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen cannot work without a device id, so a launch without the "deviceId" extra
        // throws here.
        deviceId = intent.getStringExtra("deviceId")!!
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.schedule_label)
        binding.head.done.visibility = View.GONE
        binding.head.rightIv.visibility = View.VISIBLE
        binding.head.rightIv.setImageResource(R.drawable.add_selector)
        binding.head.rightIv.setOnClickListener { doAdd() }
        initProgressBar()
        initView()
    }

    override fun onResume() {
        super.onResume()
        initTimer()
    }

    private fun initView() {
        adapter = TimerAdapter(R.layout.item_schedule, data)
        binding.rcv.adapter = adapter
        val view = View.inflate(this, R.layout.item_head, null)
        adapter.addHeaderView(view)
        binding.addTimer.setOnClickListener { doAdd() }
        adapter.setOnItemClickListener { _, _, position ->
            if (data.isEmpty()) {
                return@setOnItemClickListener
            }
            // The timer is handed over through a static setter; the intent carries the device id,
            // the edit flag and the timer's id, which outlives the process.
            ScheduleSetActivity.timer = data[position]
            val intent = Intent(this@ScheduleActivity, ScheduleSetActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("timerId", data[position].timerId)
            intent.putExtra("isAdd", false)
            startActivity(intent)
        }
        adapter.addChildClickViewIds(R.id.enable)
        adapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            showProgress()
            val timer = data[position]
            val map = hashMapOf<String, Boolean>()
            val value = JSONObject(timer.value).get("20") as Boolean
            map["20"] = value
            val timerBean = hashMapOf<String, Any>("dps" to map, "time" to timer.time)
            val json: String = Gson().toJson(timerBean)
            println("adapter Timer dps->$json")
            val timerBuilder = TuyaTimerBuilder.Builder()
                .timerId(timer.timerId.toLong())
                .devId(deviceId)
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(json)
                .loops(timer.loops)
                .aliasName("timer")
                .status(if (timer.status == 1) 0 else 1)
                .appPush(true)
                .build()
            TuyaHomeSdk.getTimerInstance().updateTimer(timerBuilder, object : IResultCallback {
                override fun onError(code: String, error: String) {
                    dismissProgress()
                    ToastUtil.showToast(error)
                }

                override fun onSuccess() {
                    dismissProgress()
                    // The local status is inverted only after the server confirms, using the same
                    // rule as the request. The list therefore matches what was sent only on
                    // success.
                    timer.status = if (timer.status == 1) 0 else 1
                    baseQuickAdapter.notifyDataSetChanged()
                }
            })

        }
    }

    private fun doAdd() {
        val intent = Intent(this@ScheduleActivity, ScheduleSetActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("isAdd", true)
        startActivity(intent)
    }

    fun initTimer() {
        // Each call refreshes the whole list. A null result keeps the previous data, but the empty
        // or list layout is still chosen from whatever data holds.
        TuyaHomeSdk.getTimerInstance().getTimerList(
            "onoff",
            deviceId,
            TimerDeviceTypeEnum.DEVICE,
            object : ITuyaDataCallback<TimerTask> {
                override fun onSuccess(result: TimerTask?) {
                    if (result != null) {
                        data.clear()
                        data.addAll(result.timerList)
                    }
                    if (data.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.GONE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.rcv.visibility = View.VISIBLE
                    }

                    adapter.setList(data)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    ToastUtil.showToast(errorMessage)
                }

            })
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Only a removal of this screen's device has an effect. Data-point updates are received
        // but ignored.
        when (event.msg) {
            DeviceEvent.DEVICE_REMOVE -> {
                if (event.deviceId == deviceId) {
                    finish()
                }
            }
            DeviceEvent.DEVICE_API_DP_UPDATE -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this)
    }
}
