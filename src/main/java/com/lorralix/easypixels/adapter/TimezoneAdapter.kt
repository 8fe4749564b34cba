/*
 * Binds timezone rows, putting each entry's display text in one view and its timezone id in
 * another.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.TimezoneBean

class TimezoneAdapter(layout: Int, datas: ArrayList<TimezoneBean>) :
    BaseQuickAdapter<TimezoneBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: TimezoneBean) {
        holder.setText(R.id.country, item.display)
            .setText(R.id.id, item.timezoneId)
    }
}
