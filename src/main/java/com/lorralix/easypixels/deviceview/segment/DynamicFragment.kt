/*
 * Edits one dynamic lighting scene for the device in the shared DeviceViewModel: its colour
 * points, change mode, speed, direction, block choice and brightness. initViewByDevice decodes the
 * device's current dp "51" string into customSceneBean and fills the views. The user's edits land
 * in that bean and in colorPointList, which shows the bean's colour points followed by add and
 * delete rows. doSaveScene writes the views back into the bean and either stores it as a device
 * property under a free scene id or publishes it straight to dp "51" as a preview. EventBus
 * registration spans onCreate to onDestroy, so a SCENE_INIT_UNUSED_ID event reloads the views
 * while the fragment is shown.
 */
package com.lorralix.easypixels.deviceview.segment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ChangeModeAdapter
import com.lorralix.easypixels.adapter.DynamicColorPointAdapter
import com.lorralix.easypixels.bean.ChangeMode
import com.lorralix.easypixels.bean.CustomDynamicScene
import com.lorralix.easypixels.bean.MySceneBean
import com.lorralix.easypixels.databinding.FragmentDynamicBinding
import com.lorralix.easypixels.deviceview.DeviceViewModel
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.SceneEvent
import com.lorralix.easypixels.utils.SceneUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DynamicFragment : Fragment() {
    val datas = ArrayList<MySceneBean>()
    val modeList = ArrayList<ChangeMode>()
    /**
     * Holds the real colour points first, then an add row while there are fewer than 8 points,
     * then a delete row. currentSelectColorIndex indexes into this list.
     */
    val colorPointList = ArrayList<CustomDynamicScene.ColorPoint>()
    /**
     * Set on every doSaveScene call: the first unused id when saving, 200 when previewing.
     */
    var sceneId = 100
    /**
     * Brightness from 0 to 100. One value is shared by every colour point; it is passed to the
     * adapter and stored in customSceneBean.br.
     */
    var br = 100
    var currentSelectColorIndex = 0
    lateinit var binding: FragmentDynamicBinding
    lateinit var viewModel: DeviceViewModel
    private lateinit var colorPointAdapter: DynamicColorPointAdapter
    private lateinit var modeAdapter: ChangeModeAdapter
    /**
     * The scene being edited. initViewByDevice replaces it with the decoded dp "51" value, and its
     * colorPoints list is the source that colorPointList is rebuilt from.
     */
    var customSceneBean: CustomDynamicScene = CustomDynamicScene()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same DeviceViewModel instance as others
        // in the activity, so deviceId and unusedSceneIds are shared.
        viewModel = ViewModelProvider(requireActivity()).get(
            DeviceViewModel::class.java
        )
        // Paired with the unregister in onDestroy, so the @Subscribe methods below receive events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDynamicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are defaults. initViewByDevice overrides them when the device has a stored scene.
        binding.allBlock.isSelected = true
        binding.clockwise.isSelected = true;

        // allBlock and block act as a radio pair, and tapping the one already selected does
        // nothing.
        binding.allBlock.setOnClickListener {
            if (!it.isSelected) {
                isBlockClick(false)
            }
        }
        binding.block.setOnClickListener {
            if (!it.isSelected) {
                isBlockClick(true)
            }
        }
        binding.saveScene.setOnClickListener {
            doSaveScene(true)
        }
        binding.preview.setOnClickListener {
            doSaveScene(false)
        }
        // The adapters must exist before initViewByDevice, which calls setList and
        // notifyDataSetChanged on both.
        initColorRcv()
        initChangeModeRcv()
        initViewByDevice()

        binding.clockwise.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                binding.anticlockwise.isSelected = false
            }
        }
        binding.anticlockwise.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                binding.clockwise.isSelected = false
            }
        }
        // Saturation is clamped to 1..100 for the selected color point
        binding.colorPick.setOnColorChangedListener { hue, sat, value, color ->
            System.out.println("hue$hue sat$sat value$value ")
            // return@breaking leaves the forEach after the first selected point, so only that
            // point takes the new hue and saturation.
            run breaking@{
                colorPointList.forEach {
                    if (it.isSelected) {
                        it.hue = hue.toInt()
                        // For example, sat 0.004 gives 0 and becomes 1, and sat 1.0 gives 100.
                        it.saturation = (sat * 100).toInt().let {
                            if (it > 100) 100 else it
                        }.let {
                            if (it < 1) 1 else it
                        }
                        return@breaking
                    }
                }
            }
            // The brightness is not per point. For example, value 0.75 sets br to 75 for every
            // colour point the adapter draws.
            br = (value * 100).toInt()
            colorPointAdapter.br = br
            colorPointAdapter.notifyDataSetChanged()
        }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.updateColorPickView.observe(viewLifecycleOwner) {
            System.out.println("setColorPickerColor")
            setColorPickerColor()
        }
    }

    private fun initChangeModeRcv() {
        // The list outlives a recreated view, so it is filled afresh.
        modeList.clear()
        // These ids are the values copied into customSceneBean.changeType. The first mode is
        // selected until initViewByDevice matches the stored type.
        modeList.add(ChangeMode(1, getString(R.string.gradient_mode), isSelected = true))
        modeList.add(ChangeMode(2, getString(R.string.jump_mode)))
        modeList.add(ChangeMode(3, getString(R.string.breathe_mode)))
        modeList.add(ChangeMode(4, getString(R.string.flashing_mode)))
        modeList.add(ChangeMode(10, getString(R.string.flowing_water), true, true))
        modeList.add(ChangeMode(11, getString(R.string.rainbow_mode), true))

        modeAdapter = ChangeModeAdapter(R.layout.item_mode, modeList)
        binding.modeRcv.adapter = modeAdapter

        // Tapping the mode already selected returns early.
        modeAdapter.setOnItemClickListener { adapter, view, position ->
            var changeMode = modeList[position]
            if (changeMode.isSelected) {
                return@setOnItemClickListener
            }
            // Modes 1 to 4 hide the direction row. Modes 10 and 11 show it, matching how setA is
            // built in doSaveScene.
            if (changeMode.modeId < 10) {
                binding.rlDirection.visibility = View.GONE
            } else {
                binding.rlDirection.visibility = View.VISIBLE
            }
            // Leaves exactly one mode selected.
            modeList.forEach {
                it.isSelected = it.modeId == changeMode.modeId
            }
            modeAdapter.notifyDataSetChanged()
        }
    }

    private fun doSaveScene(save: Boolean) {
        if (save) {
            // Saving needs a free id. Without one a toast is shown and nothing is sent.
            if (viewModel.unusedSceneIds.isEmpty()) {
                ToastUtil.showToast(R.string.cannot_save_more_custom_scenes)
                return
            }

            sceneId = viewModel.unusedSceneIds[0]
        } else {
            // Preview uses a fixed id outside the pool, so unusedSceneIds is not touched.
            sceneId = 200;
        }

        val property: HashMap<String, String> = HashMap()

        customSceneBean.id = sceneId
        // This is the fallback if no mode is selected, for example when the stored changeType
        // matched no mode.
        customSceneBean.changeType = 1;

        // No return@breaking is taken here, so the last selected mode wins. With the
        // single-selection rule that is the only one.
        run breaking@{
            modeList.forEach {
                if (it.isSelected) {
                    customSceneBean.changeType = it.modeId
                }
            }
        }

        // One speed value is written to both interval and changeTime. interval is the field read
        // back into sbSpeed in initViewByDevice.
        val progress: Int = binding.sbSpeed.progress
        customSceneBean.interval = progress
        customSceneBean.changeTime = progress


        if (customSceneBean.changeType < 10) {
            // Modes below 10 keep only the block choice in setA: 128 for block, 0 for all.
            // Decoding in initViewByDevice reads the same 128 bit.
            customSceneBean.setA = if (binding.block.isSelected) 128 else 0
        } else {
            // Bits are set by string index, and toInt(2) reads index 0 (block) as the highest bit
            // (128). Index 3 (anticlockwise) is 16 and index 2 (flowing water, mode 10) is 32. For
            // example, anticlockwise flowing water gives "00110000" = 48.
            var builder = StringBuilder("00000000")
            if (binding.block.isSelected)
                builder = builder.replace(0, 1, "1")
            if (binding.anticlockwise.isSelected)
                builder = builder.replace(3, 4, "1")
            if (customSceneBean.changeType == 10)
                builder = builder.replace(2, 3, "1")

            customSceneBean.setA = builder.toString().toInt(2)
        }

        customSceneBean.br = br

        // The property bundles a name, the scene string from customSceneBean.toString() and the dp
        // id. It is stored as JSON.
        property["name"] = getString(R.string.dynamic)

        property["data"] = customSceneBean.toString()
        property["dp"] = "51"

        val json = Gson().toJson(property)
        // Debug output only.
        customSceneBean.colorPoints.forEach {
            System.out.println("dynamic color ->" + it)
            System.out.println("dynamic color hue->" + it.hue)
            System.out.println("dynamic color ->" + it.saturation)
        }
        if (save) {
            System.out.println("doSaveScene dps =" + json)
            // The JSON is stored on the device under key custom_scene_<sceneId>.
            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
                .saveDeviceProperty("custom_scene_${sceneId}", json, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(error)
                        System.out.println("doSaveScene onError")
                    }

                    override fun onSuccess() {
                        System.out.println("doSaveScene onSuccess")
                        ToastUtil.showToast(R.string.scene_saved_alert_message)
                        //更新arraylist
                        viewModel.unusedSceneIds.removeAt(0)
                        EventBus.getDefault().post(SceneEvent(SceneEvent.SCENE_ADD))
                    }

                })
        } else {
            // Preview sends the same scene string directly as dp 51, so the device shows it
            // without storing a property.
            val dps: HashMap<String, String> = HashMap()
            dps["51"] = customSceneBean.toString()
            val previewJson = Gson().toJson(dps)

            System.out.println("do preview  dps =" + previewJson)

            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
                .publishDps(previewJson, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(error)
                        System.out.println("doPreviewScene onError")
                    }

                    override fun onSuccess() {
                        System.out.println("doPreviewScene onSuccess")
                    }

                })
        }
    }

    private fun initColorRcv() {
        colorPointAdapter = DynamicColorPointAdapter(R.layout.item_color, colorPointList, br)
        binding.colorRcv.adapter = colorPointAdapter

        // A tap on a row adds a point, removes the last point, or selects a colour point,
        // depending on the row type.
        colorPointAdapter.setOnItemClickListener { adapter, view, position ->
            val colorPoint = colorPointList.get(position)
            if (colorPoint.isAdd) {
                addAColor()
            } else if (colorPoint.delete) {
                deleteAColor()
            } else {
                // Re-tapping the selected point returns before notifyDataSetChanged.
                if (currentSelectColorIndex == position) {
                    return@setOnItemClickListener
                }
                currentSelectColorIndex = position
                colorPointList.forEachIndexed { index, v ->
                    v.isSelected = index == position
                }
                setColorPickerColor()
            }
            colorPointAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Pushes the first selected point's hue and saturation, with the shared br, into the picker.
     * If no point is selected, the picker is left unchanged.
     */
    fun setColorPickerColor() {
        run breaking@{
            colorPointList.forEach {
                if (it.isSelected) {
                    binding.colorPick.setHsv(
                        it.hue.toFloat(),
                        it.saturation / 100f,
                        br / 100f
                    )
                    return@breaking
                }
            }
        }
    }

    /**
     * Appends a default point to the bean, rebuilds colorPointList from it and selects the new
     * last point. For example, going from 7 to 8 points leaves only the delete row, so no further
     * add row is offered.
     */
    private fun addAColor() {
        val defaultDynamicColorPoint = SceneUtils.defaultDynamicColorPoint()
        try {

            customSceneBean.colorPoints.add(defaultDynamicColorPoint)
            colorPointList.clear()
            colorPointList.addAll(customSceneBean.colorPoints)
            currentSelectColorIndex = colorPointList.size - 1
            colorPointList.forEachIndexed { index, v ->
                v.isSelected = index == currentSelectColorIndex
            }
            if (customSceneBean.colorPoints.size < 8) {
                colorPointList.add(SceneUtils.addDynamicColorPoint())
                colorPointList.add(SceneUtils.deleteDynamicColorPoint())
            } else {
                colorPointList.add(SceneUtils.deleteDynamicColorPoint())
            }
            setColorPickerColor()
        } catch (e: Exception) {
            System.out.println("allBlock add color fail")
        }
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Removes the bean's last point and selects the new last one. With no points, removeAt(-1)
     * throws before the list is cleared; the exception is caught and the list is unchanged.
     */
    private fun deleteAColor() {
        try {
            customSceneBean.colorPoints.removeAt(customSceneBean.colorPoints.size - 1)
            colorPointList.clear()
            colorPointList.addAll(customSceneBean.colorPoints)
            currentSelectColorIndex = colorPointList.size - 1
            colorPointList.forEachIndexed { index, v ->
                v.isSelected = index == currentSelectColorIndex
            }
            if (customSceneBean.colorPoints.size < 8) {
                colorPointList.add(SceneUtils.addDynamicColorPoint())
                colorPointList.add(SceneUtils.deleteDynamicColorPoint())
            } else {
                colorPointList.add(SceneUtils.deleteDynamicColorPoint())
            }
            setColorPickerColor()
        } catch (e: Exception) {
            System.out.println("allBlock delete color fail")
        }
        colorPointAdapter.setList(colorPointList)
    }

    /**
     * Keeps exactly one of block and allBlock selected.
     */
    private fun isBlockClick(isBlockClick: Boolean) {
        binding.block.isSelected = isBlockClick
        binding.allBlock.isSelected = !isBlockClick
    }

    /**
     * Reads the device bean cached by the SDK and returns early, keeping the current views, if the
     * bean or its dps are missing.
     */
    private fun initViewByDevice() {
        val bean = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)
        if (bean == null) return
        val dps = bean.dps ?: return

        val currentSceneString: Any? = dps["51"]
        if (currentSceneString != null) {
            val string = currentSceneString as String
            // The string is decoded only when it is at least 24 characters long. Length 23 gives
            // (23-18)/6 = 0 and keeps the current bean. Length 30 gives 2.
            val size = (string.length - 18) / 6;
            System.out.println("size =" + size + "     currentSceneString -" + currentSceneString + "   ")
            if (size <= 0) {
                //without data
            } else {
                customSceneBean = SceneUtils.getCustomDynamicSceneBean(string);
            }
        } else {
            //no data
            customSceneBean = CustomDynamicScene();
        }


        val colorPoints = customSceneBean.colorPoints
        // Pads the scene to at least two colour points before display.
        if (colorPoints.isEmpty()) {
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
        } else if (colorPoints.size == 1) {
            colorPoints.add(SceneUtils.defaultDynamicColorPoint())
        }
        colorPointList.clear()
        colorPointList.addAll(customSceneBean.colorPoints)
        if (colorPoints.size < 8) {
            colorPointList.add(SceneUtils.addDynamicColorPoint())
            colorPointList.add(SceneUtils.deleteDynamicColorPoint())
        } else {
            colorPointList.add(SceneUtils.deleteDynamicColorPoint())
        }
        colorPointAdapter.setList(colorPointList);

        // If no mode id equals changeType, no mode is selected, and a later save falls back to
        // type 1.
        modeList.forEach {
            it.isSelected = customSceneBean.changeType == it.modeId
        }
        modeAdapter.notifyDataSetChanged()

        if (customSceneBean.changeType < 10) {
            binding.rlDirection.visibility = View.GONE;
            // Any nonzero setA selects block here, not just 128.
            isBlockClick(customSceneBean.setA != 0)
        } else {
            binding.rlDirection.visibility = View.VISIBLE;
            val setA = customSceneBean.setA
            // Padding to 8 characters makes index 0 bit 7 (128) and index 3 bit 4 (16), the same
            // layout doSaveScene writes. These indices line up only while setA is within 0..255.
            val setABinaryString =
                String.format("%8s", Integer.toBinaryString(setA)).replace(" ", "0")
            System.out.println("setA =$setA")
            System.out.println("setABinaryString =$setABinaryString")
            // For example, setA 48 gives "00110000": index 0 is '0', so all blocks is selected,
            // and index 3 is '1', so anticlockwise is selected.
            if (setABinaryString[0] == '1') {
                isBlockClick(true)
            } else {
                isBlockClick(false)
            }
            if (setABinaryString[3] == '1') {
                binding.anticlockwise.isSelected = true
                binding.clockwise.isSelected = false
            } else {
                binding.anticlockwise.isSelected = false
                binding.clockwise.isSelected = true
            }
        }

        // The speed bar is restored from interval, the field doSaveScene fills from sbSpeed.
        binding.sbSpeed.progress = customSceneBean.interval
        // This clears every row, including the add and delete rows, before one point is reselected
        // below.
        run breaking@{
            colorPointList.forEach {
                it.isSelected = false
            }
        }
        // This keeps the later index on a real colour point after the list shrinks.
        if (currentSelectColorIndex !in customSceneBean.colorPoints.indices) {
            currentSelectColorIndex = 0;
        }

        // br must reach the adapter before setList, and the picker reads it in
        // setColorPickerColor.
        br = customSceneBean.br
        colorPointAdapter.br = br;
        colorPointList[currentSelectColorIndex].isSelected = true
        colorPointAdapter.setList(colorPointList);
        setColorPickerColor()
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // The dp update event is matched but triggers nothing.
        if (event.msg == DeviceEvent.DEVICE_API_DP_UPDATE) {
        }
    }

    @Subscribe
    fun getSceneEvent(event: SceneEvent) {
        if (event.msg == SceneEvent.SCENE_INIT_UNUSED_ID) {
            // The reload is skipped while the fragment is hidden, for example by a
            // FragmentTransaction.hide.
            if (!isHidden)
                initViewByDevice()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
