/*
 * Pairs a timezone's display text with its ID, as Java-serializable data.
 */
package com.lorralix.easypixels.bean

import java.io.Serializable

data class TimezoneBean(var display: String, var timezoneId: String) : Serializable
