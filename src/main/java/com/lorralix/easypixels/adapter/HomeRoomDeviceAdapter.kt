/*
 * Lists devices either inside a room or as candidates to add to it, chosen by inRoom, which makes
 * the action icon delete or add. isEditable hides that icon. Outside a room, each row also looks
 * up the device's current room in the SDK's data instance and shows its name.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Both flags are read at bind time, so a change affects a row only when it is bound again.
 */
class HomeRoomDeviceAdapter(layout: Int, datas: ArrayList<DeviceBean>,
                            var inRoom: Boolean,
                            var isEditable: Boolean = true) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layout, datas) {

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.setText(R.id.deviceName, item.name)
            .setImageResource(R.id.deviceHandel, if (inRoom) R.mipmap.delete else R.mipmap.device_add)
            .setVisible(R.id.deviceHandel, isEditable)
            .setGone(R.id.devicePosition, inRoom)
        val icon = holder.getView<ImageView>(R.id.deviceIcon)
        Glide.with(icon)
            .load(item.iconUrl)
            .placeholder(R.mipmap.light)
            .into(icon)
        if (!inRoom) {
            val roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(item.devId)
            // A null room bean means the device has no room, so the label stays hidden.
            if (roomBean == null) {
                holder.setGone(R.id.devicePosition, true)
            } else {
                holder.setVisible(R.id.devicePosition, true)
                    .setText(R.id.devicePosition, roomBean.name)
            }

        }

    }
}
