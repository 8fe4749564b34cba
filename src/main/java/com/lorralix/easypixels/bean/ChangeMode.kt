/*
 * Describes a mode by id and name, with capability flags and selection state.
 */
package com.lorralix.easypixels.bean

data class ChangeMode(
    val modeId: Int,
    val name: String,
    val supportDirection: Boolean = false,
    val supportTransition: Boolean = false,
    var isSelected: Boolean = false,
)
