/*
 * Switches one form between sign-in and sign-up, and both end in the shared session callback,
 * which hands off to LaunchActivity.route. The email field is prefilled from an "email" extra or
 * the stored email. The region comes from the stored JSON or the RegionActivity result. The
 * verification-code button is locked by a 60-second timer until the countdown ends or the send
 * fails. Sign-up checks the email, the password and consent locally before calling the SDK;
 * sign-in sends the fields as typed.
 */
package com.lorralix.easypixels.loginview

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.gson.Gson
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.LaunchActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.bean.CountryCode
import com.lorralix.easypixels.databinding.ActivityLoginBinding
import com.lorralix.easypixels.dialogs.UserAgreeTipDialog
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.utils.CheckUtils
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

/**
 * Sign in and sign up on one screen: nextStatusText switches the state, and only sign-up shows the
 * verification code row and the privacy box.
 */
class LoginActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener or callback can touch it.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Holds only the dialling code of the shown region, and stays empty until one is shown; every
     * SDK call passes it as is.
     */
    var countryCode = ""
    /**
     * Only showState writes it; the state toggle reads it to flip between the two modes.
     */
    var isSignUp = false

    /**
     * Counts 60 s in 1 s ticks while the code button is disabled.
     */
    val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 42,300 ms left shows "42s".
            binding.getCode.text = "${millisUntilFinished / 1000}s"
        }

        // Also called directly by getCode's error path, so the button comes back at once.
        override fun onFinish() {
            binding.getCode.isEnabled = true
            binding.getCode.text = getString(R.string.get)
        }
    }

    /**
     * Both calls that end in a session share it: success routes like the launch screen.
     */
    private val sessionCallback = object : IResultCallback {
        // Saving the typed email lets the next visit prefill it. route then opens the next screen
        // and finishes this one.
        override fun onSuccess() {
            dismissProgress()
            PreferenceUtils.putString(this@LoginActivity, Contents.EMAIL, binding.username.text.toString())
            LaunchActivity.route(this@LoginActivity)
        }

        // The fields keep what was typed, so the user can retry.
        override fun onError(code: String?, error: String?) {
            dismissProgress()
            ToastUtil.showToast(error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The light status bar flag is set before super.onCreate, as in BaseToolBarActivity.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Creates the dialog now so later showProgress calls only show it.
        initProgressBar()
        // An "email" extra, passed by the sign-out and account-deletion screens, wins over the
        // stored email. A missing or null extra falls back to the stored one.
        binding.username.setText(
            intent.getStringExtra("email") ?: PreferenceUtils.getString(this, Contents.EMAIL, "")
        )
        // An empty string means no stored region; the label then stays as laid out and countryCode
        // stays "".
        val cc = PreferenceUtils.getString(this, Contents.COUNTRY_CODE, "")
        if (cc.isNotEmpty()) showRegion(Gson().fromJson(cc, CountryCode::class.java))
        binding.nextStatusText.setOnClickListener { showState(!isSignUp) }
        binding.rlRegion.setOnClickListener {
            // Request code 0 is the one onActivityResult accepts.
            startActivityForResult(Intent(this, RegionActivity::class.java), 0)
        }
        binding.showPwd.setOnClickListener {
            // Selected means the password is shown in plain text.
            it.isSelected = !it.isSelected
            binding.password.transformationMethod =
                if (it.isSelected) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end after the text is re-transformed.
            binding.password.setSelection(binding.password.text.length)
        }
        // The privacy box is only this selected flag, which signUp checks.
        binding.select.setOnClickListener { it.isSelected = !it.isSelected }
        binding.privacyTip.setOnClickListener { showUserAgreeTip() }
        binding.forgotPwd.setOnClickListener {
            startActivity(Intent(this, ForgotPwdActivity::class.java))
        }
        binding.getCode.setOnClickListener { getCode() }
        binding.signIn.setOnClickListener { signIn() }
        binding.signUp.setOnClickListener { signUp() }
        // The screen always opens in sign-in mode.
        showState(false)
    }

    /**
     * In sign-up mode, the code row, the privacy box and the sign-up button show, and sign-in and
     * forgot-password hide; sign-in mode does the reverse.
     */
    private fun showState(signUp: Boolean) {
        isSignUp = signUp
        binding.currentStatusText.setText(if (signUp) R.string.sign_up else R.string.sign_in)
        binding.nextStatusText.setText(if (signUp) R.string.sign_in else R.string.sign_up)
        val signUpViews = if (signUp) View.VISIBLE else View.GONE
        binding.rlCode.visibility = signUpViews
        binding.llPrivacy.visibility = signUpViews
        binding.signUp.visibility = signUpViews
        binding.signIn.visibility = if (signUp) View.GONE else View.VISIBLE
        // The forgot-password link always follows the sign-in button.
        binding.forgotPwd.visibility = binding.signIn.visibility
    }

    private fun showRegion(code: CountryCode) {
        // For n = "Name" and c = "1", the label reads "Name (+1)".
        binding.region.text = code.n + " (+" + code.c + ")"
        countryCode = code.c
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and any other request.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            showRegion(data.getSerializableExtra("countryCode") as CountryCode)
        }
    }

    /**
     * The consent prompt on the login screen: agreeing ticks the privacy box.
     */
    private fun showUserAgreeTip(then: () -> Unit = {}) {
        // The then block runs only after agreeing; signUp passes itself so the sign-up resumes
        // with the box ticked.
        val dialog = UserAgreeTipDialog(this)
        dialog.listener = object : DialogClickListener() {
            override fun onOkClick() {
                binding.select.isSelected = true
                then()
            }
        }
        dialog.show()
    }

    private fun getCode() {
        val email = binding.username.text.toString()
        // The email is checked before the button locks, so a bad address costs no countdown.
        if (!CheckUtils.CheckEmail(email)) {
            ToastUtil.showToast(R.string.wrong_email_format)
            return
        }
        // The button locks and the countdown starts before the reply, so repeated taps can't
        // resend.
        binding.getCode.isEnabled = false
        timer.start()
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(email, "", countryCode, 1,
            object : IResultCallback {
                override fun onSuccess() {
                    ToastUtil.showToast(R.string.the_verification_code_has_been_sent)
                }

                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                    // Stopping the timer and running onFinish restores the button right away.
                    timer.cancel()
                    timer.onFinish()
                }
            })
    }

    private fun signIn() {
        // Sign-in does no local checks; the SDK's errors come back through sessionCallback.
        showProgress()
        TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, binding.username.text.toString(),
            binding.password.text.toString(), sessionCallback)
    }

    /**
     * The checks run in order: email format, password format, then consent. Each failure returns
     * before any network call.
     */
    private fun signUp() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()
        if (!CheckUtils.CheckEmail(email)) {
            ToastUtil.showToast(R.string.wrong_email_format)
            return
        }
        if (!CheckUtils.checkNamePwd(password)) {
            ToastUtil.showToast(R.string.password_format_alert_message)
            return
        }
        // With the box unticked, the consent prompt shows; agreeing ticks it and re-runs signUp,
        // which then passes this check.
        if (!binding.select.isSelected) {
            showUserAgreeTip { signUp() }
            return
        }
        showProgress()
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(countryCode, email, password,
            binding.code.text.toString(), sessionCallback)
    }

    override fun onDestroy() {
        // Stops ticks that would otherwise write to the views after the screen is gone.
        timer.cancel()
        super.onDestroy()
    }
}
