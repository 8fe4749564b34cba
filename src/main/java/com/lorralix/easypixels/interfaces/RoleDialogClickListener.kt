package com.lorralix.easypixels.interfaces

/**
 * Callback that delivers the role a dialog selected, as an Int.
 */
interface RoleDialogClickListener {
    fun onRoleSelected(role: Int)
}
