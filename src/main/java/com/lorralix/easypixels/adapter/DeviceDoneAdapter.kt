/*
 * Binds DeviceBean items into rows that show the device name, its room name and its icon. The room
 * name is looked up in the Tuya SDK's cached home data, and the location string is used when the
 * device has no room.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceDoneAdapter(layout : Int, datas : ArrayList<DeviceBean>) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layout,datas)
{
    override fun convert(holder: BaseViewHolder, item: DeviceBean)
    {
        holder.setText(R.id.deviceName,item.name)
        // Looks up the cached room data by devId on every bind, so rebinding a row picks up a room
        // change.
        val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(item.devId)
        holder.setText(R.id.devicePosition,
            if(deviceRoomBean!=null)
                deviceRoomBean.name
            else
                context.getString(R.string.location))
        val deviceIcon = holder.getView<ImageView>(R.id.deviceIcon)
        // Glide ties the load to the view, so a recycled row's earlier request is replaced rather
        // than drawing a stale icon.
        Glide.with(deviceIcon).load(item.iconUrl).into(deviceIcon)
    }
}
