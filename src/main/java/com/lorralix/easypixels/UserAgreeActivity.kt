/*
 * Shows the user agreement in a WebView, picking a Chinese or an English page from the system
 * locale, under a shared header whose back icon finishes the activity.
 */
package com.lorralix.easypixels

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LanguageUtils
import com.lorralix.easypixels.databinding.ActivityPrivacyBinding
import java.util.Locale

class UserAgreeActivity: AppCompatActivity() {

    /**
     * Uses the same ActivityPrivacyBinding layout as the privacy screen; only the pages loaded and
     * the title differ.
     */
    lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        val systemLanguage: Locale = LanguageUtils.getSystemLanguage()
        println("systemLanguage==$systemLanguage")
        // Locale.toString() gives forms such as zh_CN, so any Chinese locale with a country loads
        // the Chinese page, while a bare zh with no country, or any other language, loads the
        // English page.
        if (systemLanguage.toString().startsWith("zh_")){
            binding.webView.loadUrl("https://dev.policyhost.example/user_agreement/easy_pixels_cn")
        }else{
            binding.webView.loadUrl("https://dev.policyhost.example/user_agreement/easy_pixels_en")
        }
        // The header's done button is hidden, leaving the title and the back icon.
        binding.headView.done.visibility = View.GONE
        binding.headView.title.text = getString(R.string.user_agreement)
        binding.headView.toolBar.setNavigationIcon(R.drawable.back_selector)
        binding.headView.toolBar.setNavigationOnClickListener {
            finish()
        }
    }
}
