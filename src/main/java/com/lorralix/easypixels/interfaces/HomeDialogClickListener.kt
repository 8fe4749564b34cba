package com.lorralix.easypixels.interfaces

/**
 * Callback for a home dialog: picking a home by id, or choosing manage.
 */
interface HomeDialogClickListener {
    fun onHomeClick(homeId: Long)
    fun onManageClick()
}
