/*
 * Device change event keyed by deviceId, whose msg picks one of the companion's change kinds
 * (room, icon, name, removal, or API status, info or data point updates) and defaults to a name
 * change.
 */
package com.lorralix.easypixels.events

/**
 * 刷新设备数据的事件
 */
class DeviceEvent(override val msg: String = DEVICE_NAME, val deviceId:String):BaseEvent(msg) {
    companion object{
        const val DEVICE_ROOM = "device_room"
        const val DEVICE_ICON = "device_icon"
        const val DEVICE_NAME = "device_name"
        const val DEVICE_REMOVE = "device_remove"
        const val DEVICE_API_STATUS = "device_api_status"
        const val DEVICE_API_INFO_UPDATE = "device_api_info_update"
        const val DEVICE_API_DP_UPDATE = "device_api_dp_update"
    }
}
