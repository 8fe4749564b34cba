/*
 * Binds each CountryCode to a list row, writing its n field into the country TextView; no other
 * field is shown.
 */
package com.lorralix.easypixels.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.CountryCode

class CountryCodeAdapter(
    layout: Int,
    datas: ArrayList<CountryCode>
) : BaseQuickAdapter<CountryCode, BaseViewHolder>(layout, datas) {

    override fun convert(holder: BaseViewHolder, item: CountryCode) {
        holder.setText(R.id.country, item.n)
    }
}
