/*
 * Shows each room's name with a count of its devices, read from the SDK's cached room device list.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean

class HomeRoomManageAdapter(layout: Int, datas: ArrayList<RoomBean>) :
    BaseQuickAdapter<RoomBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        holder.setText(R.id.roomName, item.name)
        // Queried on every bind, so the count reflects the cache when the row is shown.
        val roomDeviceList = TuyaHomeSdk.getDataInstance().getRoomDeviceList(item.roomId)
        holder.setText(
            R.id.deviceCount,
            String.format(context.getString(R.string.device_count), roomDeviceList?.size)
        )
    }
}
