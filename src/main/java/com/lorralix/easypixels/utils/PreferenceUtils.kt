/*
 * Reads and writes single values in the private preferences file "easypixels". Writes use apply,
 * so they reach memory at once and the disk later.
 */
package com.lorralix.easypixels.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's private settings: "last_home_id", "country_code", "wifi_ssid", "wifi_pwd", ...
 */
object PreferenceUtils {

    /**
     * A null context throws here through the !!, although every method accepts a nullable one.
     */
    private fun prefs(context: Context?): SharedPreferences =
        context!!.getSharedPreferences("easypixels", Context.MODE_PRIVATE)

    fun getLong(context: Context?, key: String, def: Long): Long = prefs(context).getLong(key, def)

    fun putLong(context: Context?, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    fun getString(context: Context?, key: String, def: String): String =
        prefs(context).getString(key, def) ?: def

    fun putString(context: Context?, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }
}
