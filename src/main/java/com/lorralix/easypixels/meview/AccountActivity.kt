/*
 * Shows the signed-in account's email and opens the change-password and delete-account screens.
 */
package com.lorralix.easypixels.meview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityAccountBinding
import com.tuya.smart.home.sdk.TuyaHomeSdk

class AccountActivity : BaseToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.account)
        binding.head.done.visibility = View.GONE
        // With no user, the email is null and the field shows empty.
        binding.email.text = TuyaHomeSdk.getUserInstance().user?.email
        binding.rlChangePwd.setOnClickListener { startActivity(Intent(this, ChangePwdActivity::class.java)) }
        binding.rlDeleteAccount.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }
    }
}
