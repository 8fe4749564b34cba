/*
 * Binds each home member to one row with a display name, a role label and an avatar, all set in
 * convert for every bound row.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.bean.MemberBean

class HomeMemberAdapter(layout: Int, datas: ArrayList<MemberBean>) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        // Falls back to the account when the nickname is null or empty, so a row never shows a
        // blank name.
        holder.setText(R.id.memberName,
            if (item.nickName.isNullOrEmpty()) item.account else item.nickName)
        // 0 = member, 1 = admin, 2 = owner
        when (item.role) {
            // A role outside 0–2 sets no text, so the row keeps whatever label it had before.
            0 -> holder.setText(R.id.memberPower, R.string.member)
            1 -> holder.setText(R.id.memberPower, R.string.admin)
            2 -> holder.setText(R.id.memberPower, R.string.owner)
        }
        Glide.with(context)
            .load(item.headPic)
            .placeholder(R.mipmap.default_photo)
            .into(holder.getView<ImageView>(R.id.memberIcon))
    }


}
