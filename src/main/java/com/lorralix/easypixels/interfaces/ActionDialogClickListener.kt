package com.lorralix.easypixels.interfaces

/**
 * Callback that reports a dialog's outcome as one boolean.
 */
interface ActionDialogClickListener {
    fun onAction(action: Boolean)
}
