package com.lorralix.easypixels

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.interfaces.DialogClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Screens with the shared toolbar: the navigation icon calls onNavigationOnClick, and
 * showGetObjectFail closes the screens that depend on a home or device that is gone.
 */
open class BaseToolBarActivity : BaseActivity() {

    private var getObjectFailDialog: OneChooseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
    }

    fun initToolbar(toolbar: Toolbar, @DrawableRes navIcon: Int = R.drawable.back_selector) {
        toolbar.setNavigationIcon(navIcon)
        toolbar.setNavigationOnClickListener { onNavigationOnClick() }
    }

    open fun onNavigationOnClick() {
        finish()
    }

    /**
     * Tells the user the object was changed elsewhere; OK posts CloseAllEvent(msg), so every
     * screen that depends on it closes, and closes this one.
     */
    fun showGetObjectFail(msg: String = CloseAllEvent.CLOSE_ALL_DEVICE) {
        if (getObjectFailDialog == null) {
            getObjectFailDialog = OneChooseDialog(
                getString(R.string.home_information_update_message), getString(R.string.ok)
            )
        }
        if (getObjectFailDialog!!.isAdded) return
        getObjectFailDialog?.show(supportFragmentManager, OneChooseDialog.TAG)
        getObjectFailDialog?.listener = object : DialogClickListener() {
            override fun onOkClick() {
                EventBus.getDefault().post(CloseAllEvent(msg))
                finish()
            }
        }
    }
}
