/*
 * Binds a room list whose rows show only the room's name.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.bean.RoomBean

class RoomAdapter(layout: Int, datas: ArrayList<RoomBean>) : BaseQuickAdapter<RoomBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        holder.setText(R.id.roomName, item.name)
    }
}
