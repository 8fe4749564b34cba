/*
 * Shows the tip, then the confirmation on continue. Delete cancels the account behind the progress
 * dialog. On success it posts "closeMain" and restarts the task at the login screen with the old
 * email prefilled.
 */
package com.lorralix.easypixels.meview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityDeleteAccountBinding
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus

/**
 * A tip first; continue shows the confirmation, and delete cancels the account, closes the main
 * screen ("closeMain") and opens the login screen.
 */
class DeleteAccountActivity : BaseToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Creates the dialog that the delete call shows.
        initProgressBar()
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.delete_account)
        binding.head.done.visibility = View.GONE
        // Only the tip shows at first; the confirmation appears after continue.
        binding.clDelete.visibility = View.GONE
        binding.deleteAccount.text = TuyaHomeSdk.getUserInstance().user?.email
        binding.continueDelete.setOnClickListener {
            binding.clTip.visibility = View.GONE
            binding.clDelete.visibility = View.VISIBLE
        }
        binding.delete.setOnClickListener {
            // Read before cancelling so it can prefill the login screen.
            val email = TuyaHomeSdk.getUserInstance().user?.email
            showProgress()
            TuyaHomeSdk.getUserInstance().cancelAccount(object : IResultCallback {
                override fun onSuccess() {
                    dismissProgress()
                    // Only String subscribers receive it.
                    EventBus.getDefault().post("closeMain")
                    startActivity(Intent(this@DeleteAccountActivity, LoginActivity::class.java)
                        .putExtra("email", email)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }

                override fun onError(code: String?, error: String?) {
                    dismissProgress()
                    // On failure the screen stays on the confirmation.
                    ToastUtil.showToast(error)
                }
            })
        }
    }
}
