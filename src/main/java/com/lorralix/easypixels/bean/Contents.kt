package com.lorralix.easypixels.bean

/**
 * Shared mutable state for the whole process; every caller sees the same lists.
 */
object Contents {
    var current_homeId: Long = 0L
    const val EMAIL = "email"
    const val COUNTRY_CODE = "country_code"
    const val LAST_HOME_ID = "last_home_id"
    //ids of deleted homes, rooms and devices are recorded in these lists
    var homeIdDeleteList: ArrayList<Long> = arrayListOf()
    var roomIdDeleteList: ArrayList<Long> = arrayListOf()
    var deviceIdDeleteList: ArrayList<String> = arrayListOf()
}
