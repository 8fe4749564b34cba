/*
 * Shows each room with its name and a marker whose selected state mirrors isSel, so the layout can
 * draw checked and unchecked looks.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.bean.RoomBean

class HomeRoomAdapter(layout: Int, datas: ArrayList<RoomBean>) : BaseQuickAdapter<RoomBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        // setText returns the holder, so the chain reaches the marker view in one statement.
        holder.setText(R.id.roomName, item.name)
            .getView<ImageView>(R.id.roomSelect).isSelected = item.isSel

    }
}
