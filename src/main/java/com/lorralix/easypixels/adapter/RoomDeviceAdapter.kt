/*
 * Shows a room's devices with name and icon, then an on/off switch for online devices or a state
 * label for offline ones. The switch's selected state comes from dp "20" and is set through a
 * small view-holder extension.
 */
package com.lorralix.easypixels.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.IdRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.sdk.bean.DeviceBean

class RoomDeviceAdapter(layout: Int, datas: ArrayList<DeviceBean>) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.setText(R.id.deviceName, item.name)
        val icon = holder.getView<ImageView>(R.id.deviceIcon)
        Glide.with(icon)
            .load(item.iconUrl)
            .placeholder(R.mipmap.light)
            .into(icon)
        // Each branch sets both views, so a recycled row never keeps the other state's visibility.
        if (item.isOnline) {
            // dp "20" is the on/off switch; without a Boolean there it shows as off
            val onOff = item.dps["20"] as? Boolean ?: false
            holder.setVisible(R.id.deviceSwitch,true)
                .setGone(R.id.deviceState,true)
                .setSelected(R.id.deviceSwitch, onOff)
            println("deviceBean + online +" + item.devId + "   onoff =" + onOff)
        } else {
            holder.setGone(R.id.deviceSwitch,true)
                .setVisible(R.id.deviceState,true)
            println("deviceBean + offline +" + item.devId + "   ")
        }


    }


    /**
     * A member extension, usable only inside this adapter, that sets isSelected so the layout can
     * draw the on or off look.
     */
    fun BaseViewHolder.setSelected(@IdRes id: Int, selected: Boolean) {
        getView<View>(id).isSelected = selected
    }
}
