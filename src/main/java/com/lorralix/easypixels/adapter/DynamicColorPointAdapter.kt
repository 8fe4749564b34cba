/*
 * Binds colour points for a dynamic scene into cells, plus special add and delete cells. A normal
 * point is drawn as a tinted circle whose HSV value comes from the shared br. The selected point
 * shows a select overlay, and the others show a background ring. The add cell hides itself once
 * the list reaches 10 items, and the delete cell hides itself at 4 items or fewer. Changing br
 * affects the rows only when they are rebound.
 */
package com.lorralix.easypixels.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.CustomDynamicScene

@SuppressLint("UseCompatLoadingForDrawables")
class DynamicColorPointAdapter(layout : Int, datas : ArrayList<CustomDynamicScene.ColorPoint>,var br : Int) : BaseQuickAdapter<CustomDynamicScene.ColorPoint, BaseViewHolder>(layout,datas)
{
    override fun convert(holder: BaseViewHolder, item: CustomDynamicScene.ColorPoint)
    {
        val color = holder.getView<ImageView>(R.id.color)
        val colorSelect = holder.getView<ImageView>(R.id.colorSelect)
        val colorBg = holder.getView<ImageView>(R.id.colorBg)
        // Visibility is reset first because a recycled holder may have been made invisible by an
        // earlier add or delete bind.
        holder.itemView.visibility = View.VISIBLE
        if (item.isAdd)
        {
            colorSelect.visibility = View.GONE
            colorBg.visibility = View.GONE
            color.setImageResource(R.drawable.color_add_selector)
            if (itemCount>=10)
                // INVISIBLE rather than GONE, so the cell keeps its place in the layout.
                holder.itemView.visibility = View.INVISIBLE
        }
        else if (item.delete)
        {
            colorSelect.visibility = View.GONE
            colorBg.visibility = View.GONE
            color.setImageResource(R.drawable.color_delete_selector)
            if (itemCount<=4)
                holder.itemView.visibility = View.INVISIBLE
        }
        else
        {
            color.setImageResource(R.drawable.color_unselect)
            // The cast requires color_unselect to be a shape drawable. mutate() gives this view
            // its own copy, so tinting one cell does not recolour other cells that use the same
            // resource.
            val drawable =color.drawable.mutate() as GradientDrawable
            // br 0..100 maps to an HSV value of 0.5..1. For example, br 60 gives 60*0.5/100+0.5 =
            // 0.8.
            drawable.setColor(Color.HSVToColor(floatArrayOf(item.hue.toFloat(),item.saturation/100f,br*0.5f/100+0.5f)))
            color.setImageDrawable(drawable)
            if (item.isSelected)
            {
                colorSelect.visibility = View.VISIBLE
                colorBg.visibility = View.GONE
            }
            else
            {
                colorSelect.visibility = View.GONE
                colorBg.visibility = View.VISIBLE
            }
        }
    }
}
