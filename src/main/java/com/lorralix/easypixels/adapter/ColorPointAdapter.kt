/*
 * Renders the swatches of a scene block's color points. Each item is drawn as the add button, the
 * delete button or a color swatch. A swatch's tint comes from HSV values when type is 1, and
 * otherwise from white temperature and brightness through SceneUtils.getCctColor. A selected
 * swatch shows colorSelect and an unselected one shows colorBg.
 */
package com.lorralix.easypixels.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.utils.SceneUtils

class ColorPointAdapter(
    layout: Int,
    datas: ArrayList<CustomScene.Block.ColorPoint>
) : BaseQuickAdapter<CustomScene.Block.ColorPoint, BaseViewHolder>(layout, datas) {

    override fun convert(holder: BaseViewHolder, item: CustomScene.Block.ColorPoint) {
        val color = holder.getView<ImageView>(R.id.color)
        val colorSelect = holder.getView<ImageView>(R.id.colorSelect)
        val colorBg = holder.getView<ImageView>(R.id.colorBg)
        // Holders are recycled, so visibility is reset first; without this, a holder hidden for an
        // add or delete item would stay hidden when it is bound to a color.
        holder.itemView.visibility = View.VISIBLE
        if (item.isAdd){
            colorSelect.visibility = View.GONE
            colorBg.visibility = View.GONE
            color.setImageResource(R.drawable.color_add_selector)
            // itemCount includes the add and delete entries. For example, eight colors plus add
            // and delete make 10, so the add button is hidden.
            if (itemCount >= 10){
                println("holder.itemView.visibility = View.GONE")
                holder.itemView.visibility = View.GONE
            }
        }else{
            if (item.delete){
                colorSelect.visibility = View.GONE
                colorBg.visibility = View.GONE
                color.setImageResource(R.drawable.color_delete_selector)
                // INVISIBLE keeps the delete button's space. With add, delete and one color,
                // itemCount is 3, so the button is invisible.
                if (itemCount <= 3){
                    holder.itemView.visibility = View.INVISIBLE
                }
            }else{
                color.setImageResource(R.drawable.color_unselect)
                if (item.type == 1){
                    // mutate() gives this view its own drawable state, so tinting one swatch does
                    // not recolor others sharing color_unselect. For example, hue 120, saturation
                    // 50 and value 0 become HSV (120, 0.5, 0.5).
                    val drawable = color.drawable.mutate() as GradientDrawable
                    // brightness 0..100 is shown as HSV value 0.5..1
                    drawable.setColor(Color.HSVToColor(floatArrayOf(item.hue.toFloat(),item.saturation/100f,0.5f+0.5f*item.value/100f)))
                    color.setImageDrawable(drawable)
                }else{
                    // whiteTemp is scaled by 360/100 and truncated. For example, 50 gives 180 and
                    // 33 gives 118.
                    val cct = (item.whiteTemp*360/100f).toInt()
                    val cctColor = SceneUtils.getCctColor(cct, item.whiteBr)
                    val drawable = color.drawable.mutate() as GradientDrawable
                    drawable.setColor(cctColor)
                    color.setImageDrawable(drawable)
                }
                if (item.isSelected){
                    colorSelect.visibility = View.VISIBLE
                    colorBg.visibility = View.GONE
                }else{
                    colorSelect.visibility = View.GONE
                    colorBg.visibility = View.VISIBLE
                }
            }
        }
    }
}
