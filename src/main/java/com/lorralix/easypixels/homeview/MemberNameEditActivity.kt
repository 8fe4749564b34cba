/*
 * Saves an edited household member's nickname through the Tuya home SDK, as the save step that
 * NameEditActivity calls. The member comes from the companion field, which the caller must set
 * before this screen runs. On success the new name goes back to the caller as the "newName" result
 * extra and the screen closes. On failure the SDK's error text is shown as a toast and the screen
 * stays open.
 */
package com.lorralix.easypixels.homeview

import android.content.Intent
import android.text.TextWatcher

import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.sdk.api.IResultCallback

class MemberNameEditActivity: NameEditActivity(), TextWatcher {
    companion object{
        /**
         * Static and shared by every instance, so it holds whatever member was stored last. It
         * must be non-null when saving, or the !! calls below throw.
         */
        var member: MemberBean? = null
    }

    override fun doUpdateName(name: String) {
        // Every field except the nickname is copied from the stored member, so only the name
        // changes.
        val bean = MemberWrapperBean.Builder()
            .setHomeId(member!!.homeId)
            .setNickName(name)
            .setAdmin(member!!.isAdmin)
            .setMemberId(member!!.memberId)
            .setAccount(member!!.account)
            .setUid(member!!.uid)
            .setRole(member!!.role)
            .build()

        TuyaHomeSdk.getMemberInstance().updateMember(bean, object : IResultCallback {
            override fun onSuccess() {
                val intent = Intent()
                intent.putExtra("newName", name)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onError(code: String, error: String) {
                println("member!!.headPic =" + member!!.headPic)
                ToastUtil.showToast(error)
            }

        })

    }

}
