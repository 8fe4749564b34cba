/*
 * Shows the signed-in user's profile screen and lets the user change the temperature unit or sign
 * out. On every resume it asks the SDK to refresh the user, then fills the nickname, account,
 * avatar and unit label from the returned user. The temperature row opens one reused ActionDialog,
 * whose listener asks the SDK to change the unit. isCelsius changes and the label is redrawn only
 * after the SDK confirms that change. isCelsius is written by both onResume and the dialog
 * callback, and doTemp reads it to preselect the dialog's choice.
 */
package com.lorralix.easypixels.mainview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentMeBinding
import com.lorralix.easypixels.dialogs.ActionDialog
import com.lorralix.easypixels.homeview.HomeManageActivity
import com.lorralix.easypixels.interfaces.ActionDialogClickListener
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.meview.AboutActivity
import com.lorralix.easypixels.meview.AccountActivity
import com.lorralix.easypixels.meview.UserActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.enums.TempUnitEnum

class MeFragment: BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: FragmentMeBinding
    /**
     * Holds the last user delivered by a successful refresh in onResume.
     */
    var user: User? = null
    override fun onCreateInit() {
    }
    /**
     * Built on the first tap of the temperature row and then kept, so later taps reuse the same
     * dialog.
     */
    var actionDialog: ActionDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeBinding.inflate(inflater,container,false)
        return binding.root
    }
    /**
     * True means Celsius. It stays at this default until a refresh in onResume or a confirmed unit
     * change sets it.
     */
    var isCelsius = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlHomeManage.setOnClickListener {
            startActivity(Intent(context, HomeManageActivity::class.java))
        }
        binding.signOut.setOnClickListener {
            // Reads the user straight from the SDK rather than the field, so sign-out does not
            // depend on a refresh having succeeded; with no current user the tap does nothing.
            val user = TuyaHomeSdk.getUserInstance().user
            user?.let { u ->
                TuyaHomeSdk.getUserInstance().logout(object :
                    ILogoutCallback {
                    override fun onSuccess() {
                        // Closes the host activity, then opens the login screen with the
                        // signed-out user's email as the "email" extra.
                        activity!!.finish()
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra("email", u.email)
                        startActivity(intent)
                    }

                    // Only the message is shown; the code is ignored.
                    override fun onError(code: String, error: String) {
                        ToastUtil.showToast(error)
                    }
                })
            }
            this.user
        }

        binding.rlTemperature.setOnClickListener {
            doTemp()
        }
        binding.rlAbout.setOnClickListener{
            startActivity(Intent(context,AboutActivity::class.java))
        }
        binding.rlAccount.setOnClickListener{
            startActivity(Intent(context,AccountActivity::class.java))
        }
        binding.clUser.setOnClickListener{
            startActivity(Intent(context,UserActivity::class.java))
        }
    }

    /**
     * true selects Celsius and false selects Fahrenheit. On error the stored flag and label stay
     * as they were.
     */
    val actionListener: ActionDialogClickListener = object : ActionDialogClickListener {
        override fun onAction(action: Boolean) {
            TuyaHomeSdk.getUserInstance()
                .setTempUnit(
                    if (action) TempUnitEnum.Celsius
                    else TempUnitEnum.Fahrenheit,
                    object : IResultCallback {
                        override fun onError(
                            code: String,
                            error: String
                        ) {
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            isCelsius =action
                            setTemperatureText()
                        }
                    })
        }

    }

    private fun doTemp(){
        // The first tap builds the dialog with the current isCelsius preselected. Later taps only
        // reset its choice to isCelsius, so it opens on the unit last loaded or confirmed.
        if (actionDialog == null) {
            actionDialog = ActionDialog(context,isCelsius,
                getString(R.string.temperature_unit),
                getString(R.string.celsius_label),
                getString(R.string.fahrenheit_label))
            actionDialog?.listener = actionListener
        }else{
            actionDialog?.action = isCelsius
        }
        // Skips show() when the dialog is already on screen.
        if (!actionDialog!!.isShowing) {
            actionDialog?.show()
        }
    }
    /**
     * The label depends only on isCelsius.
     */
    fun setTemperatureText(){
        binding.temperatureUnit.setText(if (isCelsius) R.string.celsius_label else R.string.fahrenheit_label)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on the user or account screens appear when the
        // user returns here.
        TuyaHomeSdk.getUserInstance().updateUserInfo(object : IResultCallback {
            override fun onError(code: String, error: String) {
                ToastUtil.showToast(error)
            }

            override fun onSuccess() {
                TuyaHomeSdk.getUserInstance().user?.let {
                    println("getUserInstance  ** nickName-> ${it.nickName} ** username-> ${it.username} ** snsNickname-> ${it.snsNickname} **" +
                            " email-> ${it.email} ** timezoneId-> ${it.timezoneId}")
                    user =it
                    binding.userNickName.setText(it.nickName)
                    binding.userAccount.setText(it.username)
                    // A tempUnit of 1 counts as Celsius and any other value as Fahrenheit; for
                    // example, tempUnit 2 gives isCelsius false and the Fahrenheit label.
                    isCelsius = it.tempUnit==1
                    setTemperatureText()
                    // Context is null if the fragment was detached before the callback arrived,
                    // and then the avatar load is skipped; the placeholder shows while the image
                    // loads.
                    context?.let { it1 ->
                        Glide.with(it1)
                            .load(it.headPic)
                            .placeholder(R.mipmap.default_photo)
                            .into(binding.userIcon)
                    }
                }
            }
        })
    }
}
