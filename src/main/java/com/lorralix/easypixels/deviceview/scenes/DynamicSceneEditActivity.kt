/*
 * Edits one saved dynamic lighting scene for a device and then saves, previews or deletes it.
 * onCreate reads the name, deviceId and data extras and parses the data into customScene. It
 * builds the color and mode lists, then initViewByDevice copies the scene's points, mode,
 * direction, speed and brightness into the views. Listeners change the shared fields, and
 * doSaveScene copies them back into customScene before it writes the device property
 * "custom_scene_<sceneId>" or publishes dp "51" as a preview. EventBus registration in onCreate is
 * undone in onDestroy, and a DEVICE_REMOVE event for this device closes the screen.
 */
package com.lorralix.easypixels.deviceview.scenes

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ChangeModeAdapter
import com.lorralix.easypixels.adapter.DynamicColorPointAdapter
import com.lorralix.easypixels.adapter.StaticBlockAdapter
import com.lorralix.easypixels.bean.BlockBean
import com.lorralix.easypixels.bean.ChangeMode
import com.lorralix.easypixels.bean.CustomDynamicScene
import com.lorralix.easypixels.databinding.ActivityDynamicEditBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.SceneEvent
import com.lorralix.easypixels.utils.SceneUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Scene state lives in plain fields that the click and color listeners change; customScene is the
 * one object that save and preview serialize.
 */
class DynamicSceneEditActivity : BaseToolBarActivity() {
    lateinit var binding: ActivityDynamicEditBinding
    lateinit var modeAdapter: ChangeModeAdapter
    lateinit var blockAdapter: StaticBlockAdapter
    lateinit var colorPointAdapter: DynamicColorPointAdapter

    var name = ""
    var deviceId = ""
    /**
     * Filled once in initChangeModeRcv with ids 1 to 4, 10 and 11; ids below 10 hide the direction
     * row.
     */
    val modeList: ArrayList<ChangeMode> = arrayListOf()
    val blockBeanList: ArrayList<BlockBean> = arrayListOf()
    /**
     * Holds customScene.colorPoints followed by control entries: an add entry and a delete entry
     * while there are fewer than 8 real points, or only the delete entry at 8 or more. The control
     * entries are never stored in the scene.
     */
    val colorPointList: ArrayList<CustomDynamicScene.ColorPoint> = arrayListOf()
    /**
     * Index into colorPointList of the highlighted point; initViewByDevice resets it to 0 if it is
     * out of range.
     */
    var currentSelectColorIndex = 0
    var customScene: CustomDynamicScene? = null
    /**
     * Keeps the scene's own id because preview overwrites customScene.id with 200; a later save
     * writes this value back.
     */
    var sceneId: Int = 100
    /**
     * Brightness from 0 to 100, shared by every color point and the adapter, and written into the
     * scene on save.
     */
    var br: Int = 100 //亮度


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        binding.head.title.text = getString(R.string.edit)
        initToolbar(binding.head.toolBar)
        binding.head.done.isEnabled = true
        binding.head.done.setText(R.string.delete)
        binding.head.done.setTextColor(getColor(R.color.add_text_selector))

        binding.head.done.setOnClickListener {
            doDelete()
        }

        // The !! makes onCreate throw when the name extra is absent; the same applies at sceneId
        // when the parser yields null.
        name = intent.getStringExtra("name")!!
        deviceId = intent.getStringExtra("deviceId").toString()
        val sceneData = intent.getStringExtra("data")
        customScene = SceneUtils.getCustomDynamicSceneBean(sceneData)
        sceneId = customScene!!.id

        binding.sceneName.setText(name)

        // These defaults stand only until initViewByDevice applies the saved setA bits.
        binding.allBlock.isSelected = true
        binding.clockwise.isSelected = true

        // A click on the option already selected is ignored, so block and allBlock only ever swap.
        binding.allBlock.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            isBlockClick(false)

        }
        binding.block.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            isBlockClick(true)
        }

        // Save and preview share one builder; the flag picks the persistent property write or a
        // direct dp publish.
        binding.saveScene.setOnClickListener { doSaveScene(true) }
        binding.preview.setOnClickListener { doSaveScene(false) }


        // Both adapters and modeList must exist before initViewByDevice, which fills them and
        // reads them.
        initColorRcv()

        initChangeModeRcv()

        initViewByDevice()

        binding.clockwise.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.anticlockwise.isSelected = false
        }
        binding.anticlockwise.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.clockwise.isSelected = false
        }

        // Only the first selected point takes the hue and saturation. Saturation is scaled to a
        // whole number from 1 to 100, so sat 0.004 gives 0 and is raised to 1. Value sets br for
        // all points at once.
        binding.colorPick.setOnColorChangedListener { hue, sat, value, color ->
            println("hue$hue sat$sat value$value ")
            for (colorPoint in colorPointList) {
                if (colorPoint.isSelected) {
                    colorPoint.hue = hue.toInt()
                    var sl: Int = (sat * 100).toInt()
                    if (sl > 100) {
                        sl = 100
                    }
                    if (sl < 1) {
                        sl = 1
                    }
                    colorPoint.saturation = sl
                    break
                }
            }
            br = (value * 100).toInt()
            colorPointAdapter.br = br
            colorPointAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Writes the same property key with empty data. Only on success does it post SCENE_DELETE with
     * sceneId and finish; on error it shows the message and stays open.
     */
    private fun doDelete() {
        if (customScene == null) return
        val dps = HashMap<String, String>()
        dps.put("name", binding.sceneName.text.toString())
        dps.put("data", "")
        dps.put("dp", "51")
        val json = Gson().toJson(dps)
        TuyaHomeSdk.newDeviceInstance(deviceId).saveDeviceProperty("custom_scene_$sceneId", json,
            object : IResultCallback {
                override fun onError(code: String, error: String) {
                    ToastUtil.showToast(error)
                }

                override fun onSuccess() {
                    EventBus.getDefault()
                        .post(
                            SceneEvent(
                                SceneEvent.SCENE_DELETE,
                                sceneId
                            )
                        );
                    finish()
                }

            })

    }

    private fun initChangeModeRcv() {
        modeList.add(ChangeMode(1, getString(R.string.gradient_mode), false, false, true))
        modeList.add(ChangeMode(2, getString(R.string.jump_mode)))
        modeList.add(ChangeMode(3, getString(R.string.breathe_mode)))
        modeList.add(ChangeMode(4, getString(R.string.flashing_mode)))

        // Only these last two modes, 10 and 11, show the direction row.
        modeList.add(ChangeMode(10, getString(R.string.flowing_water), true, true))
        modeList.add(ChangeMode(11, getString(R.string.rainbow_mode), true))
        modeAdapter = ChangeModeAdapter(
            R.layout.item_mode,
            modeList
        )
        binding.modeRcv.adapter = modeAdapter
        // A click on the selected mode does nothing. Otherwise the direction row is shown or
        // hidden by modeId and exactly the clicked id is marked.
        modeAdapter.setOnItemClickListener { _, _, position ->

            val changeMode = modeList[position]
            if (changeMode.isSelected) {
                return@setOnItemClickListener
            }
            if (changeMode.modeId < 10) {
                binding.rlDirection.visibility = View.GONE
            } else {
                binding.rlDirection.visibility = View.VISIBLE

            }
            modeList.forEach {
                if (it.modeId == changeMode.modeId) {
                    it.isSelected = true
                } else {

                    //取消选中
                    it.isSelected = false
                }
            }
            modeAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Copies the UI state into customScene and then either saves it or sends it as a preview. It
     * returns early when no scene was parsed.
     */
    private fun doSaveScene(save: Boolean) {
        if (customScene == null) {
            return
        }
        if (save) {
            customScene!!.id = sceneId
        } else {
            // Preview sends the scene with id 200 instead of sceneId.
            customScene!!.id = 200
        }
        val dps = HashMap<String, String>()

        // Defaults to mode 1 when nothing is selected; otherwise the last selected mode in the
        // list wins.
        customScene!!.changeType = 1
        for (changeMode in modeList) {
            if (changeMode.isSelected) {
                customScene!!.changeType = changeMode.modeId

            }
        }
        // One slider value is stored as both interval and changeTime.
        val speed = binding.sbSpeed.progress


        customScene!!.interval = speed
        customScene!!.changeTime = speed

        if (customScene!!.changeType < 10) {
            // For modes below 10 only the block choice is sent: 128 when block is selected, 0 for
            // allBlock.
            customScene!!.setA = if (binding.block.isSelected) 128 else 0

        } else {
            // setA as an 8-bit binary string: index 0 marks block mode, index 3 anticlockwise,
            // index 2 the flowing mode
            val direction = StringBuilder("00000000")
            if (binding.block.isSelected) {
                direction.replace(0, 1, "1")
            }
            if (binding.anticlockwise.isSelected) {
                direction.replace(3, 4, "1")
            }
            if (customScene!!.changeType == 10) {
                //流动模式
                direction.replace(2, 3, "1")

            }
            // Parsed as base 2, so block plus anticlockwise in mode 10 gives "10110000", which is
            // 176.
            customScene!!.setA = Integer.valueOf(direction.toString(), 2)

        }

        customScene!!.br = br

        dps["name"] = binding.sceneName.text.toString()
        // The scene's toString output is the stored data; the name and dp "51" travel beside it in
        // one JSON map.
        dps["data"] = customScene.toString()
        dps["dp"] = "51"
        val json = Gson().toJson(dps)
        println("doSaveScene dps =$json")
        if (save) {
            TuyaHomeSdk.newDeviceInstance(deviceId).saveDeviceProperty("custom_scene_$sceneId", json,
                object : IResultCallback {
                    override fun onError(code: String, error: String) {
                        ToastUtil.showToast(error)
                        println("doSaveScene onError")
                    }

                    // A successful save shows a toast and posts SCENE_UPDATE, but the screen stays
                    // open for more edits.
                    override fun onSuccess() {
                        println("doSaveScene onSuccess")
                        ToastUtil.showToast(R.string.scene_saved_alert_message)
                        EventBus.getDefault()
                            .post(
                                SceneEvent(
                                    SceneEvent.SCENE_UPDATE
                                )
                            );
                    }

                })
        } else {
            // Preview sends only {"51": scene string} to the device; nothing is stored and no
            // event is posted.
            val previewDps = hashMapOf("51" to customScene.toString())
            TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(
                Gson().toJson(previewDps),
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(error)
                        println("doPreviewScene onError")

                    }

                    override fun onSuccess() {
                        println("doPreviewScene onSuccess")
                    }
                })
        }

    }


    private fun initColorRcv() {
        colorPointAdapter = DynamicColorPointAdapter(
            R.layout.item_color,
            colorPointList, br
        )
        binding.colorRcv.adapter = colorPointAdapter
        // A click on the add entry or the delete entry changes the point count. A click on a real
        // point marks only that index and moves the picker to its color.
        colorPointAdapter.setOnItemClickListener { _, _, position ->

            val colorBean = colorPointList[position]
            if (colorBean.isAdd) {
                //add point
                addAColor()
            } else if (colorBean.delete) {
                deleteAColor()
            } else {
                if (currentSelectColorIndex == position) return@setOnItemClickListener
                currentSelectColorIndex = position
                val size = colorPointList.size

                if (size > 0) {
                    for (index in 0 until size) {
                        val setColor = colorPointList[index]
                        setColor.isSelected = index == position
                    }

                }
                setColorPickerColor()

            }
            // Refreshes the list on every branch, including after add and delete, which already
            // reset the list.
            colorPointAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the first selected point into the picker. Its value always comes from the shared br,
     * not from the point.
     */
    fun setColorPickerColor() {
        for (colorPoint in colorPointList) {
            if (colorPoint.isSelected) {
                binding.colorPick.setHsv(
                    colorPoint.hue.toFloat(), colorPoint.saturation / 100f, br / 100f
                )
                break
            }
        }
    }


    /**
     * Appends a default point to the scene's own list, rebuilds colorPointList and selects the new
     * last point. From 7 points this reaches 8, so only the delete entry follows and the add entry
     * is no longer offered.
     */
    private fun addAColor() {
        val colorBean = SceneUtils.defaultDynamicColorPoint()
        customScene?.let {
            try {
                val colorPoints = it.colorPoints
                colorPoints.add(colorBean)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)

                currentSelectColorIndex = colorPointList.size - 1
                val size = colorPointList.size
                if (size > 0) {
                    for (index in 0 until size) {
                        val setColor = colorPointList[index]
                        setColor.isSelected = index == currentSelectColorIndex
                    }
                }
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addDynamicColorPoint())
                    colorPointList.add(SceneUtils.deleteDynamicColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteDynamicColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("allBlock add color fail")
            }
        }
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Drops the last point and selects the new last one. With no points left, removeAt(-1) throws,
     * the catch prints it and colorPointList stays unchanged.
     */
    private fun deleteAColor() {
        customScene?.let {
            try {
                val colorPoints = it.colorPoints
                colorPoints.removeAt(colorPoints.size - 1)
                colorPointList.clear()
                colorPointList.addAll(colorPoints)

                currentSelectColorIndex = colorPointList.size - 1
                val size = colorPointList.size
                if (size > 0) {
                    for (index in 0 until size) {
                        val setColor = colorPointList[index]
                        setColor.isSelected = index == currentSelectColorIndex
                    }
                }
                if (colorPoints.size < 8) {
                    colorPointList.add(SceneUtils.addDynamicColorPoint())
                    colorPointList.add(SceneUtils.deleteDynamicColorPoint())
                } else {
                    colorPointList.add(SceneUtils.deleteDynamicColorPoint())
                }
                setColorPickerColor()
            } catch (e: Exception) {
                println("allBlock delete color fail")
            }
        }
        colorPointAdapter.setList(colorPointList)
    }


    /**
     * Keeps block and allBlock mutually exclusive.
     */
    private fun isBlockClick(isBlockClick: Boolean) {
        binding.block.isSelected = isBlockClick
        binding.allBlock.isSelected = !isBlockClick
    }

    /**
     * Fills the views from customScene. If the device is not in the SDK cache it shows a failure
     * and returns before any list is filled.
     */
    private fun initViewByDevice() {
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId) == null) {
            showGetObjectFail()
            return
        }
        if (customScene == null) {
            return
        }
        val colorPoints = customScene!!.colorPoints
        // Pads the scene to at least two points, so an empty scene gets two default points and a
        // one-point scene gets one more.
        if (colorPoints.isEmpty()) {
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
        } else if (colorPoints.size == 1) {
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
        }
        colorPointList.clear()
        colorPointList.addAll(colorPoints)

        if (colorPoints.size < 8) {
            colorPointList.add(SceneUtils.addDynamicColorPoint())
            colorPointList.add(SceneUtils.deleteDynamicColorPoint())
        } else {
            colorPointList.add(SceneUtils.deleteDynamicColorPoint())
        }

        colorPointAdapter.setList(colorPointList)
        // Marks the mode whose id equals changeType; if none matches, none is selected.
        for (changeMode in modeList) {
            changeMode.isSelected = customScene!!.changeType == changeMode.modeId
        }
        if (customScene!!.changeType < 10) {
            binding.rlDirection.visibility = View.GONE
            // For modes below 10 any nonzero setA counts as block, which matches the 128 or 0 that
            // doSaveScene writes.
            if (customScene!!.setA == 0) {
                isBlockClick(false)
            } else {
                isBlockClick(true)
            }
        } else {
            binding.rlDirection.visibility = View.VISIBLE
            val setA: Int = customScene!!.setA
            // Left-pads to eight digits: setA 16 becomes "10000", then "   10000", then
            // "00010000", so index 3 is '1' and anticlockwise is shown. setA 144 gives "10010000",
            // which is block plus anticlockwise.
            val format = String.format("%8s", Integer.toBinaryString(setA))
            var binaryString = format.replace(" ", "0")
            if (binaryString[0] == '1') {
                //分组
                isBlockClick(true)
            } else {
                isBlockClick(false)
            }
            if (binaryString[3] == '1') {
                //逆时针
                binding.anticlockwise.isSelected = true
                binding.clockwise.isSelected = false

            } else {
                binding.anticlockwise.isSelected = false
                binding.clockwise.isSelected = true


            }

        }
        // The slider comes back from interval only; changeTime is not read.
        binding.sbSpeed.progress = customScene!!.interval

        // Clears every mark, then highlights currentSelectColorIndex, which is 0 on first load, so
        // the picker shows the first point.
        for (colorPoint in colorPointList) {
            colorPoint.isSelected = false
        }
        if (currentSelectColorIndex > colorPointList.size - 1) {
            currentSelectColorIndex = 0
        }
        // The saved brightness replaces the default 100 before the picker is set.
        br = customScene!!.br
        colorPointAdapter.br = br
        colorPointList[currentSelectColorIndex].isSelected = true
        colorPointAdapter.setList(colorPointList)

        setColorPickerColor()
    }

    /**
     * EventBus calls this for every DeviceEvent; only removal of this screen's device closes it.
     */
    @Subscribe
    fun getDeviceEvent(deviceEvent: DeviceEvent) {
        if (deviceEvent.deviceId == deviceId) {
            when (deviceEvent.msg) {
                DeviceEvent.DEVICE_REMOVE -> {
                    finish()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
