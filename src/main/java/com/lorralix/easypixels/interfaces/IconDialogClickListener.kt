package com.lorralix.easypixels.interfaces

/**
 * Callback for an icon dialog: take a picture, pick one from the phone, or reset.
 */
interface IconDialogClickListener {
    fun onTakePic()
    fun onPhonePic()
    fun onReset()
}
