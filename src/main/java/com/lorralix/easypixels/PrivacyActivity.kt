/*
 * Shows the privacy policy in a WebView, picking a Chinese or an English page from the system
 * locale, under a shared header whose back icon finishes the activity.
 */
package com.lorralix.easypixels

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LanguageUtils
import com.lorralix.easypixels.databinding.ActivityPrivacyBinding
import java.util.Locale

class PrivacyActivity: AppCompatActivity() {

    lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The light status bar flag makes the status bar draw dark icons, so they stay readable
        // over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // JavaScript is switched on before loadUrl, so any scripts on the policy page can run when
        // it loads.
        binding.webView.settings.javaScriptEnabled = true
        val systemLanguage: Locale = LanguageUtils.getSystemLanguage()
        println("systemLanguage==$systemLanguage")
        // Locale.toString() joins language and country with an underscore, so zh_CN or zh_TW gives
        // the Chinese page, while a bare zh with no country, or any other language, gives the
        // English one.
        if (systemLanguage.toString().startsWith("zh_")){
            binding.webView.loadUrl("https://dev.policyhost.example/privacy_policy/easy_pixels_cn")
        }else{
            binding.webView.loadUrl("https://dev.policyhost.example/privacy_policy/easy_pixels_en")
        }
        // The header layout also carries a done button; hiding it leaves only the title and the
        // back navigation.
        binding.headView.done.visibility = View.GONE
        binding.headView.title.text = getString(R.string.privacy_policy)
        binding.headView.toolBar.setNavigationIcon(R.drawable.back_selector)
        binding.headView.toolBar.setNavigationOnClickListener {
            finish()
        }
    }
}
