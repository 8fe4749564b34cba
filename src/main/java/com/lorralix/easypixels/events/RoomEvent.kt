/*
 * Room change event carrying both homeId and roomId; msg marks an add, rename, device update or
 * deletion, defaulting to add.
 */
package com.lorralix.easypixels.events

/**
 * homeId, 房间所在的家庭ID
 */
class RoomEvent(override val msg: String = Companion.ROOM_ADD,
                val homeId:Long,val roomId: Long): BaseEvent(msg){
    companion object{
        const val ROOM_ADD = "room_add"
        const val ROOM_NAME_UPDATE = "room_name_update"
        const val ROOM_DEVICE_UPDATE = "room_device_update"
        const val ROOM_DELETE = "room_delete"
    }
}
