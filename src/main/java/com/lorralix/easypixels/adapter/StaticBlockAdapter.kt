/*
 * Binds block rows with a name and a marker whose selected state follows each block's isSelected
 * flag.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.BlockBean

class StaticBlockAdapter(layout: Int, datas: ArrayList<BlockBean>) :
    BaseQuickAdapter<BlockBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: BlockBean) {
        holder.setText(R.id.blockName, item.name)
            .getView<ImageView>(R.id.blockSelect).isSelected = item.isSelected
    }
}
