/*
 * Shows the app version and opens the user agreement and privacy pages. It uses the shared toolbar
 * with the back icon, and the done button is hidden.
 */
package com.lorralix.easypixels.meview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.BuildConfig
import com.lorralix.easypixels.PrivacyActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.UserAgreeActivity
import com.lorralix.easypixels.databinding.ActivityAboutBinding

class AboutActivity : BaseToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the default back icon, the navigation tap finishes the screen.
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.about)
        binding.head.done.visibility = View.GONE
        // The version label is "V" followed by the build's version name.
        binding.version.text = "V" + BuildConfig.VERSION_NAME
        binding.rlUserAgree.setOnClickListener { startActivity(Intent(this, UserAgreeActivity::class.java)) }
        binding.rlUserPrivacy.setOnClickListener { startActivity(Intent(this, PrivacyActivity::class.java)) }
    }
}
