/*
 * Shows a device's icon and countdown and sends a switch-on command for it. The device id comes
 * from the activity-scoped DeviceViewModel, and the icon follows that model's deviceBean LiveData.
 * The countdown text is read from the TuyaHomeSdk device bean on each onResume and on every
 * DeviceEvent data-point update for this device. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, so it receives events for its whole lifetime, not only
 * while visible.
 */
package com.lorralix.easypixels.deviceview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentSwitchBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SwitchFragment : Fragment() {

    lateinit var binding: FragmentSwitchBinding
    lateinit var viewModel: DeviceViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(requireActivity()).get(DeviceViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with each destroyed view and
        // added again when the view is recreated.
        viewModel.deviceBean.observe(viewLifecycleOwner) { t ->
            t?.let {
                Glide.with(requireContext()).load(it.iconUrl).into(binding.deviceIcon)
                it.dps["20"] //on/off
            }
        }
        binding.deviceOnOff.isSelected = false
        // Publishes the map {"20": true} as the JSON string {"20":true}, so this button only turns
        // the switch on. A failure shows the SDK's error text as a toast; success calls onDeviceOn
        // on the host DeviceActivity.
        binding.deviceOnOff.setOnClickListener {
            val map: MutableMap<String, Any> =
                    HashMap()
            map["20"] = true
            val jsonCmd = Gson().toJson(map)
            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
                    .publishDps(jsonCmd, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            (activity as DeviceActivity?)?.onDeviceOn()
                        }
                    })
        }
        binding.clCountdown.setOnClickListener {
            // Both screens get only the device id, as the "deviceId" extra.
            val intent = Intent(context, CountdownActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            startActivity(intent)
        }
        binding.clSchedule.setOnClickListener {
            val intent = Intent(context, ScheduleActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        println("onResume")
        initDownText()
    }

    /**
     * Reads "26" from the dps map as a whole number of seconds: 0 clears the text, and any other
     * value is split into hours and minutes, e.g. 5430 gives hour 1 and min 30. Leftover seconds
     * are dropped, so 59 shows as 0 hours 0 minutes rather than blank.
     */
    private fun initDownText() {
        val map = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)?.dps
        if (map != null) {
            map["26"]?.let {
                val time = it as Int
                if (time == 0) {
                    binding.countdownSet.text = ""
                } else {
                    val hour = time / 3600
                    val min = (time % 3600) / 60
                    println("timer time switch  =$time    hour=$hour    min=$min ")
                    binding.countdownSet.text = String.format(
                            getString(R.string.schedule_action_on_detail_format), hour,min
                    )
                }
            }
        }
    }
    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Updates for other devices and other event types are ignored.
        if (event.msg == DeviceEvent.DEVICE_API_DP_UPDATE && event.deviceId == viewModel.deviceId){
            initDownText()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
