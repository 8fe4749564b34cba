/*
 * Binds MySceneBean items into square cells of a RecyclerView grid, sizing each cell from the
 * screen width, adding a start margin on odd positions, and filling the name, background, icon and
 * selection marker. Two private helpers turn a static scene's first block, or a dynamic scene's
 * colour points, into exactly three colours. With no data they give three cyans, one point is
 * repeated, two points get their RGB midpoint between them, and three or more use the first three.
 */
package com.lorralix.easypixels.adapter

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.CustomDynamicScene
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.bean.MySceneBean
import com.lorralix.easypixels.utils.SceneUtils

class CustomSceneAdapter(layout : Int, datas : ArrayList<MySceneBean>) : BaseQuickAdapter<MySceneBean, BaseViewHolder>(layout,datas)
{
    /**
     * Only the first block of the scene is read. Each colour point is turned into a colour by its
     * type: type 1 goes through HSV, and any other type goes through SceneUtils.getCctColor. The
     * result always has three entries, so a caller can index 0 to 2 without checking the size.
     */
    private fun getColor(customScene: CustomScene?): IntArray
    {
        if (customScene == null) return intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)
        val list = customScene.blockList
        if (null == list || list.isEmpty()) return intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)
        val block = list[0]
        val colorPoints = block.colorPoints
        return when(colorPoints.size)
        {
            0 -> intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)
            1 ->
            {
                val point = colorPoints[0]
                val color=  if (point.type == 1)
                    // Saturation 0..100 becomes 0..1, and the value is squeezed into 0.5..1 so
                    // that a dim point still shows. For example, value 40 gives 40*0.5/100+0.5 =
                    // 0.7, and value 0 gives 0.5.
                    Color.HSVToColor(floatArrayOf(point.hue.toFloat(),point.saturation/100f,point.value*0.5f/100f+0.5f))
                else
                    SceneUtils.getCctColor((point.whiteTemp*360/100f).toInt(),point.whiteBr)
                intArrayOf(color,color,color)
            }
            2 ->
            {
                val point = colorPoints[0]
                val color0 =
                    if (point.type == 1)
                        Color.HSVToColor(floatArrayOf(point.hue.toFloat(),point.saturation/100f,point.value*0.5f/100f+0.5f))
                    else
                        SceneUtils.getCctColor((point.whiteTemp*360/100f).toInt(),point.whiteBr)
                val point1 = colorPoints[1]
                val color1 =
                    if (point1.type == 1)
                        Color.HSVToColor(floatArrayOf(point1.hue.toFloat(),point1.saturation/100f,point1.value*0.5f/100f+0.5f))
                    else
                        SceneUtils.getCctColor((point1.whiteTemp*360/100f).toInt(),point1.whiteBr)
                val c1r = Color.red(color0)
                val c2r = Color.red(color1)

                val c1g = Color.green(color0)
                val c2g = Color.green(color1)

                val c1b = Color.blue(color0)
                val c2b = Color.blue(color1)
                // Each channel of the middle colour is the halfway point in integer arithmetic,
                // which truncates toward zero. For example, red 255 and red 0 give 255 + (-255)/2
                // = 255 - 127 = 128.
                intArrayOf(
                    color0,
                    Color.rgb(c1r+(c2r-c1r)/2,c1g+(c2g-c1g)/2,c1b+(c2b-c1b)/2),
                    color1)
            }
            else ->
            {
                // With more than three points, the points after the third are ignored.
                val color0 =
                    if (colorPoints[0].type == 1)
                        Color.HSVToColor(floatArrayOf(colorPoints[0].hue.toFloat(),colorPoints[0].saturation/100f,colorPoints[0].value*0.5f/100f+0.5f))
                    else
                        SceneUtils.getCctColor((colorPoints[0].whiteTemp*360/100f).toInt(),colorPoints[0].whiteBr)
                val color1 =
                    if (colorPoints[1].type == 1)
                        Color.HSVToColor(floatArrayOf(colorPoints[1].hue.toFloat(),colorPoints[1].saturation/100f,colorPoints[1].value*0.5f/100f+0.5f))
                    else
                        SceneUtils.getCctColor((colorPoints[1].whiteTemp*360/100f).toInt(),colorPoints[1].whiteBr)
                val color2 =
                    if (colorPoints[2].type == 1)
                        Color.HSVToColor(floatArrayOf(colorPoints[2].hue.toFloat(),colorPoints[2].saturation/100f,colorPoints[2].value*0.5f/100f+0.5f))
                    else
                        SceneUtils.getCctColor((colorPoints[2].whiteTemp*360/100f).toInt(),colorPoints[2].whiteBr)
                intArrayOf(color0,color1,color2)
            }

        }

    }

    /**
     * Works like getColor, but every point goes through HSV, and the brightness comes from the
     * scene's br instead of each point. All the colours therefore share one HSV value, for example
     * br 100 gives 1.0. A null or empty point list gives three cyans.
     */
    private fun getDynamicColor(customScene: CustomDynamicScene?): IntArray
    {
        if (customScene == null) return intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)
        val colorPoints = customScene.colorPoints
        if (colorPoints.isNullOrEmpty()) return intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)

        return when(colorPoints.size)
        {
            0 -> intArrayOf(Color.CYAN,Color.CYAN,Color.CYAN)

            1 ->
            {
                val point = colorPoints[0]
                val color = Color.HSVToColor(floatArrayOf(point.hue.toFloat(),point.saturation/100f,customScene.br*0.5f/100f+0.5f))
                intArrayOf(color,color,color)
            }
            2 ->
            {
                val point = colorPoints[0]
                val color0 = Color.HSVToColor(floatArrayOf(point.hue.toFloat(),point.saturation/100f,customScene.br*0.5f/100f+0.5f))
                val point1 = colorPoints[1]
                val color1 = Color.HSVToColor(floatArrayOf(point1.hue.toFloat(),point1.saturation/100f,customScene.br*0.5f/100f+0.5f))
                val c1r = Color.red(color0)
                val c2r = Color.red(color1)

                val c1g = Color.green(color0)
                val c2g = Color.green(color1)

                val c1b = Color.blue(color0)
                val c2b = Color.blue(color1)
                intArrayOf(
                    color0,
                    Color.rgb(c1r+(c2r-c1r)/2,c1g+(c2g-c1g)/2,c1b+(c2b-c1b)/2),
                    color1)
            }
            else ->
            {
                val point0 = colorPoints[0]
                val color0 = Color.HSVToColor(floatArrayOf(point0.hue.toFloat(),point0.saturation/100f,customScene.br*0.5f/100f+0.5f))
                val point1 = colorPoints[1]
                val color1 = Color.HSVToColor(floatArrayOf(point1.hue.toFloat(),point1.saturation/100f,customScene.br*0.5f/100f+0.5f))
                val point2 = colorPoints[2]
                val color2 = Color.HSVToColor(floatArrayOf(point2.hue.toFloat(),point2.saturation/100f,customScene.br*0.5f/100f+0.5f))
                intArrayOf(color0,color1,color2)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MySceneBean) {
        holder.setText(R.id.sceneName,item.name)
        System.out.println("CustomSceneAdapter ${item.selected}")
        // The cast assumes the adapter sits in a RecyclerView with a GridLayoutManager, and it
        // throws otherwise. The params are changed and then assigned back so that the new size
        // applies.
        val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // The two 20dp side insets and a 16dp gap are taken off the screen width, and the rest is
        // split between two columns. For example, at 3 px per dp a 1080 px screen gives (1080 -
        // 120 - 48)/2 = 456 px per side.
        val heightWidth =  (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20f)*2 - ConvertUtils.dp2px( 16f))/2
        params.height  = heightWidth
        params.width  = heightWidth
        // Odd layout positions get an 8dp start margin; even ones none, also when a row is recycled.
        params.setMarginStart(if (holder.layoutPosition%2==1) ConvertUtils.dp2px(8f) else 0)

        holder.itemView.layoutParams = params
        // The selection marker is set visible or not on every bind, so a recycled cell does not
        // keep the previous item's state.
        holder.setText(R.id.sceneName,item.name)
            .setImageResource(R.id.sceneBg,item.bgPic)
            .setImageResource(R.id.sceneIcon,item.icon)
            .setVisible(R.id.sceneSelect,item.selected)
    }
}
