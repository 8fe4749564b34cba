/*
 * Binds DeviceBean items into rows with a name and an icon. An online device shows a switch whose
 * selected state comes from its dp "20". An offline device hides the switch and shows a state
 * label instead. setSelected is a member extension, usable only inside this adapter, that sets
 * isSelected on any view by id.
 */
package com.lorralix.easypixels.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.sdk.bean.DeviceBean

class DevicesAdapter(layout: Int, datas: ArrayList<DeviceBean>) :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.setText(R.id.deviceName, item.name)
        val deviceIcon = holder.getView<ImageView>(R.id.deviceIcon)
        Glide.with(deviceIcon).load(item.iconUrl).into(deviceIcon)
        // Both branches set the switch and the state label, so a recycled row never shows both at
        // once or neither.
        if (item.isOnline) {
            // A device without a Boolean under dp "20" shows as off.
            val onOff = item.dps["20"] as? Boolean ?: false
            holder.setVisible(R.id.deviceSwitch, true).setGone(R.id.deviceState, true)
                .setSelected(R.id.deviceSwitch, onOff)
            println("deviceBean + online +${item.devId}   onoff =${onOff}")
        } else {
            holder.setGone(R.id.deviceSwitch, true).setVisible(R.id.deviceState, true)
            println("deviceBean + offline +${item.devId}   ")
        }
        println("device.iconUrl-->${item.iconUrl}")
    }

    fun BaseViewHolder.setSelected(id: Int, selected: Boolean) {
        getView<View>(id).isSelected = selected
    }
}
