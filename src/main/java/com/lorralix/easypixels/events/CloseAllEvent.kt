/*
 * Close event whose msg picks the device, room or home scope and defaults to the device one.
 */
package com.lorralix.easypixels.events

class CloseAllEvent(override val msg: String = CLOSE_ALL_DEVICE):BaseEvent(msg) {
    companion object{
        const val CLOSE_ALL_DEVICE = "close all dependent device activity"
        const val CLOSE_ALL_ROOM = "close all dependent room activity"
        const val CLOSE_ALL_HOME = "close all dependent home activity"
    }
}
