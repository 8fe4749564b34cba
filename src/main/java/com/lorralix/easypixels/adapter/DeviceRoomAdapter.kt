/*
 * Lists rooms and ticks the one that the device with deviceId currently belongs to, using the Tuya
 * SDK's cached room data. Because deviceId is a var, the caller can point the list at another
 * device and rebind the rows.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean

class DeviceRoomAdapter(layout : Int, datas : ArrayList<RoomBean>,var deviceId : String) : BaseQuickAdapter<RoomBean, BaseViewHolder>(layout,datas)
{
    override fun convert(holder: BaseViewHolder, item: RoomBean)
    {
        holder.setText(R.id.roomName,item.name)
        val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceId)
        if (deviceRoomBean!=null)
        {
            // Selected only on the row whose roomId equals the device's room. If the device has no
            // room, the marker is left untouched.
            holder.getView<ImageView>(R.id.roomSelect).isSelected = deviceRoomBean.roomId == item.roomId
        }

    }
}
