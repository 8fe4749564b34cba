package com.lorralix.easypixels.interfaces

/**
 * Dialog button callback whose OK and cancel handlers do nothing unless overridden.
 */
abstract class DialogClickListener {

    open fun onOkClick() {}

    open fun onCancelClick() {}
}
