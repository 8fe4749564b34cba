/*
 * Screen for adding a member to a home, collecting a nickname, region, account and role, then
 * submitting them through the Tuya member API. All four text fields share one TextWatcher, so any
 * edit re-checks whether Save may be enabled. The region comes from a CountryCode stored as JSON
 * in preferences or returned by RegionActivity; both paths show its n field and keep its c field
 * as countryCode. The role can only be changed through RoleDialog when the caller passes homeRole
 * 2. A successful add returns RESULT_OK and closes the screen, while an error shows the SDK's
 * message in a toast.
 */
package com.lorralix.easypixels.homeview

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.bean.CountryCode
import com.lorralix.easypixels.databinding.ActivityAddMemberBinding
import com.lorralix.easypixels.dialogs.RoleDialog
import com.lorralix.easypixels.interfaces.RoleDialogClickListener
import com.lorralix.easypixels.loginview.RegionActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.sdk.api.ITuyaDataCallback

class AddMemberActivity : BaseToolBarActivity(), TextWatcher {
    lateinit var binding: ActivityAddMemberBinding
    /**
     * homeId and homeRole come from intent extras and default to 0 when absent; role starts at 0,
     * which initRoleText shows as member.
     */
    var homeId = 0L
    var homeRole = 0
    var role: Int = 0

    /**
     * Holds the c field of the chosen CountryCode and stays empty until a region is loaded or
     * picked; it is sent as-is in the member request.
     */
    private var countryCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        homeId = intent.getLongExtra("homeId", 0)
        homeRole = intent.getIntExtra("homeRole", 0)

        initToolbar(binding.head.toolBar, R.drawable.close_selector)

        binding.head.done.setText(R.string.save)
        binding.head.done.setOnClickListener {
            doSave()
        }

        binding.head.title.setText(R.string.add_member)

        // The watchers are registered before initRoleText and the stored region are applied, so
        // those setText calls already run setSaveEnable.
        binding.memberName.addTextChangedListener(this)
        binding.region.addTextChangedListener(this)
        binding.memberAccount.addTextChangedListener(this)
        binding.homeRole.addTextChangedListener(this)

        binding.rlRegion.setOnClickListener { doRegion() }
        initData()
        // 1: admin, 2: owner
        when (homeRole) {
            1 -> {
                // Here the arrow is hidden and no click handler is set, so the role stays member;
                // homeRole 0 or any other value also sets no click handler.
                binding.homeRoleNext.visibility = View.GONE
            }
            2 -> {
                binding.rlHomeRole.setOnClickListener { doRole() }
            }
        }

        initRoleText()

        val json = PreferenceUtils.getString(this, Contents.COUNTRY_CODE, "")
        if (json.isNotEmpty()){
            try {
                val code = Gson().fromJson(json, CountryCode::class.java)
                // The parsed n is shown and c becomes countryCode; if parsing throws, both stay as
                // they were.
                binding.region.text = code.n.toString()
                countryCode = code.c
            }
            catch (e :Exception){}
        }
    }

    private fun initRoleText() {
        when(role){
            0 -> binding.homeRole.setText(R.string.member)
            1 -> binding.homeRole.setText(R.string.admin)
            2 -> binding.homeRole.setText(R.string.owner)
        }
    }

    private fun doRole() {
        val dialog = RoleDialog(this, role)
        dialog.show()
        // On selection the role is stored and the label is rewritten, which through the watcher
        // re-checks Save.
        dialog.listener = (object : RoleDialogClickListener {
            override fun onRoleSelected(role: Int) {
                this@AddMemberActivity.role = role
                initRoleText()
            }
        })
    }

    private fun doRegion() {
        val intent = Intent(this, RegionActivity::class.java)
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent, 0)
    }

    private fun doSave() {
        val userName = binding.memberName.text.toString()
        val account = binding.memberAccount.text.toString()

        // setAutoAccept(true) is passed, and role is the numeric value that initRoleText maps to
        // its label.
        val member = MemberWrapperBean.Builder().setHomeId(homeId).setCountryCode(countryCode)
            .setAccount(account).setNickName(userName).setRole(role).setAutoAccept(true).build()
        TuyaHomeSdk.getMemberInstance().addMember(member, object : ITuyaDataCallback<MemberBean> {
            override fun onSuccess(result: MemberBean?) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtil.showToast(errorMessage)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the shared watcher from the same four fields it was added to in onCreate.
        binding.memberName.removeTextChangedListener(this)
        binding.region.removeTextChangedListener(this)
        binding.memberAccount.removeTextChangedListener(this)
        binding.homeRole.removeTextChangedListener(this)
    }

    /**
     * The fields are checked in order and the first empty one disables Save; for example, a name
     * of "A" with an empty region stops at the region check.
     */
    fun setSaveEnable() {
        if (binding.memberName.text.isNullOrEmpty()) {
            binding.head.done.isEnabled = false
            return
        }
        if (binding.region.text.isNullOrEmpty()) {
            binding.head.done.isEnabled = false
            return
        }
        if (binding.memberAccount.text.isNullOrEmpty()) {
            binding.head.done.isEnabled = false
            return
        }
        if (binding.homeRole.text.isNullOrEmpty()) {
            binding.head.done.isEnabled = false
            return
        }
        binding.head.done.isEnabled = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        setSaveEnable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 0 with RESULT_OK is handled; the returned CountryCode is applied the same
        // way as the stored one in onCreate.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            data?.let {
                val countryCode = it.getSerializableExtra("countryCode") as CountryCode
                binding.region.text = countryCode.n.toString()
                this.countryCode = countryCode.c
            }
        }
    }


    private fun initData() {

    }
}
