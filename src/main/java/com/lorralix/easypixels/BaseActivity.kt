package com.lorralix.easypixels

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.lorralix.easypixels.databinding.ProgressdialogBinding

/**
 * Base of every screen: a modal progress dialog that callers show before a cloud call and dismiss
 * in both of its callbacks.
 */
open class BaseActivity : AppCompatActivity() {

    private var progressDialog: Dialog? = null

    fun initProgressBar() {
        if (progressDialog == null) {
            progressDialog = Dialog(this, R.style.DialogStyle).apply {
                setContentView(ProgressdialogBinding.inflate(layoutInflater).root)
                setCancelable(false)
            }
        }
    }

    /**
     * Creates the dialog on first use, so screens that never called initProgressBar can show it.
     */
    fun showProgress() {
        initProgressBar()
        if (!isFinishing) progressDialog?.show()
    }

    /**
     * Safe when nothing is showing: error paths call it unconditionally.
     */
    fun dismissProgress() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissProgress()
        super.onDestroy()
    }
}
