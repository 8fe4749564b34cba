/*
 * Binds each ChangeMode to a row: its name goes into the mode TextView, and the view's selected
 * state follows item.isSelected.
 */
package com.lorralix.easypixels.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.ChangeMode

class ChangeModeAdapter(
    layout: Int,
    datas: ArrayList<ChangeMode>
) : BaseQuickAdapter<ChangeMode, BaseViewHolder>(layout, datas) {

    override fun convert(holder: BaseViewHolder, item: ChangeMode) {
        holder.setText(R.id.mode, item.name)
        holder.getView<TextView>(R.id.mode).isSelected = item.isSelected
    }
}
