/*
 * Shows one room's devices from the SDK's local cache and lets the user flip each device's dp "20"
 * or open the device screen. The room is read again on every resume and on each DeviceEvent or
 * non-delete RoomEvent, so changes made on the settings or device screens show up here. If the
 * room is no longer in the home's cached list, showGetObjectFail offers to close every room screen
 * through CloseAllEvent.
 */
package com.lorralix.easypixels.roomview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.RoomDeviceAdapter
import com.lorralix.easypixels.databinding.ActivityRoomBinding
import com.lorralix.easypixels.deviceview.DeviceActivity
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The devices of one room with their power switch; roles 1 and 2 get the edit button to the room
 * settings.
 */
class RoomActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityRoomBinding
    var homeId = 0L
    var roomId = 0L
    val data = ArrayList<DeviceBean>()
    /**
     * The adapter is built on this same list, and loadRoom refills it in place rather than
     * replacing it.
     */
    val adapter = RoomDeviceAdapter(R.layout.item_room_device, data)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays registered until onDestroy, so events are handled even while another screen is on
        // top.
        EventBus.getDefault().register(this)
        homeId = intent.getLongExtra("homeId", 0)
        roomId = intent.getLongExtra("roomId", 0)
        val homeRole = intent.getIntExtra("homeRole", 0)
        initToolbar(binding.head.toolBar)
        binding.head.done.visibility = View.GONE
        binding.head.rightIv.setImageResource(R.drawable.edit_selector)
        // Role 0 hides the edit button; for other roles, putExtras forwards homeId, roomId and
        // homeRole unchanged to the settings screen.
        binding.head.rightIv.visibility = if (homeRole == 0) View.GONE else View.VISIBLE
        binding.head.rightIv.setOnClickListener {
            startActivity(Intent(this, RoomSetActivity::class.java).putExtras(intent))
        }
        binding.emptyView.emptyText.setText(R.string.you_dont_have_a_device_yet)
        binding.emptyView.emptyAddBtn.visibility = View.GONE
        binding.rcv.adapter = adapter
        adapter.addChildClickViewIds(R.id.deviceSwitch)
        // Flips the tapped device's boolean dp "20": a missing or non-Boolean value counts as
        // false, so the first tap sends {"20":true}. Nothing is reloaded here on success; a
        // failure only shows the SDK's message.
        adapter.setOnItemChildClickListener { _, _, pos ->
            val map = hashMapOf<String, Any>("20" to !(data[pos].dps["20"] as? Boolean ?: false))
            TuyaHomeSdk.newDeviceInstance(data[pos].devId).publishDps(Gson().toJson(map),
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(error)
                    }

                    override fun onSuccess() {}
                })
        }
        adapter.setOnItemClickListener { _, _, pos ->
            startActivity(Intent(this, DeviceActivity::class.java).putExtra("deviceId", data[pos].devId))
        }
    }

    override fun onResume() {
        super.onResume()
        loadRoom()
    }

    private fun loadRoom() {
        // Reads the SDK's cached room list, not the cloud. When roomId is not in it, the method
        // stops here and the last shown list stays on screen.
        val room = TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId).find { it.roomId == roomId }
        if (room == null) {
            showGetObjectFail(CloseAllEvent.CLOSE_ALL_ROOM)
            return
        }
        binding.head.title.text = room.name
        data.clear()
        data.addAll(TuyaHomeSdk.getDataInstance().getRoomDeviceList(roomId).orEmpty())
        adapter.setList(data)
        // Exactly one of the empty view and the list is visible.
        binding.emptyView.clEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.rcv.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Any device change, for example DeviceEvent.DEVICE_ROOM from the room settings, reloads
        // the room.
        loadRoom()
    }

    @Subscribe
    fun getRoomEvent(event: RoomEvent) {
        // Deleting this room closes the screen through CloseAllEvent instead.
        if (event.msg != RoomEvent.ROOM_DELETE) loadRoom()
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        // This event is posted by the settings screen after a delete and by the OK of
        // showGetObjectFail, so this screen closes along with those screens.
        if (event.msg == CloseAllEvent.CLOSE_ALL_ROOM) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
