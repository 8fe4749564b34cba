/*
 * Shows a one-button dialog with the information-update message as soon as the activity is
 * created. Pressing OK dismisses the dialog, finishes this activity and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. The class is open, so subclasses get the same dialog from onCreate, and
 * back presses are ignored.
 */
package com.lorralix.easypixels

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.mainview.MainActivity

open class ToastActivity: AppCompatActivity() {

    var oneChooseDialog: OneChooseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showGetObjectFail()
    }

    /**
     * The dialog is created once and then reused, and show is called only while it is not visible.
     * The OK listener is set again on every call.
     */
    fun showGetObjectFail(msg: String = CloseAllEvent.CLOSE_ALL_DEVICE) {
        if (oneChooseDialog == null) {
            oneChooseDialog = OneChooseDialog(getString(R.string.home_information_update_message), getString(R.string.ok))
        }
        if (oneChooseDialog!!.isVisible.not()) {
            oneChooseDialog?.show(supportFragmentManager, "")
        }
        oneChooseDialog?.listener = (object : DialogClickListener() {
            override fun onOkClick() {
                oneChooseDialog?.dismiss()
                finish()
                val intent = Intent(this@ToastActivity, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP means that if MainActivity is already in the task, the
                // activities above it are cleared and the user lands back on it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        })
    }

    /**
     * The body is empty and super is not called, so the back key does nothing here.
     */
    override fun onBackPressed() {

    }
}
