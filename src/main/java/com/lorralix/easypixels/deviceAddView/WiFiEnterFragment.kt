/*
 * Collects a Wi-Fi network name and password, saves both to preferences and passes them as "ssid"
 * and "pwd" arguments to the scan destination. The fragment itself acts as the watcher for the
 * SSID field and enables Next only when that field has text. A separate anonymous watcher on the
 * password field only switches an icon. Saved values are restored at the end of onViewCreated,
 * after the watchers are attached, so the restored text also sets the button and icon states.
 */
package com.lorralix.easypixels.deviceAddView

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentWifiBinding
import com.lorralix.easypixels.utils.PreferenceUtils

class WiFiEnterFragment : BaseFragment(), TextWatcher {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    lateinit var binding: FragmentWifiBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.head.done.visibility = View.GONE
        initToolbar(binding.head.toolBar, R.drawable.close_selector)
        binding.head.done.setOnClickListener {
            requireActivity().finish()
        }
        // Routes SSID edits to this class's own afterTextChanged, which controls the Next button.
        binding.ssid.addTextChangedListener(this)
        binding.nextStep.setOnClickListener {
            val ssid = binding.ssid.text.toString()
            val pwd = binding.pwd.text.toString()
            // Saved before navigating so a later visit starts with the same values.
            PreferenceUtils.putString(context, "wifi_ssid", ssid)
            PreferenceUtils.putString(context, "wifi_pwd", pwd)
            val bundle = bundleOf(
                "ssid" to ssid,
                "pwd" to pwd
            )
            it.findNavController().navigate(R.id.scanAction, bundle)
        }
        binding.pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the icon depends on the password; an empty password still leaves Next
                // enabled.
                binding.pwdImg.isSelected = !(s.isNullOrEmpty())
            }

        })
        // Toggles between showing and masking the password
        binding.showImg.setOnClickListener {
            // The view's selected state is the visibility flag: selected shows plain text,
            // unselected masks it.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // Defaults to empty on first use. The setText calls below fire the watchers, so an empty
        // restored SSID leaves Next disabled.
        val ssid = PreferenceUtils.getString(context, "wifi_ssid", "")
        val pwd = PreferenceUtils.getString(context, "wifi_pwd", "")
        binding.ssid.setText(ssid)
        binding.pwd.setText(pwd)
    }

    override fun onCreateInit() {
    }

    override fun onNavigationOnClick() {
        super.onNavigationOnClick()
        // Closing from the toolbar ends the whole host activity instead of stepping back.
        requireActivity().finish()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Next depends on the SSID alone. For example, typing "Home" enables it, and clearing the
     * field disables it again.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            binding.nextStep.isEnabled = false
            binding.wifiImg.isSelected = false
        } else {
            binding.nextStep.isEnabled = true
            binding.wifiImg.isSelected = true
        }
    }

}
