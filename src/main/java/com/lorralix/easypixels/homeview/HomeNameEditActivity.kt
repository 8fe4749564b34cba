/*
 * Overrides doUpdateName from NameEditActivity to rename the home identified by the inherited id
 * through the Tuya SDK. On success it returns the name as the "newName" extra with RESULT_OK and
 * finishes. On error it hides the progress, shows the message and keeps the screen open for
 * another try.
 */
package com.lorralix.easypixels.homeview

import android.content.Intent
import android.text.TextWatcher
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class HomeNameEditActivity:NameEditActivity(),TextWatcher {
    override fun doUpdateName(name: String) {
        showProgress()
        val home = TuyaHomeSdk.newHomeInstance(id)
        home.updateHome(name, 0.0, 0.0, "",
            object : IResultCallback {
                override fun onSuccess() {
                    dismissProgress()
                    val intent = Intent()
                    intent.putExtra("newName",name)
                    setResult(RESULT_OK,intent)
                    finish()
                }
                override fun onError(code: String, error: String) {
                    dismissProgress()
                    ToastUtil.showToast(error)
                }
            })
    }
}
