/*
 * Holds a named, numbered block with a mutable start/end range and selection flag.
 */
package com.lorralix.easypixels.bean

data class BlockBean(
    val name: String,
    val id: Int,
    var start: Int = 0,
    var end: Int = 0,
    var isSelected: Boolean = false,
)
