/*
 * Saves the nickname through the SDK behind the progress dialog, and closes on success so
 * UserActivity reloads it on resume.
 */
package com.lorralix.easypixels.meview

import com.lorralix.easypixels.homeview.NameEditActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

/**
 * Edits the signed-in user's nickname.
 */
class UserNameEditActivity : NameEditActivity() {
    override fun doUpdateName(name: String) {
        showProgress()
        TuyaHomeSdk.getUserInstance().updateNickName(name, object : IResultCallback {
            override fun onSuccess() {
                dismissProgress()
                finish()
            }

            override fun onError(code: String?, error: String?) {
                // On failure the screen stays open with the name as typed.
                dismissProgress()
                ToastUtil.showToast(error)
            }
        })
    }
}
