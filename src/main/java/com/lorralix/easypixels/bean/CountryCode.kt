/*
 * Serializable holder of four string fields, each defaulting to empty.
 */
package com.lorralix.easypixels.bean

import java.io.Serializable

data class CountryCode(
    var p: String = "",
    var a: String = "",
    var c: String = "",
    var n: String = ""
) : Serializable
