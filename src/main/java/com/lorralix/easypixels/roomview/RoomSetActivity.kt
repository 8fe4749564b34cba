/*
 * Edits one room: rename it through RoomNameEditActivity, move devices in and out, and delete it.
 * Both device lists are rebuilt from the SDK cache in loadRoom, which runs on resume, after each
 * successful move and on ROOM_NAME_UPDATE. Successful changes are announced on EventBus so
 * RoomActivity and RoomManageActivity reload. A delete closes all room screens, this one included,
 * through CloseAllEvent.CLOSE_ALL_ROOM.
 */
package com.lorralix.easypixels.roomview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeRoomDeviceAdapter
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityRoomSetBinding
import com.lorralix.easypixels.dialogs.ChooseDialog
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Room settings: rename, the devices in the room (remove) and the other devices of the home (add),
 * and deleting the room.
 */
class RoomSetActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityRoomSetBinding
    var homeId = 0L
    var roomId = 0L
    /**
     * inList holds the devices in the room; outList holds the home's devices that are not in it.
     * Each adapter is built on its own list, which loadRoom refills in place.
     */
    val inList = ArrayList<DeviceBean>()
    val outList = ArrayList<DeviceBean>()
    val inAdapter = HomeRoomDeviceAdapter(R.layout.item_room_set_device, inList, true)
    val outAdapter = HomeRoomDeviceAdapter(R.layout.item_room_set_device, outList, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        homeId = intent.getLongExtra("homeId", 0)
        roomId = intent.getLongExtra("roomId", 0)
        initProgressBar()
        initToolbar(binding.homeHead.toolBar)
        binding.homeHead.title.setText(R.string.room_settings)
        binding.homeHead.done.visibility = View.GONE
        binding.rlRoomName.setOnClickListener {
            // This local intent shadows the activity's intent. "id" and "homeId" are the keys
            // RoomNameEditActivity reads, and the name currently shown is passed as "name".
            val intent = Intent(this, RoomNameEditActivity::class.java)
            intent.putExtra("id", roomId)
            intent.putExtra("homeId", homeId)
            intent.putExtra("title", getString(R.string.room_rename))
            intent.putExtra("name", binding.roomName.text.toString())
            startActivity(intent)
        }
        binding.inRcv.adapter = inAdapter
        binding.outRcv.adapter = outAdapter
        inAdapter.addChildClickViewIds(R.id.deviceHandel)
        outAdapter.addChildClickViewIds(R.id.deviceHandel)
        // The handle of a row in the room list removes that device (intoRoom false); the handle of
        // a row in the other list adds it.
        inAdapter.setOnItemChildClickListener { _, _, pos -> moveDevice(inList[pos].devId, false) }
        outAdapter.setOnItemChildClickListener { _, _, pos -> moveDevice(outList[pos].devId, true) }
        binding.deleteRoom.setOnClickListener { deleteRoom() }
    }

    override fun onResume() {
        super.onResume()
        loadRoom()
    }

    private fun loadRoom() {
        val cache = TuyaHomeSdk.getDataInstance()
        // If the room is missing from the cache, both lists keep their last contents and the close
        // dialog is offered.
        val room = cache.getHomeRoomList(homeId).find { it.roomId == roomId }
        if (room == null) {
            showGetObjectFail(CloseAllEvent.CLOSE_ALL_ROOM)
            return
        }
        binding.roomName.text = room.name
        inList.clear()
        inList.addAll(cache.getRoomDeviceList(roomId).orEmpty())
        outList.clear()
        // Devices are matched by devId. With home devices A, B and C and room devices [A], outList
        // is [B, C].
        outList.addAll(cache.getHomeDeviceList(homeId).filter { d -> inList.none { it.devId == d.devId } })
        inAdapter.setList(inList)
        outAdapter.setList(outList)
        // Only outDevice is hidden when outList is empty; the in-room list has no empty state
        // here.
        binding.outDevice.visibility = if (outList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun moveDevice(devId: String, intoRoom: Boolean) {
        val callback = object : IResultCallback {
            override fun onSuccess() {
                dismissProgress()
                EventBus.getDefault().post(RoomEvent(RoomEvent.ROOM_DEVICE_UPDATE, homeId, roomId))
                EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_ROOM, devId))
                // This screen reacts only to ROOM_NAME_UPDATE, so it reloads itself here. The two
                // events make RoomActivity and RoomManageActivity reload.
                loadRoom()
            }

            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }
        }
        // Shown before the request and dismissed in both callbacks. The dialog is not cancelable,
        // so no second move can start meanwhile.
        showProgress()
        val room = TuyaHomeSdk.newRoomInstance(roomId)
        if (intoRoom) room.addDevice(devId, callback) else room.removeDevice(devId, callback)
    }

    private fun deleteRoom() {
        val dialog = ChooseDialog(getString(R.string.delete_room_alert_message), getString(R.string.delete),
            getString(R.string.cancel))
        dialog.show(supportFragmentManager, ChooseDialog.TAG)
        dialog.listener = object : DialogClickListener() {
            override fun onOkClick() {
                showProgress()
                // The id is added before the request and removed again on failure, so the list
                // holds it only while the delete is pending or after it succeeded.
                Contents.roomIdDeleteList.add(roomId)
                TuyaHomeSdk.newHomeInstance(homeId).removeRoom(roomId, object : IResultCallback {
                    override fun onSuccess() {
                        dismissProgress()
                        EventBus.getDefault().post(RoomEvent(RoomEvent.ROOM_DELETE, homeId, roomId))
                        // This screen does not call finish itself: its own getCloseAllEvent
                        // receives this event and closes it, and RoomActivity closes too.
                        EventBus.getDefault().post(CloseAllEvent(CloseAllEvent.CLOSE_ALL_ROOM))
                    }

                    override fun onError(code: String?, error: String?) {
                        dismissProgress()
                        Contents.roomIdDeleteList.remove(roomId)
                        ToastUtil.showToast(error)
                    }
                })
            }
        }
    }

    @Subscribe
    fun getRoomEvent(event: RoomEvent) {
        // Device moves reload directly in their callback. Other RoomEvents, including this
        // screen's own ROOM_DEVICE_UPDATE, are ignored.
        if (event.msg == RoomEvent.ROOM_NAME_UPDATE) loadRoom()
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        if (event.msg == CloseAllEvent.CLOSE_ALL_ROOM) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
