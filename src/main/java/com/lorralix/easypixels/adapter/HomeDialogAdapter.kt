/*
 * Lists homes and shows a select marker only on the row whose homeId equals the adapter's homeId.
 * After homeId changes, the rows must be rebound for the marker to move.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.home.sdk.bean.HomeBean

class HomeDialogAdapter(layout : Int, datas : ArrayList<HomeBean>, var homeId : Long) : BaseQuickAdapter<HomeBean, BaseViewHolder>(layout,datas)
{
    override fun convert(holder: BaseViewHolder, item: HomeBean)
    {
        holder.setText(R.id.homeName,item.name)
        // Both branches set the marker, so a recycled row does not keep the previous home's tick.
        if(item.homeId == homeId)
            holder.setVisible(R.id.homeSelect,true)
        else
            holder.setVisible(R.id.homeSelect,false)

    }
}
