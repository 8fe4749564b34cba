/*
 * Edits one custom lighting scene for a Tuya device and sends it back to the device. The scene
 * arrives as JSON in the intent, and the segment count comes from the device's cached DP 101. The
 * user picks colors for the whole strip (block 0) or for each segment. Saving stores the scene as
 * a device property, and previewing publishes it on DP 102. `colorPointList` holds the same
 * ColorPoint objects as the selected block, so picker edits change `customScene` directly. The
 * adapters must be built before `initViewByDevice`, because it leads to `onBlockChange` and
 * `setList`.
 */
package com.lorralix.easypixels.deviceview.scenes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ColorPointAdapter
import com.lorralix.easypixels.adapter.StaticBlockAdapter
import com.lorralix.easypixels.bean.BlockBean
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.databinding.ActivityQuietEditBinding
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

class QuietSceneEditActivity : BaseToolBarActivity() {
    /**
     * Shown in the name field and sent as the scene name on save and delete.
     */
    var name: String = ""
    var deviceId: String = ""
    /**
     * Set once in onCreate. Both display lists are rebuilt from its `blockList`, whose color
     * points are shared by reference with `colorPointList`.
     */
    var customScene: CustomScene? = null
    lateinit var blockAdapter: StaticBlockAdapter
    lateinit var colorPointAdapter: ColorPointAdapter
    lateinit var binding: ActivityQuietEditBinding

    /**
     * One entry per device segment. Ids start at 1, so an id minus one is the index into the
     * scene's block list.
     */
    val blockBeanList = arrayListOf<BlockBean>()
    /**
     * The displayed color strip: the selected block's real points come first, then an add entry
     * while there are fewer than 8 points, then a delete entry.
     */
    val colorPointList: ArrayList<CustomScene.Block.ColorPoint> = arrayListOf()

    /**
     * Replaced by the scene's own id in onCreate and used in the property key `custom_scene_<id>`.
     */
    var sceneId = 100
    /**
     * Index into `blockBeanList` of the segment being edited. It is only meaningful in segment
     * mode.
     */
    var currentSelectBlockIndex = 0
    /**
     * Index into `colorPointList` of the highlighted point. `onBlockChange` resets it to 0 when it
     * is out of range.
     */
    var currentSelectColorIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQuietEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        binding.head.title.setText(getString(R.string.edit))
        initToolbar(binding.head.toolBar)
        binding.head.done.isEnabled = true
        binding.head.done.setText(R.string.delete)
        binding.head.done.setTextColor(getColor(R.color.add_text_selector))
        binding.head.done.setOnClickListener {
            doDelete()
        }

        // A missing name extra throws here through `!!`.
        name = intent.getStringExtra("name")!!
        deviceId = intent.getStringExtra("deviceId").toString()
        customScene = SceneUtils.getCustomSceneBean(intent.getStringExtra("data"))
        // Throws if the scene JSON could not be parsed into a bean.
        sceneId = customScene!!.id
        binding.sceneName.setText(name)

        // Request code 0 is matched in onActivityResult, which rebuilds the segments after the
        // length screen returns OK.
        binding.goSet.setOnClickListener {
            val intent = Intent(this, LengthSetActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivityForResult(intent, 0)
        }

        // 点击切换是分段设置还是全局设置
        binding.allBlock.setOnClickListener {
            // Tapping the mode that is already active is ignored, so the current selection is not
            // reset.
            if (it.isSelected) {
                return@setOnClickListener
            }
            isBlockClick(false)
            // Whole-strip mode always edits block 0.
            onBlockChange(0)
        }
        binding.block.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            isBlockClick(true)
            // Segment mode goes back to the segment that was last chosen.
            onBlockChange(currentSelectBlockIndex)
        }

        binding.saveScene.setOnClickListener {
            doSaveScene()
        }

        binding.preview.setOnClickListener {
            doPreviewScene()
        }

        // Order matters here. `initViewByDevice` reaches `colorPointAdapter.setList`, so both
        // lateinit adapters must exist first.
        initBlockRcv()
        initColorRcv()
        initViewByDevice()

        // The white and color toggles switch both the picker's mode and the type of the selected
        // point, through `setColorMode`.
        binding.white.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            setColorMode(false)
            binding.colorPick.setRGBModeUpdateColor(false)
        }
        binding.color.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            setColorMode(true)
            binding.colorPick.setRGBModeUpdateColor(true)
        }
        // Only the first selected point is written. Example: sat 0.004 becomes 0 and is clamped to
        // 1, and sat 1.0 gives 100. Brightness is scaled to 0..100 and copied into `whiteBr`.
        binding.colorPick.setOnColorChangedListener { hue, sat, value, color ->
            println("hue" + hue + " sat" + sat + " value" + value + " ")
            for (point in colorPointList) {
                if (point.isSelected) {
                    point.hue = hue.toInt()
                    point.saturation =
                        when {
                            (sat * 100).toInt() > 100 -> 100
                            (sat * 100).toInt() < 1 -> 1
                            else -> (sat * 100).toInt()
                        }

                    point.value = (value * 100).toInt()
                    point.whiteBr = point.value
                    if (!binding.color.isSelected) {
                        // In white mode the hue circle is mapped onto color temperature 0..100.
                        // Example: hue 180 gives 18000 / 360 = 50.
                        point.whiteTemp = (hue * 100 / 360f).toInt()
                    }
                    break
                }
            }
            colorPointList.forEach {
                println("color.whitebr =" + it.whiteBr)
            }
            // Redraws the strip. The edited point is already inside `customScene`, because the
            // lists share objects.
            colorPointAdapter.notifyDataSetChanged()
        }
        binding.copyBlock.setOnClickListener {
            // Only unselected segments are offered, so a segment is never offered as a source for
            // itself.
            val noSelectedBlock = arrayListOf<BlockBean>()
            blockBeanList.forEach {
                if (!it.isSelected) {
                    noSelectedBlock.add(it)
                }
            }

            // 复制分段面板
            CopyBlockDialog(this, noSelectedBlock).apply {
                show()
                listener = (object : CopyBlockDialog.onBlockClick {
                    override fun blockId(id: Int) {
                        val blocks = customScene?.blockList ?: return
                        val block = blocks[currentSelectBlockIndex]
                        // The id passed back is the 1-based BlockBean id, so the block sits at id
                        // - 1.
                        val srcBlock = blocks[id - 1]
                        // Replaces the target's points instead of appending to them. Each point is
                        // copied, so source and target do not share objects afterwards.
                        block.colorPoints.run {
                            clear()
                            addAll(srcBlock.colorPoints.map { SceneUtils.copyColorPoint(it) })
                        }
                        // Reloads the display from the updated block.
                        onBlockChange(currentSelectBlockIndex)
                    }
                })
            }
        }
    }

    /**
     * Deletes by overwriting the stored property with empty data under the same key. On success it
     * posts SCENE_DELETE and closes the screen; on error it shows a toast and stays open.
     */
    private fun doDelete() {
        val scene = hashMapOf<String, String>()
        scene["name"] = binding.sceneName.text.toString()
        scene["data"] = ""
        scene["dp"] = "102"
        val dps = Gson().toJson(scene)

        TuyaHomeSdk.newDeviceInstance(this.deviceId).saveDeviceProperty(
            "custom_scene_$sceneId",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                }

                override fun onSuccess() {
                    EventBus.getDefault().post(SceneEvent(SceneEvent.SCENE_DELETE, sceneId))
                    finish()
                }
            })
    }

    /**
     * Saves the scene. It first resets the change fields and the id, then sets the mode flag. The
     * flag is 0x80 for segment mode and 0x00 for whole-strip mode.
     */
    private fun doSaveScene() {
        customScene ?: return
        val scene = hashMapOf<String, String>()
        // Restoring the id from `sceneId` undoes the id 200 that a preview writes into the same
        // object.
        customScene?.id = sceneId
        customScene?.changeType = 0
        customScene?.interval = 0
        customScene?.changeTime = 0
        customScene?.setA = if (binding.block.isSelected) 0x80 else 0x00
        // `addInvalidColorPoint` builds the payload string. A null result throws here through
        // `!!`.
        val data = SceneUtils.addInvalidColorPoint(customScene!!)
        scene["name"] = binding.sceneName.text.toString()
        scene["data"] = data!!.toString()
        scene["dp"] = "102"
        val dps = Gson().toJson(scene)
        println("doSaveScene dps =" + dps)
        // The activity stays open after a save. Listeners learn of the change through the
        // SCENE_UPDATE event.
        TuyaHomeSdk.newDeviceInstance(deviceId).saveDeviceProperty(
            "custom_scene_$sceneId",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                    println("doSaveScene onError")
                }

                override fun onSuccess() {
                    println("doSaveScene onSuccess")
                    ToastUtil.showToast(R.string.scene_saved_alert_message)
                    EventBus.getDefault().post(SceneEvent(SceneEvent.SCENE_UPDATE, customScene!!.id))
                }

            })
    }

    /**
     * Sends the current edit straight to the device on DP 102 without storing it. The id is set to
     * 200 on the shared scene object.
     */
    private fun doPreviewScene() {
        val scene = hashMapOf<String, String>()
        customScene?.id = 200
        customScene?.changeType = 0
        customScene?.interval = 0
        customScene?.changeTime = 0
        customScene?.setA = if (binding.block.isSelected) 0x80 else 0x00
        val data = SceneUtils.addInvalidColorPoint(customScene!!)
        // Here the JSON key is the DP id itself. The stored property instead carries "dp" as a
        // field next to name and data.
        scene["102"] = data!!.toString()
        val dps = Gson().toJson(scene)
        println("doPreviewScene dps =" + dps)
        TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(error)
                println("doPreviewScene onError")
            }

            override fun onSuccess() {
                println("doPreviewScene onSuccess")
            }

        })
    }

    /**
     * A tap on the add or delete entry changes the block's points. A tap on a real point only
     * moves the selection and loads that point into the picker.
     */
    private fun initColorRcv() {
        colorPointAdapter = ColorPointAdapter(R.layout.item_color, colorPointList)
        binding.colorRcv.adapter = colorPointAdapter
        colorPointAdapter.setOnItemClickListener { _, _, position ->
            val color = colorPointList[position]
            when {
                color.isAdd -> {
                    addAColor()
                }
                color.delete -> {
                    deleteAColor()
                }
                else -> {
                    // Re-tapping the selected point does nothing, so the picker keeps its state.
                    if (currentSelectColorIndex == position) {
                        return@setOnItemClickListener
                    }
                    currentSelectColorIndex = position
                    for (index in 0 until colorPointList.size) {
                        colorPointList[index].isSelected = index == position
                    }
                    setColorPickerColor()
                }
            }
            colorPointAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the first selected point into the picker. Type 1 uses its HSV values directly. White
     * points turn temperature back into hue (50 gives 180), use a fixed saturation of 0.5 and take
     * brightness from `whiteBr`.
     */
    fun setColorPickerColor() {
        for (point in colorPointList) {
            if (point.isSelected) {
                binding.colorPick.setRGBMode(point.type == 1)
                setColorMode(point.type == 1)
                if (point.type == 1) { // rgb
                    binding.colorPick.setHsv(
                        point.hue.toFloat(),
                        point.saturation / 100f,
                        point.value / 100f
                    )
                } else {// white
                    val value = point.whiteBr / 100f
                    println("$value   colorPoint.whiteBr ${point.whiteBr}")
                    binding.colorPick.setHsv(
                        point.whiteTemp * 360 / 100f,
                        0.5f,
                        value
                    )
                }
                break
            }
        }
    }

    /**
     * Updates the two toggles, then sets the type of the first selected point. The `return` inside
     * the inline `forEach` exits the whole method after that point.
     */
    private fun setColorMode(isColor: Boolean) {
        if (isColor) {
            binding.color.isSelected = true
            binding.white.isSelected = false
        } else {
            binding.white.isSelected = true
            binding.color.isSelected = false
        }
        colorPointList.forEach {
            if (it.isSelected) {
                it.type = if (isColor) 1 else 0
                return
            }
        }
    }

    /**
     * Appends a default point to the edited block (block 0 in whole-strip mode), rebuilds the
     * strip and selects the new point. Example: with 7 points, adding gives 8, so only the delete
     * entry follows and no more can be added. Failures are caught and printed.
     */
    private fun addAColor() {
        val colorPoint = SceneUtils.defaultColorPoint()
        // 全局设置
        if (binding.allBlock.isSelected) {
            if (customScene != null) {
                try {
                    val colorList = customScene!!.blockList[0].colorPoints
                    colorList.add(colorPoint)
                    colorPointList.clear()
                    colorPointList.addAll(colorList)
                    currentSelectColorIndex = colorPointList.size - 1
                    for (index in 0 until colorPointList.size) {
                        colorPointList[index].isSelected = index == currentSelectColorIndex
                    }
                    if (colorList.size < 8) {
                        colorPointList.add(SceneUtils.addColorPoint())
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    } else {
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    }
                    setColorPickerColor()
                } catch (e: Exception) {
                    println("allBlock add color fail")
                }
            }
        } else {// 分段设置
            if (customScene != null) {
                try {
                    val colorList =
                        customScene!!.blockList[currentSelectBlockIndex].colorPoints
                    colorList.add(colorPoint)

                    colorPointList.clear()
                    colorPointList.addAll(colorList)
                    currentSelectColorIndex = colorPointList.size - 1
                    for (index in 0 until colorPointList.size) {
                        colorPointList[index].isSelected =
                            index == currentSelectColorIndex
                    }
                    if (colorList.size < 8) {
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
        }
        // Runs on every path, so the adapter always sees the rebuilt list.
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Removes the last point of the edited block, not the selected one, then selects the first
     * point. As in `addAColor`, the add entry appears only while fewer than 8 points remain.
     */
    private fun deleteAColor() {

        if (binding.allBlock.isSelected) {
            if (customScene != null) {
                try {
                    val blockList: ArrayList<CustomScene.Block> =
                        customScene!!.blockList
                    val colorList = blockList[0].colorPoints
                    colorList.removeAt(colorList.size - 1)

                    colorPointList.clear()
                    colorPointList.addAll(colorList)
                    currentSelectColorIndex = 0
                    for (index in 0 until colorPointList.size) {
                        colorPointList[index].isSelected = index == currentSelectColorIndex
                    }
                    if (colorList.size < 8) {
                        colorPointList.add(SceneUtils.addColorPoint())
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    } else {
                        colorPointList.add(SceneUtils.deleteColorPoint())
                    }
                    setColorPickerColor()
                } catch (e: Exception) {
                    println("allBlock delete color fail")
                }
            }
        } else {
            if (customScene != null) {
                try {
                    val colorList =
                        customScene!!.blockList[currentSelectBlockIndex].colorPoints
                    // With no points left to remove, `removeAt(-1)` throws and the handler below
                    // catches it.
                    colorList.removeAt(colorList.size - 1)

                    colorPointList.clear()
                    colorPointList.addAll(colorList)
                    currentSelectColorIndex = 0
                    for (index in 0 until colorPointList.size) {
                        colorPointList[index].isSelected =
                            index == currentSelectColorIndex
                    }
                    if (colorList.size < 8) {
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
        }
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Selecting a segment highlights it by id and restarts colour selection at the first point.
     * Then the segment's points are loaded.
     */
    private fun initBlockRcv() {
        blockAdapter = StaticBlockAdapter(R.layout.item_block, blockBeanList)
        binding.blockRcv.adapter = blockAdapter
        blockAdapter.setOnItemClickListener { adapter, _, position ->
            if (currentSelectBlockIndex == position) {
                return@setOnItemClickListener
            }
            currentSelectBlockIndex = position
            val item = blockBeanList[position]
            for (beanItem in blockBeanList) {
                beanItem.isSelected = beanItem.id == item.id
            }
            blockAdapter.notifyDataSetChanged()
            currentSelectColorIndex = 0
            onBlockChange(position)
        }
    }

    /**
     * Fills the strip from the block at `position`. A position past the end shows default points
     * without storing anything. An empty block shows defaults and gets one stored default point.
     * Example: index 5 with 3 points plus add and delete (last index 4) falls back to 0.
     */
    fun onBlockChange(position: Int) {
        customScene ?: return
        val blocks = customScene!!.blockList
        val block: CustomScene.Block
        if (position > blocks.size - 1) {
            colorPointList.clear()
            colorPointList.addAll(SceneUtils.getDefaultPointList())
        } else {
            block = blocks[position]
            val colors = block.colorPoints
            colorPointList.clear()
            if (colors.isEmpty()) {
                colorPointList.addAll(SceneUtils.getDefaultPointList())
                block.colorPoints
                    .add(SceneUtils.defaultColorPoint())// 保证一定会有一个颜色点
            } else {
                println("colorPoints = " + colors.size)
                colorPointList.addAll(colors)
                if (colors.size < 8) {
                    colorPointList.add(SceneUtils.addColorPoint())
                    colorPointList.add(SceneUtils.deleteColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteColorPoint())
                }
            }
        }
        if (currentSelectColorIndex > colorPointList.size - 1) {
            currentSelectColorIndex = 0
        }
        colorPointList.forEach { it.isSelected = false }
        // Exactly one entry is marked selected. `setColorPickerColor` depends on this.
        colorPointList[currentSelectColorIndex].isSelected = true
        colorPointAdapter.setList(colorPointList)
        setColorPickerColor()
    }

    // true blockClick ,false allClick
    private fun isBlockClick(isBlockClick: Boolean) {
        binding.block.isSelected = isBlockClick
        binding.allBlock.isSelected = !isBlockClick
        if (isBlockClick) {
            println("blockBeanList " + blockBeanList.size)
            if (blockBeanList.isNotEmpty()) {
                binding.rlNoBlock.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.llBlocks.visibility = View.VISIBLE
                if (blockBeanList.size == 1) {
                    binding.copyBlock.visibility = View.INVISIBLE
                } else {
                    binding.copyBlock.visibility = View.VISIBLE
                }
            } else {
                binding.rlNoBlock.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            }
        } else {
            binding.scrollView.visibility = View.VISIBLE
            binding.rlNoBlock.visibility = View.GONE
            binding.llBlocks.visibility = View.GONE
        }
        customScene?.setA = if (isBlockClick) 0x80 else 0x00
    }

    private fun initViewByDevice() {
        if (customScene != null) {
            // A `setA` of 0 means whole-strip mode. Any other value opens segment mode.
            if (customScene!!.setA == 0) {
                // all
                isBlockClick(false)
            } else {
                isBlockClick(true)
            }
        }
        setBlocks()
    }

    /**
     * Builds the segment list from the device's cached DP 101 and makes the scene hold a block for
     * each segment. It runs from onCreate and again after the length screen returns. If the device
     * is not in the cache, it reports failure and changes nothing.
     */
    private fun setBlocks() {
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        if (null == device) {
            showGetObjectFail()
            return
        }
        if (device.dps != null) {
            // DP 101 holds the pixel segment data, 8 characters per segment
            if (device.dps["101"] != null) {
                val blockData = device.dps["101"] as String
                if (blockData.isNotEmpty()) {
                    // Integer division drops any partial group. Example: 24 characters give 3
                    // segments, and 20 give 2.
                    val blockCount = blockData.length / 8
                    blockBeanList.clear()
                    for (i in 1..blockCount) {
                        blockBeanList.add(
                            BlockBean(
                                getString(R.string.segment_block_label) + " " + i,
                                i
                            )
                        )
                    }
                    // Clamps a stale index when the segment count has shrunk.
                    if (currentSelectBlockIndex > blockBeanList.size - 1) {
                        currentSelectBlockIndex = 0
                    }
                    blockBeanList[currentSelectBlockIndex].isSelected = true
                    blockAdapter.setList(blockBeanList)
                }
                println("blockBeanList =" + blockBeanList.size)
                if (binding.block.isSelected) {
                    if (blockBeanList.isNotEmpty()) {
                        binding.rlNoBlock.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        if (blockBeanList.size == 1) {
                            binding.copyBlock.visibility = View.INVISIBLE
                        } else {
                            binding.copyBlock.visibility = View.VISIBLE
                        }
                    } else {
                        binding.rlNoBlock.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    }
                }
            }
            // Without segments only whole-strip editing is possible, which uses block 0. So at
            // least one block is created.
            if (blockBeanList.size == 0) {
                val blockList = customScene!!.blockList
                if (blockList.size == 0) {
                    val block = CustomScene.Block()
                    block.blockId = 1
                    block.colorPoints.add(SceneUtils.defaultColorPoint())// 保证一定会有一个颜色点
                    blockList.add(block)
                }
                onBlockChange(0)
            } else {
                val blockList = customScene!!.blockList
                // Only missing blocks are added. Example: 3 segments and 1 stored block add blocks
                // with ids 2 and 3. Extra stored blocks are kept.
                val newBlockCount = blockBeanList.size - blockList.size
                if (newBlockCount > 0) {
                    for (i in 1..newBlockCount) {
                        val block = CustomScene.Block()
                        // The id is taken before the add, so ids continue from the current count.
                        block.blockId = blockList.size + 1
                        block.colorPoints.add(SceneUtils.defaultColorPoint())// 保证一定会有一个颜色点

                        blockList.add(block)
                    }
                }
                // After rebuilding, the view always restarts on the first segment, and marks it.
                currentSelectBlockIndex = 0
                blockBeanList.forEachIndexed { i, bean -> bean.isSelected = i == 0 }
                blockAdapter.notifyDataSetChanged()
                // 更新显示
                onBlockChange(0)
            }
        }
    }

    /**
     * Closes the editor when this device is removed. Other messages and other devices are ignored.
     */
    @Subscribe
    fun getDeviceEvent(deviceEvent: DeviceEvent) {
        if (deviceEvent.deviceId == deviceId) {
            when (deviceEvent.msg) {
                DeviceEvent.DEVICE_REMOVE -> finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when the length screen was launched.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setBlocks()
        }
    }

    /**
     * Pairs with the registration in onCreate, so a closed activity no longer receives device
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
