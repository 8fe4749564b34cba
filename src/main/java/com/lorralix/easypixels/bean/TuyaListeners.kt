/*
 * Holds shared Tuya SDK listener instances that turn home and room callbacks into EventBus posts.
 * Home added, removed and info-changed callbacks each post a HomeChangeEvent carrying the home ID.
 * The other home callbacks only print their name, and every device callback is empty.
 */
package com.lorralix.easypixels.bean

import com.lorralix.easypixels.events.HomeChangeEvent
import com.lorralix.easypixels.events.MqttEvent
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener
import com.tuya.smart.home.sdk.api.ITuyaRoomRemovedListener
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import org.greenrobot.eventbus.EventBus

object TuyaListeners {

    /**
     * Subscribers must be registered on EventBus.getDefault() to receive these HomeChangeEvent
     * posts.
     */
    val tuyaHomeChangeListener = object : ITuyaHomeChangeListener {
        override fun onHomeAdded(homeId: Long) {
            println("onHomeAdded")
            EventBus.getDefault().post(HomeChangeEvent(HomeChangeEvent.HOME_ADD, homeId))
        }

        // Invites are logged to stdout only, and no event is posted.
        override fun onHomeInvite(homeId: Long, homeName: String?) {
            println("onHomeInvite")
        }

        override fun onHomeRemoved(homeId: Long) {
            println("onHomeRemoved")
            EventBus.getDefault().post(HomeChangeEvent(HomeChangeEvent.HOME_REMOVE, homeId))
        }

        override fun onHomeInfoChanged(homeId: Long) {
            println("onHomeInfoChanged")
            EventBus.getDefault().post(HomeChangeEvent(HomeChangeEvent.HOME_INFO_CHANGE, homeId))
        }

        // Shared device and group lists are ignored apart from this log line.
        override fun onSharedDeviceList(sharedDeviceList: MutableList<DeviceBean>) {
            println("onSharedDeviceList")
        }

        override fun onSharedGroupList(sharedGroupList: MutableList<GroupBean>) {
            println("onSharedGroupList")
        }

        override fun onServerConnectSuccess() {
            println("onServerConnectSuccess")
        }
    }

    /**
     * A room removed elsewhere is posted as MqttEvent(MQTT_DELETE_ROOM); the app's own deletions
     * are in Contents.roomIdDeleteList and are only taken off it.
     */
    val tuyaRoomRemovedListener = ITuyaRoomRemovedListener { roomId ->
        if (!Contents.roomIdDeleteList.remove(roomId)) {
            // remove both checks for the room ID and consumes it, so a second callback for the
            // same room posts the event unless the ID was added again.
            EventBus.getDefault().post(MqttEvent(MqttEvent.MQTT_DELETE_ROOM, roomId))
        }
    }

    /**
     * With every body empty, registering this listener has no effect on device updates, removals
     * or status changes.
     */
    val tuyaDeviceListener = object : IDevListener {
        override fun onDpUpdate(devId: String?, dpStr: String?) {
        }

        override fun onRemoved(devId: String?) {
        }

        override fun onStatusChanged(devId: String?, online: Boolean) {
        }

        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
        }

        override fun onDevInfoUpdate(devId: String?) {

        }
    }

}
