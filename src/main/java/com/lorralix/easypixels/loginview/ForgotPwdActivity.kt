/*
 * Resets an account password by email. The user picks or restores a region, asks the Tuya user SDK
 * to send a verification code, then submits email, code and new password. A 60-second countdown
 * shared by the get-code path and the text watcher locks the get-code button between requests. The
 * counting flag stops typing from re-enabling it early. Whenever text changes, the reset and
 * get-code buttons are re-enabled or disabled, and subclasses can override initView, doResetPwd
 * and doSuccess.
 */
package com.lorralix.easypixels.loginview

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.google.gson.Gson
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.bean.CountryCode
import com.lorralix.easypixels.databinding.ActivityForgetBinding
import com.lorralix.easypixels.utils.CheckUtils
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.user.api.IResetPasswordCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

open class ForgotPwdActivity : BaseActivity(), TextWatcher {

    lateinit var binding: ActivityForgetBinding

    /**
     * Empty until a region is restored from preferences or returned by RegionActivity. Both SDK
     * calls receive it unchanged.
     */
    var countryCode = ""

    /** True while the countdown runs: typing then leaves the get-code button disabled. */
    var counting = false

    /**
     * Counts down 60 s in 1 s ticks. The label shows the whole seconds left by integer division,
     * so 59400 ms reads "59s".
     */
    val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.getCode.text = "${millisUntilFinished / 1000}s"
        }

        // Also called directly from getCode's error path to unlock the button at once.
        override fun onFinish() {
            counting = false
            binding.getCode.isEnabled = true
            binding.getCode.text = getString(R.string.get)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate. The light status bar flag makes the status bar icons dark.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        super.onCreate(savedInstanceState)
        binding = ActivityForgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initProgressBar()
        initView()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the binding after the screen is gone.
        timer.cancel()
        super.onDestroy()
    }

    open fun initView() {
        binding.title.setText(R.string.reset_password)

        binding.toolBar.setNavigationIcon(R.drawable.back_selector)

        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.getCode.setOnClickListener{ getCode() }

        binding.reset.setOnClickListener { doResetPwd() }

        binding.rlRegion.setOnClickListener { doRegionClick() }

        binding.username.addTextChangedListener(this)
        binding.password.addTextChangedListener(this)
        binding.code.addTextChangedListener(this)

        binding.showPwd.setOnClickListener { doPwdShow(it) }

        // The saved region is stored as CountryCode JSON. If parsing fails, the error is swallowed
        // and the region label and countryCode stay blank.
        val cc: String = PreferenceUtils.getString(this, Contents.COUNTRY_CODE, "")
        if (cc.isNotEmpty()) {
            try {
                val codeBean = Gson().fromJson(cc, CountryCode::class.java)
                binding.region.setText(codeBean.n + " (+" + codeBean.c + ")")
                countryCode = codeBean.c
            } catch (ignore: Exception) {
            }
        }
    }

    private fun doPwdShow(view: View) {
        // The view's selected state records whether the password is currently shown.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            // show pwd
            binding.password.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            // hide pwd
            binding.password.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end after the transformation method is switched.
        binding.password.setSelection(binding.password.text!!.length)
    }

    private fun doRegionClick() {
        val intent = Intent(this, RegionActivity::class.java)
        // Request code 0 is the one that onActivityResult checks.
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // The "countryCode" extra must hold a CountryCode, or the cast throws.
            val countryCodeBean = data.getSerializableExtra("countryCode") as CountryCode
            binding.region.text = countryCodeBean.n + " (+" + countryCodeBean.c + ")"
            countryCode = countryCodeBean.c
        }
    }

    open fun doResetPwd() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()
        val verifyCode = binding.code.text.toString()
        // Only the email and password formats are checked here. An empty code cannot reach this
        // point, because the reset button stays disabled.
        if (!CheckUtils.CheckEmail(email)) {
            ToastUtil.showToast(R.string.wrong_email_format)
            return
        }
        if (!CheckUtils.checkNamePwd(password)) {
            ToastUtil.showToast(R.string.password_format_alert_message)
            return
        }
        // Each SDK callback dismisses the progress bar.
        showProgress()
        TuyaHomeSdk.getUserInstance().resetEmailPassword(countryCode, email, verifyCode, password, object: IResetPasswordCallback {
            override fun onSuccess() {
                dismissProgress()
                doSuccess()
            }

            override fun onError(code: String, error: String) {
                dismissProgress()
                ToastUtil.showToast(error)
            }

        })
    }

    /**
     * Open so subclasses can replace the finish step. The default returns RESULT_OK with no data.
     */
    open fun doSuccess() {
        ToastUtil.showToast(R.string.reset_password_success)
        setResult(RESULT_OK)
        finish()
    }

    private fun getCode() {
        val email = binding.username.text.toString()
        if (!CheckUtils.CheckEmail(email)) {
            ToastUtil.showToast(R.string.wrong_email_format)
            return
        }
        showProgress()
        // The button is locked and the countdown started before the request, so repeat taps cannot
        // send it twice.
        binding.getCode.isEnabled = false
        counting = true
        timer.start()
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(email, "", countryCode, 3, object: IResultCallback{
            override fun onError(code: String, error: String) {
                dismissProgress()
                ToastUtil.showToast(error)
                // cancel() does not call onFinish, so it is called here by hand to reset counting,
                // re-enable the button and restore its label.
                timer.cancel()
                timer.onFinish()
            }

            override fun onSuccess() {
                dismissProgress()
                ToastUtil.showToast(R.string.the_verification_code_has_been_sent)
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A change in any of the three fields re-evaluates both buttons, get-code only between
        // countdowns.
        setResetBtnEnableStatus()
        if (!counting) setGetCodeEnableStatus()
    }

    /**
     * The reset button is enabled only when email, password and code are all non-empty. Formats
     * are checked later, in doResetPwd.
     */
    private fun setResetBtnEnableStatus() {
        val email = binding.username.text.toString()
        if (email.isEmpty()) {
            binding.reset.isEnabled = false
            return
        }

        val password = binding.password.text.toString()
        if (password.isEmpty()) {
            binding.reset.isEnabled = false
            return
        }

        val verifyCode = binding.code.text
        if (verifyCode.isNullOrEmpty()) {
            binding.reset.isEnabled = false
            return
        }
        binding.reset.isEnabled = true
    }

    /**
     * Enabled only for a non-empty email that passes CheckUtils.CheckEmail. It is called only
     * while no countdown runs.
     */
    private fun setGetCodeEnableStatus() {
        val email = binding.username.text.toString()
        if (email.isEmpty()) {
            binding.getCode.isEnabled = false
            return
        }

        if (!CheckUtils.CheckEmail(email)) {
            binding.getCode.isEnabled = false
            return
        }
        binding.getCode.isEnabled = true
    }
}
