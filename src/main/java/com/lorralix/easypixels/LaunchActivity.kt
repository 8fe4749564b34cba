package com.lorralix.easypixels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityLaunchBinding
import com.lorralix.easypixels.dialogs.PrivacyTipDialog
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback

/**
 * First screen: asks for consent on the first run, then opens the login screen, the Hello screen
 * (signed in without a home) or the main screen.
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLaunchBinding.inflate(layoutInflater).root)
        if (PreferenceUtils.getString(this, PRIVACY_AGREED, "").isNotEmpty()) {
            route(this)
            return
        }
        val dialog = PrivacyTipDialog()
        dialog.listener = object : DialogClickListener() {
            override fun onOkClick() {
                PreferenceUtils.putString(this@LaunchActivity, PRIVACY_AGREED, "1")
                route(this@LaunchActivity)
            }

            override fun onCancelClick() {
                finish()
            }
        }
        dialog.show(supportFragmentManager, PrivacyTipDialog.TAG)
    }

    companion object {
        const val PRIVACY_AGREED = "privacy_agreed"

        /**
         * Opens the screen for the current session and closes the caller: login when signed out,
         * Hello when no home is accepted yet, else the main screen on the last home (the first home
         * when none, or one of another account, is stored).
         */
        fun route(activity: Activity) {
            if (!TuyaHomeSdk.getUserInstance().isLogin) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return
            }
            TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(list: List<HomeBean>?) {
                    val homes = list.orEmpty().filter { it.homeStatus == 2 }
                    if (homes.isEmpty()) {
                        activity.startActivity(Intent(activity, HelloActivity::class.java))
                    } else {
                        val last = PreferenceUtils.getLong(activity, Contents.LAST_HOME_ID, 0L)
                        if (homes.none { it.homeId == last }) {
                            PreferenceUtils.putLong(activity, Contents.LAST_HOME_ID, homes[0].homeId)
                        }
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    activity.finish()
                }

                override fun onError(errorCode: String?, error: String?) {
                    ToastUtil.showToast(error)
                }
            })
        }
    }
}
