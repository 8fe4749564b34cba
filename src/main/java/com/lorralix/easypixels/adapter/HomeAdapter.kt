/*
 * Binds HomeBean items into rows that show the home name with a fixed next arrow.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.bean.HomeBean

class HomeAdapter(layout : Int, datas : ArrayList<HomeBean>) : BaseQuickAdapter<HomeBean, BaseViewHolder>(layout,datas)
{
    override fun convert(holder: BaseViewHolder, item: HomeBean)
    {
        // The arrow is the same for every row and does not depend on the item.
        holder.setText(R.id.roomName,item.name)
            .setImageResource(R.id.roomSelect,R.mipmap.next)
    }
}
