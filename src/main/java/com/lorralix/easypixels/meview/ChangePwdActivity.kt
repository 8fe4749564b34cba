/*
 * Reuses the forgot-password screen with its title changed and the email field locked.
 */
package com.lorralix.easypixels.meview

import com.lorralix.easypixels.R
import com.lorralix.easypixels.loginview.ForgotPwdActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk

/**
 * The password reset, for the signed-in account's email.
 */
class ChangePwdActivity : ForgotPwdActivity() {
    override fun initView() {
        super.initView()
        binding.title.setText(R.string.change_password)
        binding.username.setText(TuyaHomeSdk.getUserInstance().user?.email)
        // Locking the field keeps the reset on the signed-in account.
        binding.username.isEnabled = false
    }
}
