/*
 * Shows one home member, read from the companion member field that the caller sets, and enables
 * renaming, role change and removal depending on the viewer's role in the home and the member's
 * role. onCreate picks which rows react to taps and which arrows and buttons are hidden.
 * doEditName hands member to MemberNameEditActivity through that screen's companion field, and
 * onActivityResult applies the returned name. doRole and doDeleteMember call the Tuya member API
 * and change local state only on success. member must be set before this screen starts, as
 * onCreate dereferences it with !!.
 */
package com.lorralix.easypixels.homeview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityMemberBinding
import com.lorralix.easypixels.dialogs.ChooseDialog
import com.lorralix.easypixels.dialogs.RoleDialog
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.interfaces.RoleDialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHomeMember
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.sdk.api.IResultCallback

class MemberActivity:BaseToolBarActivity() {
    lateinit var binding:ActivityMemberBinding

    /**
     * Request code for the rename screen, checked in onActivityResult.
     */
    private val NAME = 0
    var homeId =0L
    /**
     * Viewer's own role in the home, from the intent; a missing extra gives 0, the member case
     * with the fewest actions.
     */
    var homeRole =0
    var memberId = 0L
    /**
     * Copy of member.role; it is replaced after a successful role update and drives initRoleText
     * and RoleDialog.
     */
    var role = 0

    var homeName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initProgressBar()
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.home_members)
        binding.head.done.visibility = View.GONE
        homeId = intent.getLongExtra("homeId",0)
        homeRole = intent.getIntExtra("homeRole",0)
        homeName = "${intent.getStringExtra("homeName")}"
        // Throws if the companion member was not set before this screen started.
        role = member!!.role
        binding.memberName.text = member!!.nickName
        binding.memberAccount.text = member!!.account
        System.out.println("homeRole-->${homeRole}")
        System.out.println("Role-->${role}")
        // roles: 0 = member, 1 = admin, 2 = owner
        when(homeRole){
            // The viewer is a plain member: no role row or removal; the name row opens rename only
            // on the viewer's own entry, found by comparing uids.
            0 -> {
                binding.homeRoleNext.visibility = View.GONE
                binding.deleteMember.visibility = View.GONE
                if (role == 0) {
                    // user!! throws if no user is logged in.
                    if (member!!.uid == TuyaHomeSdk.getUserInstance().user!!.uid) {
                        binding.rlMemberName.setOnClickListener {
                            doEditName()
                        }
                    }else{
                        binding.nameNext.visibility = View.GONE
                    }
                } else {
                    binding.nameNext.visibility = View.GONE
                }
            }
            // The viewer is an admin: roles never change here. A member can be renamed and
            // removed, another admin cannot be touched, the admin's own entry can only be renamed,
            // and an owner entry gets nothing.
            1 -> {
                binding.homeRoleNext.visibility = View.GONE
                when(role){
                    0 -> {
                        binding.rlMemberName.setOnClickListener {
                            doEditName()
                        }
                    }
                    1 -> {
                        if (member!!.uid == TuyaHomeSdk.getUserInstance().user!!.uid) {
                            binding.rlMemberName.setOnClickListener {
                                doEditName()
                            }
                        }else{
                            binding.nameNext.visibility = View.GONE
                        }
                        binding.deleteMember.visibility = View.GONE
                    }
                    2 -> {
                        binding.nameNext.visibility = View.GONE
                        binding.deleteMember.visibility = View.GONE
                    }
                }
            }
            // The viewer is the owner: roles of members and admins can change, an owner entry
            // keeps its role and cannot be removed, and rename is enabled for every entry. A
            // homeRole outside 0 to 2 changes no visibility and sets no row listener.
            2 -> {
                when(role){
                    0 -> {
                        binding.rlHomeRole.setOnClickListener {
                            doRole()
                        }
                    }
                    1 -> {
                        binding.rlHomeRole.setOnClickListener {
                            doRole()
                        }
                    }
                    2 -> {
                        binding.deleteMember.visibility = View.GONE
                        binding.homeRoleNext.visibility = View.GONE
                    }
                }
                binding.rlMemberName.setOnClickListener {
                    doEditName()
                }
            }
        }

        initRoleText()
        // Set in every case; where the button was hidden above it simply cannot be tapped.
        binding.deleteMember.setOnClickListener {
            doDeleteMember()
        }
    }
    private fun doDeleteMember() {
        // The alert text is filled with the member's nickname and homeName, in that order.
        val content = String.format(
            getString(R.string.remove_memeber_alert_message_format_android),
            member!!.nickName,
            homeName
        )
        val chooseDialog = ChooseDialog(content, getString(R.string.remove))
        chooseDialog.show(supportFragmentManager, ChooseDialog.TAG)
        chooseDialog.listener = (object : DialogClickListener() {
            override fun onCancelClick() {}
            override fun onOkClick() {
                showProgress()
                val memberInstance: ITuyaHomeMember = TuyaHomeSdk.getMemberInstance()
                // Removal is by memberId; on success the screen finishes without setting a result,
                // so the caller gets RESULT_CANCELED.
                memberInstance.removeMember(member!!.memberId, object: IResultCallback{
                    override fun onSuccess() {
                        dismissProgress()
                        finish()
                    }
                    override fun onError(code: String?, error: String?) {
                        dismissProgress()
                        ToastUtil.showToast(error)
                    }
                })
            }
        })
    }
    private fun doEditName() {
        // member travels through the other activity's companion field, not the intent; the "id"
        // extra carries homeId.
        MemberNameEditActivity.member = member
        val intent = Intent(this,MemberNameEditActivity::class.java)
        intent.putExtra("id",homeId)
        intent.putExtra("title",getString(R.string.member_rename))
        intent.putExtra("name",member!!.nickName)
        startActivityForResult(intent,NAME)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == NAME && resultCode == Activity.RESULT_OK){
            // The new name updates both the shared member object and the label, so a later removal
            // dialog shows it.
            val newName = data!!.getStringExtra("newName")
            member?.nickName = newName
            binding.memberName.text = newName
        }
    }

    fun initRoleText(){
        // Maps 0, 1 and 2 to their labels; any other value leaves the text as it is.
        when(role){
            2 -> binding.homeRole.setText(R.string.owner)
            0 -> binding.homeRole.setText(R.string.member)
            1 -> binding.homeRole.setText(R.string.admin)
        }
    }
    private fun doRole() {
        // The dialog starts on the current role; the listener is assigned after show().
        val dialog = RoleDialog(this,role)
        dialog.show()
        dialog.listener = (object : RoleDialogClickListener{
            override fun onRoleSelected(selectRole: Int) {
                // Choosing the role the member already has sends no request.
                if (role == selectRole) return
                showProgress()
                // The update carries only the member id and the chosen role.
                val memberWrapperBean = MemberWrapperBean.Builder().setMemberId(member!!.memberId).setRole(selectRole).build()
                TuyaHomeSdk.getMemberInstance().updateMember(memberWrapperBean, object : IResultCallback {
                    override fun onSuccess() {
                        // The role and its label change only after the server accepts the change.
                        role = selectRole
                        initRoleText()
                        member?.role = role
                        dismissProgress()
                    }
                    // On failure role, member.role and the label keep their old values.
                    override fun onError(code: String?, error: String?) {
                        dismissProgress()
                        ToastUtil.showToast(error)
                    }
                })
            }
        })
    }
    companion object{
        /**
         * Static slot shared between screens; it keeps the last member set after this activity
         * finishes.
         */
        var member:MemberBean? = null
    }
}
