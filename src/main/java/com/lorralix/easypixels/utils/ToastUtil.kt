package com.lorralix.easypixels.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * Short toasts on the application context, so callers need no Context. Empty messages are
 * ignored.
 */
object ToastUtil {

    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) {
        showToast(Utils.getApp().getString(resId))
    }
}
