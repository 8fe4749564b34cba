/*
 * Lays scenes out as square tiles in a two-column grid, sizing each tile from the screen width at
 * bind time. It then fills in the name, background, icon and selection mark. The cast of the
 * item's layout params needs a GridLayoutManager.
 */
package com.lorralix.easypixels.adapter

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.MySceneBean

class SceneAdapter(layout: Int, datas: ArrayList<MySceneBean>) : BaseQuickAdapter<MySceneBean, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: MySceneBean) {
        val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // Subtracts two 20dp side margins and a 16dp gap, then halves: at 1080px wide with 3x
        // density, (1080 − 120 − 48) / 2 = 456px.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20F) * 2 - ConvertUtils.dp2px(16F)) / 2
        params.height = params.width
        // Odd positions are the right-hand column and take an 8dp start margin; a recycled row
        // bound at an even position loses it.
        if (holder.layoutPosition % 2 == 1) {
            params.marginStart = ConvertUtils.dp2px(8F)
        } else {
            params.marginStart = 0
        }
        holder.itemView.layoutParams = params

        holder.setText(R.id.sceneName, item.name)
            .setImageResource(R.id.sceneBg, item.bgPic)
            .setImageResource(R.id.sceneIcon, item.icon)
            .setVisible(R.id.sceneSelect, item.selected)
    }
}
