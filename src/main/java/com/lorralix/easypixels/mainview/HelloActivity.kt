/*
 * Registers on EventBus in onCreate and unregisters in onDestroy, so CloseHelloEvent can close the
 * screen while it exists. Sign-out hands the account's email to the login screen to prefill the
 * field.
 */
package com.lorralix.easypixels.mainview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.databinding.ActivityHelloBinding
import com.lorralix.easypixels.events.CloseHelloEvent
import com.lorralix.easypixels.homeview.CreateHomeActivity
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shown to a signed-in user without a home: start creates the first home, after which
 * CreateHomeActivity posts CloseHelloEvent.
 */
class HelloActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        val binding = ActivityHelloBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needed for onCloseHello to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding.start.setOnClickListener {
            val intent = Intent(this, CreateHomeActivity::class.java)
            intent.putExtra("fromManage", false)
            startActivity(intent)
        }
        binding.signOut.setOnClickListener { signOut() }
    }

    private fun signOut() {
        // Read before logout so it can be passed as the login screen's "email" extra.
        val email = TuyaHomeSdk.getUserInstance().user?.email
        TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {
                // Finishing first keeps this screen out of the back stack behind the login screen.
                finish()
                val intent = Intent(this@HelloActivity, LoginActivity::class.java)
                intent.putExtra("email", email)
                startActivity(intent)
            }

            override fun onError(code: String, error: String) {
                // On failure the user stays signed in and on this screen.
                ToastUtil.showToast(error)
            }
        })
    }

    /**
     * Runs on the posting thread by default, and only closes this screen.
     */
    @Subscribe
    fun onCloseHello(event: CloseHelloEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
