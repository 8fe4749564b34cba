/*
 * Home change event carrying homeId; msg must be given and marks an info change, removal or
 * addition.
 */
package com.lorralix.easypixels.events

class HomeChangeEvent(override val msg: String, val homeId:Long): BaseEvent(msg) {
    companion object{
        const val HOME_INFO_CHANGE = "home_info_change"
        const val HOME_REMOVE = "home_removed"
        const val HOME_ADD = "home_add"
    }
}
