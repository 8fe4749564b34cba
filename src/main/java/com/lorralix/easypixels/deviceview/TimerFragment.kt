/*
 * Shows a device's countdown setting and opens the countdown, schedule and length-setting screens
 * for it. The device id comes from the activity-scoped DeviceViewModel shared with the other
 * device fragments. The countdown text is refreshed on each onResume and on each DeviceEvent
 * data-point update for this device. EventBus registration is held from onCreate to onDestroy.
 */
package com.lorralix.easypixels.deviceview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentTimerBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.tuya.smart.home.sdk.TuyaHomeSdk

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TimerFragment : Fragment() {
    lateinit var binding: FragmentTimerBinding
    lateinit var viewModel: DeviceViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(DeviceViewModel::class.java)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three screens receives only the device id, under the "deviceId" extra.
        binding.clCountdown.setOnClickListener {
            val intent = Intent(context, CountdownActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            startActivity(intent)
        }
        binding.clSchedule.setOnClickListener {
            val intent = Intent(context, ScheduleActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            startActivity(intent)
        }
        binding.rlLength.setOnClickListener {
            val intent = Intent(context, LengthSetActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        println(" initDownText()")
        initDownText()
    }

    /**
     * Uses the same conversion as SwitchFragment but formats with the off-action string. "26"
     * holds seconds, 0 clears the text, and e.g. 7260 gives hour 2 and min 1. A missing bean, dps
     * map or "26" entry leaves the previous text in place.
     */
    private fun initDownText() {
        val map = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)?.dps
        if (map != null) {
            map["26"]?.let {
                val time = it as Int
                if (time == 0) {
                    binding.countdownSet.text = ""
                } else {
                    println("timer time =$time")
                    val hour = time / 3600
                    val min = (time % 3600) / 60
                    println("timer time  =$time    hour=$hour    min=$min ")
                    binding.countdownSet.text = String.format(
                            getString(R.string.schedule_action_off_detail_format), hour,min
                    )
                }
            }
        }
    }
    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Only data-point updates for this fragment's device refresh the text; everything else is
        // ignored.
        if (event.msg == DeviceEvent.DEVICE_API_DP_UPDATE && event.deviceId == viewModel.deviceId){
            initDownText()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
