/*
 * Event carrying an id whose msg says whether a room or device was deleted, defaulting to room.
 */
package com.lorralix.easypixels.events

class MqttEvent(override val msg: String = Companion.MQTT_DELETE_ROOM, var id: Long):BaseEvent(msg) {
    companion object{
        const val MQTT_DELETE_ROOM = "mqtt_delete_Room"
        const val MQTT_DELETE_DEVICE = "mqtt_delete_device"
    }
}
