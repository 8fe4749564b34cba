/*
 * Lets the user move one device into a room of the current home. Rooms come from the SDK's cached
 * list for the home id held by MainActivity's view model, and tapping a room asks the SDK to add
 * the device to it. On success a DEVICE_ROOM event is posted and the screen closes; on failure the
 * SDK's message is toasted and the list stays open for another try.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.DeviceRoomAdapter
import com.lorralix.easypixels.databinding.FragmentDoneBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus

class DevicePositionActivity : BaseToolBarActivity() {
    var deviceId: String = ""
    lateinit var binding: FragmentDoneBinding
    val datas = ArrayList<RoomBean>()
    lateinit var adapter: DeviceRoomAdapter
    var deviceBean: DeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceId = intent.getStringExtra("deviceId")!!

        initToolbar(binding.head.toolBar)
        binding.head.done.visibility = View.GONE
        binding.head.title.setText(R.string.location)
    }

    /**
     * The list and adapter are rebuilt in onStart, so room changes made while this screen was
     * hidden appear when it returns.
     */
    override fun onStart() {
        super.onStart()
        // Clearing first keeps rooms from appearing twice when onStart runs again.
        datas.clear()
        datas.addAll(
            TuyaHomeSdk.getDataInstance().getHomeRoomList(MainActivity.viewModel.currentHomeId)
        )
        adapter = DeviceRoomAdapter(R.layout.item_room, datas, deviceId)
        binding.rcv.adapter = adapter
        // With no rooms, the empty view is shown with its add button hidden, so this screen offers
        // no way to create one.
        if (datas.isEmpty()) {
            binding.rcv.visibility = View.GONE
            binding.emptyView.clEmpty.visibility = View.VISIBLE
            binding.emptyView.emptyAddBtn.visibility = View.GONE
        } else {
            binding.rcv.visibility = View.VISIBLE
            binding.emptyView.clEmpty.visibility = View.GONE
        }
        // position indexes datas, the same list given to the adapter, so the tapped row maps
        // directly to its RoomBean.
        adapter.setOnItemClickListener { _, _, position ->
            TuyaHomeSdk.newRoomInstance(datas[position].roomId)
                .addDevice(deviceId, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(error)
                    }

                    override fun onSuccess() {
                        EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_ROOM, deviceId))
                        finish()
                    }
                })
        }
    }

}
