/*
 * Edits a static lighting scene for one device and either sends it to the device as a live preview
 * or saves it as a custom scene. initViewByDevice rebuilds all state from the device's cached data
 * points. Dp 101 sets how many segments exist, and dp 102 is parsed into customSceneBean.
 * customSceneBean.blockList is the model, blockBeanList shows one selectable entry per segment,
 * and colorPointList shows the current block's points followed by add and delete items. After any
 * change to blocks or points, onBlockChange must run: it rebuilds colorPointList, fixes the
 * selection and loads the selected point into the colour picker, whose edits then write back into
 * that point.
 */
package com.lorralix.easypixels.deviceview.segment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ColorPointAdapter
import com.lorralix.easypixels.adapter.StaticBlockAdapter
import com.lorralix.easypixels.bean.BlockBean
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.databinding.FragmentStaticBinding
import com.lorralix.easypixels.deviceview.DeviceViewModel
import com.lorralix.easypixels.deviceview.LengthSetActivity
import com.lorralix.easypixels.dialogs.CopyBlockDialog
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.SceneEvent
import com.lorralix.easypixels.utils.SceneUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class StaticFragment : Fragment() {
    lateinit var binding: FragmentStaticBinding
    lateinit var viewModel: DeviceViewModel
    lateinit var blockAdapter: StaticBlockAdapter
    lateinit var colorPointAdapter: ColorPointAdapter
    /**
     * One entry per segment counted from dp 101, with ids starting at 1, so position i here
     * matches customSceneBean.blockList[i].
     */
    val blockBeanList = ArrayList<BlockBean>()
    /**
     * Adapter-backed list holding the shown block's real points, then an add item (only while
     * there are fewer than 8 points) and a delete item; in the non-empty case it holds the block's
     * own point objects, so edits to them change customSceneBean.
     */
    val colorPointList = ArrayList<CustomScene.Block.ColorPoint>()
    /**
     * Position of the segment being edited in blockBeanList and blockList; whole-strip mode edits
     * block 0 instead.
     */
    var currentSelectBlockIndex = 0
    /**
     * Position in colorPointList of the selected point; onBlockChange clamps it when the list
     * shrinks.
     */
    var currentSelectColorIndex = 0
    /**
     * Overwritten by doSaveScene with the first unused id before it is used.
     */
    var sceneId = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so deviceId, unusedSceneIds and updateColorPickView are shared
        // with whatever else uses that activity's provider.
        viewModel = ViewModelProvider(requireActivity())[DeviceViewModel::class.java]
        // Paired with the unregister in onDestroy; scene events can trigger a reload of the view
        // from device data.
        EventBus.getDefault().register(this)
        println("static onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        println("static onCreateView")
        binding = FragmentStaticBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whole-strip mode is the default until initViewByDevice reads a segmented setA from dp
        // 102.
        binding.allBlock.isSelected = true
        binding.goSet.setOnClickListener {
            val intent = Intent(context, LengthSetActivity::class.java)
            intent.putExtra("deviceId", viewModel.deviceId)
            // The result is ignored: any return reloads everything, because the segment count in
            // dp 101 may have changed.
            myActivityLauncher.launch(intent)
        }
        binding.allBlock.setOnClickListener {
            if (it.isSelected)
                return@setOnClickListener
            // Whole-strip mode always shows block 0, whatever segment was picked before.
            isBlockClick(false)
            onBlockChange(0)
        }
        binding.block.setOnClickListener {
            if (it.isSelected)
                return@setOnClickListener
            isBlockClick(true)
            // Returning to segment mode restores the segment that was last selected.
            onBlockChange(currentSelectBlockIndex)
        }

        binding.saveScene.setOnClickListener {
            //先获取当前应该用的sceneID
            doSaveScene()
        }

        binding.preview.setOnClickListener {
            doPreviewScene()
        }

        initBlockRcv()
        initColorRcv()

        initViewByDevice()


        binding.white.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            setColorMode(false)
            //最外层的背景
            binding.colorPick.setRGBModeUpdateColor(false)
        }

        binding.color.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            setColorMode(true)
            //最外层的背景
            binding.colorPick.setRGBModeUpdateColor(true)
        }

        // Writes the picker's HSV into the first selected point only and then redraws the point
        // list.
        binding.colorPick.setOnColorChangedListener{ hue, saturation, value, color ->
            println("hue" + hue + " sat" + saturation + " value" + value + " ")
            for (colorPoint in colorPointList) {
                if (colorPoint.isSelected) {
                    colorPoint.hue = hue.toInt()
                    // Saturation is clamped to 1..100; for example, 0.004 gives 0, which becomes
                    // 1, and 1.0 gives 100.
                    colorPoint.saturation = (saturation*100).toInt().let {
                        if (it > 100)  100 else it }.let {
                        if (it < 1)  1 else it }
                    // Brightness is written to both value and whiteBr, so switching a point
                    // between colour and white keeps its brightness.
                    colorPoint.value  = (value*100).toInt()
                    colorPoint.whiteBr =(value*100).toInt()
                    if(!binding.color.isSelected){
                        // In white mode the hue wheel stands for colour temperature as a 0..100
                        // percentage; for example, hue 180 gives whiteTemp 50, and
                        // setColorPickerColor reverses this.
                        colorPoint.whiteTemp =   (hue*100/360f).toInt()
                    }
                    break
                }
            }
            for (colorPoint in colorPointList) {
                println("color.whitebr =" +colorPoint.whiteBr )
            }
            colorPointAdapter.notifyDataSetChanged()
        }
        // Lets other code force the picker to show the selected point again.
        viewModel.updateColorPickView.observe(viewLifecycleOwner){
            println("setColorPickerColor")
            setColorPickerColor()
        }
        binding.copyBlock.setOnClickListener {
            // The dialog lists only unselected blocks, so the current block cannot be copied onto
            // itself.
            val noSelectedBlock = ArrayList<BlockBean>()
            for(bean in blockBeanList){
                if(!bean.isSelected){
                    noSelectedBlock.add(bean)
                }
            }
            CopyBlockDialog(context,noSelectedBlock).let{
                it.show()
                it.listener = (object : CopyBlockDialog.onBlockClick{
                    override fun blockId(id: Int) {
                        customSceneBean?.let {
                            val targetBlock = it.blockList[currentSelectBlockIndex]
                            // BlockBean ids start at 1 (see initViewByDevice), so id - 1 is
                            // the index into blockList.
                            val selectBlock = it.blockList[id-1]
                            targetBlock.colorPoints.clear()
                            // Copies each point, so later edits to one block do not change the
                            // other block through shared objects.
                            targetBlock.colorPoints.addAll(selectBlock.colorPoints.map { SceneUtils.copyColorPoint(it) })
                            // Rebuilds colorPointList and the picker from the newly copied points.
                            onBlockChange(currentSelectBlockIndex)
                        }
                    }

                })
            }

        }
    }

    private fun doSaveScene() {
        // With no free ids only a toast is shown and nothing is sent.
        if (viewModel.unusedSceneIds.isEmpty()){
            ToastUtil.showToast(R.string.cannot_save_more_custom_scenes)
        }else{
            // Always takes the first free id; it is removed from the list only after the device
            // confirms the save.
            sceneId =  viewModel.unusedSceneIds[0]
            val savedId = sceneId
            val devIns = TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
            val output = HashMap<String, String>()
            customSceneBean?.id = sceneId//从维护的变量中取出当前应该是第几个正式场景
            customSceneBean?.changeType = 0
            customSceneBean?.interval = 0
            customSceneBean?.changeTime = 0
            // Uses the same mode flag as doPreviewScene, taken from which mode button is selected.
            customSceneBean?.setA = if(binding.block.isSelected) 128 else 0
            val scene = SceneUtils.addInvalidColorPoint(customSceneBean)
            output["name"] = getString(R.string.static_scene)
            // Throws if addInvalidColorPoint returns null.
            output["data"] = scene!!.toString()
            output["dp"] = "102"
            val json = Gson().toJson(output)
            println("doSaveScene dps =" + json)
            // The scene is stored as a device property named after its id, wrapped as JSON with a
            // display name, the scene string and its target dp.
            devIns.saveDeviceProperty("custom_scene_$sceneId", json, object : IResultCallback {
                override fun onSuccess() {
                    println("doSaveScene onSuccess" )
                    ToastUtil.showToast(R.string.scene_saved_alert_message)
                    // The saved id, once: a second save of the same id removes no other.
                    viewModel.unusedSceneIds.remove(savedId)
                    // Other listeners learn that a scene was added; the free-id list has already
                    // shrunk by this point.
                    EventBus.getDefault().post(SceneEvent(SceneEvent.SCENE_ADD))
                }

                // The id stays in unusedSceneIds, so the next save tries the same id again.
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                    println("doSaveScene onError" )
                }

            })
        }
    }

    /**
     * Sends the scene straight to the device as a dp 102 command, so it shows at once but is not
     * stored; it changes customSceneBean's id, which the next save overwrites.
     */
    private fun doPreviewScene() {
        val devIns = TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
        val output = HashMap<String, String>()
        customSceneBean?.id = 200//先默认设置200，预览
        customSceneBean?.changeType = 0
        customSceneBean?.interval = 0
        customSceneBean?.changeTime = 0
        //setA 为128分段，为0全部
        customSceneBean?.setA = if(binding.block.isSelected) 128 else 0
        val scene = SceneUtils.addInvalidColorPoint(customSceneBean)
        output["102"] = scene!!.toString()
        val json = Gson().toJson(output)
        println("doPreviewScene dps =" + json)
        devIns.publishDps(json, object : IResultCallback {
            override fun onSuccess() {
                println("doPreviewScene onSuccess" )
            }

            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(error)
                println("doPreviewScene onError " + " " + error)
            }

        })
    }

    private fun initColorRcv() {
        // The adapter shares colorPointList itself, so the list must be changed in place and then
        // refreshed.
        colorPointAdapter = ColorPointAdapter(R.layout.item_color, colorPointList)
        binding.colorRcv.adapter = colorPointAdapter
        colorPointAdapter.setOnItemClickListener { adapter, view, position ->
            val colorPoint = colorPointList[position]
            if (colorPoint.isAdd) {
                // The add and delete items are told apart from real points by their isAdd and
                // delete flags, not by their position.
                addAColor()
            } else if (colorPoint.delete) {
                deleteAColor()
            } else {
                // Clicking the point that is already selected returns before the refresh below.
                if (currentSelectColorIndex == position)
                    return@setOnItemClickListener
                currentSelectColorIndex = position
                val l = colorPointList.size
                var i = 0
                // Marks exactly one item as selected, so the picker listener and
                // setColorPickerColor find the clicked point first.
                while (l > 0 && i < l) {
                    colorPointList[i].isSelected = i == currentSelectColorIndex
                    i++
                }
                //点击一个色点之后，更新pickview的颜色
                setColorPickerColor()
            }
            //又要加1列。又要考虑选择需要刷新
            colorPointAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the first selected point into the picker and the mode buttons; it does nothing if no
     * point is selected.
     */
    fun setColorPickerColor() {
        for (colorPoint in colorPointList) {
            if (colorPoint.isSelected) {
                binding.colorPick.setRGBMode(colorPoint.type == 1)
                // Sets type to the value it already has, but also moves the colour and white
                // button selection to match the point.
                setColorMode(colorPoint.type ==1)
                if(colorPoint.type ==1){//rgb
                    binding.colorPick.setHsv((colorPoint.hue).toFloat(), colorPoint.saturation/100f, colorPoint.value/100f)
                }else{
                    val value=colorPoint.whiteBr/100f
                    println(value.toString()+"   colorPoint.whiteBr "+colorPoint.whiteBr)
                    // White points use a fixed saturation of 0.5 and map whiteTemp back to a hue;
                    // for example, whiteTemp 25 gives hue 90, and whiteBr 80 gives brightness 0.8.
                    binding.colorPick.setHsv(colorPoint.whiteTemp*360/100f, 0.5f, value)
                }
                break
            }
        }
    }

    /**
     * Keeps the two mode buttons mutually exclusive and stores the mode on the selected point as
     * type 1 for colour and 0 for white.
     */
    private fun setColorMode(isColor: Boolean) {
        //单独处理按钮点击的状态
        if (isColor) {
            binding.color.isSelected = true
            binding.white.isSelected = false
        } else {
            binding.white.isSelected = true
            binding.color.isSelected = false
        }
        //处理数据
        for (colorPoint in colorPointList) {
            if (colorPoint.isSelected) {
                colorPoint.type = if (isColor) 1 else 0
                break
            }
        }
    }

    /**
     * Appends a default point to the block being edited (block 0 in whole-strip mode), selects it
     * and rebuilds the shown list.
     */
    private fun addAColor() {
        val point = SceneUtils.defaultColorPoint()
        if (binding.allBlock.isSelected) {
            try {
                // An index outside blockList throws; it is caught and logged, and the list refresh
                // below still runs.
                val block = customSceneBean.blockList[0]
                val colorPoints = block.colorPoints
                colorPoints.add(point)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)
                // The new point is the last real item, just before the add and delete items
                // appended below.
                currentSelectColorIndex = colorPointList.size - 1
                val l = colorPointList.size
                var i = 0
                while (l > 0 && i < l) {
                    colorPointList[i].isSelected = i == currentSelectColorIndex
                    i++
                }
                // Caps a block at 8 points: with 7 points the add leaves 8, so only the delete
                // item is appended and the add item disappears.
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addColorPoint())
                    colorPointList.add(SceneUtils.deleteColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("allBlock add color fail")
            }
        } else {
            try {
                val block = customSceneBean.blockList[currentSelectBlockIndex]
                val colorPoints = block.colorPoints
                colorPoints.add(point)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)
                currentSelectColorIndex = colorPointList.size - 1
                val l = colorPointList.size
                var i = 0
                while (l > 0 && i < l) {
                    colorPointList[i].isSelected = i == currentSelectColorIndex
                    i++
                }
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addColorPoint())
                    colorPointList.add(SceneUtils.deleteColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("Block add color fail")
            }
        }

        // Hands the rebuilt list to the adapter so the add and delete items appear or disappear.
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Removes the last point of the block being edited, not the selected one, and then selects the
     * first point.
     */
    private fun deleteAColor() {
        if (binding.allBlock.isSelected) {
            try {
                val block = customSceneBean.blockList[0]
                val colorPoints = block.colorPoints
                // With no points left, removeAt(-1) throws before the list is cleared, and the
                // catch leaves the shown list unchanged.
                colorPoints.removeAt(colorPoints.size - 1)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)
                currentSelectColorIndex = 0
                val l = colorPointList.size
                var i = 0
                // Once the last point is removed the loop selects nothing, so setColorPickerColor
                // leaves the picker as it was.
                while (l > 0 && i < l) {
                    colorPointList[i].isSelected = i == currentSelectColorIndex
                    i++
                }
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addColorPoint())
                    colorPointList.add(SceneUtils.deleteColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("allBlock delete color fail")
                e.printStackTrace()
            }
        } else {
            try {
                val block = customSceneBean.blockList[currentSelectBlockIndex]
                val colorPoints = block.colorPoints
                colorPoints.removeAt(colorPoints.size - 1)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)
                currentSelectColorIndex = 0
                val l = colorPointList.size
                var i = 0
                while (l > 0 && i < l) {
                    colorPointList[i].isSelected = i == currentSelectColorIndex
                    i++
                }
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addColorPoint())
                    colorPointList.add(SceneUtils.deleteColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("Block delete color fail")
            }
        }

        colorPointAdapter.setList(colorPointList)
    }

    private fun initBlockRcv() {
        blockAdapter = StaticBlockAdapter(R.layout.item_block, blockBeanList)
        binding.blockRcv.adapter = blockAdapter
        // A block's list position is used directly as its index into customSceneBean.blockList.
        blockAdapter.setOnItemClickListener { adapter, view, position ->
            if (currentSelectBlockIndex == position) {
                return@setOnItemClickListener
            }
            currentSelectBlockIndex = position
            val blockBean = blockBeanList[position]
            for (bean in blockBeanList) {
                // Selection is matched by id, and ids are unique because initViewByDevice numbers
                // them 1..n.
                bean.isSelected = bean.id == blockBean.id
            }
            blockAdapter.notifyDataSetChanged()
            //选中段落后初始化色点为第一个，并从model中获取数据显示(有数据的话)
            //不是所有段落
            currentSelectColorIndex = 0
            onBlockChange(position)
        }

    }

    /**
     * Rebuilds colorPointList for the block at position and loads its selected point into the
     * picker.
     */
    private fun onBlockChange(position: Int) {
        customSceneBean?.let {
            val blockList = it.blockList
            // For a position beyond blockList, default points are shown but nothing is stored in
            // the model.
            if (position > blockList.size - 1) {
                colorPointList.clear()
                colorPointList.addAll(SceneUtils.getDefaultPointList())
            } else {
                val block = blockList[position]
                val points = block.colorPoints
                colorPointList.clear()
                if (points.isEmpty()) {
                    colorPointList.addAll(
                            SceneUtils.getDefaultPointList()
                    )
                    // An empty block gets one default point of its own, separate from the default
                    // items shown this time, so it is never saved without points.
                    block.colorPoints.add(SceneUtils.defaultColorPoint())
                } else {
                    println("colorPoints = " + points.size)
                    colorPointList.addAll(points)
                    // Shows the add item only below 8 points; a delete item is always shown.
                    if (points.size < 8) {
                        colorPointList.add(SceneUtils.addColorPoint())
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    } else {
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    }
                }
            }

            //如果删掉了，需要归0.
            if (currentSelectColorIndex > colorPointList.size - 1) {
                currentSelectColorIndex = 0
            }

            //先清除所有选中状态，再选中当前色点
            for (colorPoint in colorPointList) {
                colorPoint.isSelected = false
            }
            if (currentSelectColorIndex > colorPointList.size - 1) {
                currentSelectColorIndex = 0
            }
            // The index was clamped just above, so this never indexes past the end of a non-empty
            // list.
            colorPointList[currentSelectColorIndex].isSelected = true
            colorPointAdapter.setList(colorPointList)
            setColorPickerColor()
        }

    }

    /**
     * Switches the layout between whole-strip and segment editing; in segment mode with no
     * segments, the editor is replaced by a notice.
     */
    private fun isBlockClick(isBlock: Boolean) {
        binding.block.isSelected = isBlock
        binding.allBlock.isSelected = !isBlock //两者不能同选，且一定要反！不然面板的消失的意思就错了。
        if (isBlock) {
            println("blockBeanList?? " + blockBeanList.size)
            if (blockBeanList.isNotEmpty()) {
                //有段落才会的东西
                binding.rlNoBlock.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.llBlocks.visibility = View.VISIBLE
                // With only one segment there is nothing to copy from, so the copy button is
                // hidden but keeps its space.
                if (blockBeanList.size == 1) {
                    binding.copyBlock.visibility =  View.INVISIBLE
                }else{
                    binding.copyBlock.visibility =  View.VISIBLE
                }
            } else {
                //没有段落才会有的东西
                binding.rlNoBlock.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            }

        } else {
            println("blockBeanList??### " + blockBeanList.size)
            //都有的东西
            binding.scrollView.visibility = View.VISIBLE
            //没有段落才会有的东西
            binding.rlNoBlock.visibility = View.GONE
            //有段落才会的东西
            binding.llBlocks.visibility = View.GONE
        }
    }

    /**
     * The scene being edited; initViewByDevice replaces it from dp 102, and both send methods
     * change it in place.
     */
    var customSceneBean: CustomScene = CustomScene()

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as result
     * registration requires.
     */
    val myActivityLauncher : ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> initViewByDevice() }
    /**
     * Reloads from the device's cached data points: dp 102 gives the scene and mode, dp 101 gives
     * the segment count, and blockList is then grown to match. It finishes by selecting segment 0.
     */
    private fun initViewByDevice() {
        val deviceId = viewModel.deviceId
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // Without a cached device or data points, nothing is changed.
        if (device != null && device.dps != null) {
            val dps = device.dps
            //获取data
            val dpValue = dps["102"] as String?
            if (dpValue != null) {
                // A dp 102 string is parsed only if it is at least 128 characters long (14 + 114):
                // length 127 gives 113/114 = 0 and keeps the current bean, while 128 gives 1.
                if ((dpValue.length - 14) / 114 > 0) {//缩短传输时的命令，传单段的时候，14是个固定头。
                    customSceneBean = SceneUtils.getCustomSceneBean(dpValue)
                    //判断节目是否全部
                    if (customSceneBean!!.setA == 0) {

                        // setA 0 means whole-strip mode; any other value switches to segment mode.
                        isBlockClick(false)
                    } else {
                        isBlockClick(true)

                    }
                }
            } else {
                // A missing dp 102 starts a fresh, empty scene.
                customSceneBean = CustomScene()

            }
            println("102" + " =102")
            val lengthSetting = dps["101"] as String?
            if (lengthSetting != null) {
                if (lengthSetting.isNotEmpty()) {
                    // Each segment takes 8 characters, so a 24-character value gives segments
                    // 1..3; an empty value leaves blockBeanList as it was.
                    val blockCount = lengthSetting.length / 8
                    blockBeanList.clear()
                    for (i in 1..blockCount) {
                        blockBeanList.add(BlockBean(getString(R.string.segment_block_label) + " " + i, i))
                    }
                    if (currentSelectBlockIndex > blockBeanList.size - 1) {//如果删掉了，需要归0.
                        currentSelectBlockIndex = 0
                    }
                    // Clamping first keeps this index valid after the segment count drops, for
                    // example from 3 to 2 while segment 3 is selected.
                    blockBeanList[currentSelectBlockIndex].isSelected = true
                    blockAdapter.setList(blockBeanList)
                }
                println("blockBeanList =" + blockBeanList.size)
                //刷新时，针对布局或者需要其他处理
                if (binding.block.isSelected) {
                    println("blockBeanList  1111")
                    //不是所有段落
                    if (blockBeanList.isNotEmpty()) {
                        println("blockBeanList  2222")

                        //有段落才会的东西
                        binding.rlNoBlock.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        if (blockBeanList.size == 1) {
                            binding.copyBlock.visibility =  View.INVISIBLE
                        }else{
                            binding.copyBlock.visibility =  View.VISIBLE
                        }


                    } else {
                        println("blockBeanList  3333")

                        //没有段落才会有的东西
                        binding.rlNoBlock.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    }
                } else {
                    println("blockBeanList  44444")
                }
            }


            //先判断下有无段落，如果没有新建段落
            if (blockBeanList.size == 0) {
                val blockList: MutableList<CustomScene.Block> = customSceneBean.blockList
                // With no segments, the scene still gets one block with one default point, which
                // whole-strip mode edits as block 0.
                if (blockList.size == 0) {
                    val block = CustomScene.Block()
                    block.blockId = 1
                    block.colorPoints.add(SceneUtils.defaultColorPoint())
                    blockList.add(block)
                }

            } else {
                val blockList: MutableList<CustomScene.Block> = customSceneBean.blockList
                // Only adds blocks: if there are fewer segments than before, the extra blocks and
                // their points stay in blockList.
                val newBlockCount = blockBeanList.size - blockList.size
                if (newBlockCount <= 0) { //总段落减少了，不用重置，已维护的数据也不用管
                } else {
                    for (i in 1..newBlockCount) {
                        val block = CustomScene.Block()
                        // New blocks are numbered after the existing ones, so going from 2 to 4
                        // segments adds blocks 3 and 4.
                        block.blockId = blockList.size + 1
                        block.colorPoints.add(SceneUtils.defaultColorPoint())
                        blockList.add(block)
                    }
                }
            }
            //当前的可能就不是同一个段。
            currentSelectBlockIndex = 0//清0
            // Resets the selection to segment 0, because the old index may now point at a
            // different segment.
            blockBeanList.forEachIndexed { i, bean -> bean.isSelected = i == 0 }
            blockAdapter.notifyDataSetChanged()
            // Rebuilds the point list and picker from block 0; currentSelectColorIndex is kept,
            // but onBlockChange clamps it.
            onBlockChange(0)
        }
    }

    @Subscribe
    fun getDeviceEvent(deviceEvent: DeviceEvent) {
        // Data-point updates are received here, but no handling is done for them.
        when (deviceEvent.msg) {
            DeviceEvent.DEVICE_API_DP_UPDATE -> {
            }
        }
    }

    @Subscribe
    fun getSceneEvent(sceneEvent: SceneEvent) {
        when (sceneEvent.msg) {
            SceneEvent.SCENE_INIT_UNUSED_ID -> {
                // A hidden fragment skips the reload.
                if (!isHidden) {
                    initViewByDevice()
                }
            }
            else -> {}
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so the bus holds no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }



}
