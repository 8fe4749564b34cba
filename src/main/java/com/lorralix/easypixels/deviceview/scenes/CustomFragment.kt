/*
 * Lists the device's saved custom scenes in two groups: static scenes sent on dp 102 and dynamic
 * scenes sent on dp 51. The user can apply or edit each one. Scene records are read from the
 * device properties on every resume and on each reload event from EventBus. initScenes parses them
 * into datas, sorts them by id and marks the ones that match the device's cached dps. It then
 * splits datas into quietDatas and activeDatas, the lists behind the two adapters. Tapping a row
 * publishes that scene, and its success callback moves the selection mark. The activity-scoped
 * view model supplies deviceId and receives the list of free scene ids.
 */
package com.lorralix.easypixels.deviceview.scenes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.CustomSceneAdapter
import com.lorralix.easypixels.bean.CustomDynamicScene
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.bean.MySceneBean
import com.lorralix.easypixels.databinding.FragmentCustomBinding
import com.lorralix.easypixels.deviceview.DeviceViewModel
import com.lorralix.easypixels.events.SceneEvent
import com.lorralix.easypixels.utils.SceneUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.device.api.IPropertyCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class CustomFragment : Fragment() {
    lateinit var binding : FragmentCustomBinding
    /**
     * Holds the scenes of both kinds. initScenes clears and refills it, and SCENE_INIT_UNUSED_ID
     * reads it to find which ids are taken.
     */
    val datas = arrayListOf<MySceneBean>()
    /**
     * The static-scene list behind quietAdapter. initScenes clears and refills this same list
     * object rather than replacing it.
     */
    val quietDatas = arrayListOf<MySceneBean>()
    /**
     * The dynamic-scene list behind activeAdapter, refilled in place the same way as quietDatas.
     */
    val activeDatas = arrayListOf<MySceneBean>()
    lateinit var viewModel: DeviceViewModel
    lateinit var quietAdapter: CustomSceneAdapter
    lateinit var activeAdapter: CustomSceneAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so deviceId and unusedSceneIds are shared with
        // the host activity.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceViewModel::class.java)
        // Registration here is paired with unregistration in onDestroy, so getSceneEvent can
        // receive events at any point between the two.
        EventBus.getDefault().register(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters use the same item layout and differ only in the list they wrap and the
        // click handlers set below.
        quietAdapter = CustomSceneAdapter(R.layout.item_scene_custom, quietDatas)
        activeAdapter = CustomSceneAdapter(R.layout.item_scene_custom, activeDatas)
        binding.quietRcv.adapter = quietAdapter
        binding.activeRcv.adapter = activeAdapter
        binding.emptyView.emptyText.text = getString(R.string.you_dont_have_a_scene_yet)

        // The click position is used as an index into quietDatas, the list this adapter was built
        // over.
        quietAdapter.setOnItemClickListener { _, _, position ->
            quietDatas[position].apply {
                useScene(this)
            }
        }
        quietAdapter.addChildClickViewIds(R.id.editScene)
        // The edit button on a static row opens the static editor with the scene name, its raw
        // stored data string and the device id.
        quietAdapter.setOnItemChildClickListener { _, _, position ->
            quietDatas[position].apply {
                //修改静态情景设置
                startActivity(Intent(context,QuietSceneEditActivity::class.java).apply {
                    putExtra("name", name)
                    putExtra("data", value)
                    putExtra("deviceId", viewModel.deviceId)
                })

            }
        }
        activeAdapter.setOnItemClickListener { _, _, position ->
            activeDatas[position].apply {
                useDynamicScene(this)
            }
        }
        activeAdapter.addChildClickViewIds(R.id.editScene)
        // The edit button on a dynamic row sends the same three extras to the dynamic editor.
        activeAdapter.setOnItemChildClickListener { _, _, position ->
            activeDatas[position].apply {
                //修改动态情景设置
                startActivity(Intent(context,DynamicSceneEditActivity::class.java).apply {
                    putExtra("name", name)
                    putExtra("data", value)
                    putExtra("deviceId", viewModel.deviceId)
                })
            }
        }

    }

    /**
     * Does nothing when the bean has no parsed static scene. Otherwise it converts the scene with
     * SceneUtils.addInvalidColorPoint and publishes it as a one-entry JSON map keyed "102". The !!
     * throws if that conversion returns null.
     */
    fun useScene(mySceneBean: MySceneBean){
        mySceneBean.scene?.apply {
            val dps = mutableMapOf<String, String>()
            dps["102"] = SceneUtils.addInvalidColorPoint(this)!!.toString()
            val json = Gson().toJson(dps)
            println("do use quiet Scene dps =$json")
            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId).publishDps(json, object :
                IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                    println("useScene onError")
                }
                override fun onSuccess() {
                    println("useScene onSuccess")
                    // Inside apply, id is the applied CustomScene's id, which initScenes also
                    // stored as the bean id. So after the device accepts the dps, exactly the
                    // quiet rows with that id become selected. The dynamic list is left unchanged.
                    quietDatas.forEach {
                        it.selected = (id==it.id)
                    }
                    quietAdapter.notifyDataSetChanged()
                }
            })
        }


    }

    /**
     * Same flow as useScene, but the published value is the dynamic scene's toString under key
     * "51", and the selection update applies to activeDatas.
     */
    fun useDynamicScene(mySceneBean: MySceneBean){
        mySceneBean.dynamicScene?.apply {
            val dps = mutableMapOf<String, String>()
            dps["51"] = this.toString()
            val json = Gson().toJson(dps)
            println("do use dynamic Scene dps =$json")
            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId).publishDps(json, object :
                IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                    println("useScene onError")
                }
                override fun onSuccess() {
                    println("useScene onSuccess")
                    activeDatas.forEach {
                        it.selected = (id==it.id)
                    }
                    activeAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes changes saved in the editor activities appear when the
        // user returns.
        initScenes()
    }

    private fun initScenes(){
        // Fetches the device properties asynchronously. Each non-null value is treated as one
        // saved scene record.
        TuyaHomeSdk.newDeviceInstance(viewModel.deviceId).getDeviceProperty(object : IPropertyCallback<Map<Any, Any?>?> {
            override fun onSuccess(result: Map<Any, Any?>?) {
                println(""+" Device Property result-->" + result)
                datas.clear()
                // A null or empty property map shows the empty view with its add button hidden.
                if(result!=null && result.isNotEmpty()) {
                    var tempSceneId = 0
                    for (key in result.keys) {
                        result[key]
                    }
                    for (it in result.values) {
                        it?.apply {
                            // Each record must be a JSON string with string fields "data" and
                            // "name". A missing or non-string "dp" throws inside the try and
                            // leaves dp at "102".
                            val jsonObject = JSONObject(it as String)
                            val data = jsonObject["data"] as String
                            var dp = "102"
                            val name = jsonObject["name"] as String
                            try {
                                dp = jsonObject["dp"] as String
                            }catch (e : Exception){}
                            // The count comes from the data length less a fixed amount: 114
                            // characters per unit for dp 102 and 6 per unit for dp 51. For
                            // example, static data of 242 characters gives (242-14)/114 = 2, while
                            // 127 characters gives 113/114 = 0. Any other dp gives 0, and a zero
                            // count drops the record.
                            val strLength =  if(dp=="102") data.length-14 else if(dp=="51") data.length-18 else 0
                            var lightNum = strLength/114
                            if(dp == "51"){
                                lightNum = strLength/6
                            }
                            if(lightNum>0){
                                var customSceneBean : CustomScene? = null
                                // tempSceneId is taken from whichever bean was parsed, so each
                                // MySceneBean's id equals its parsed scene's id.
                                if(dp == "102"){
                                    customSceneBean = SceneUtils.getCustomSceneBean(data)
                                    tempSceneId = customSceneBean.id
                                }
                                var customDynamicSceneBean : CustomDynamicScene?=null
                                if(dp == "51"){
                                    customDynamicSceneBean = SceneUtils.getCustomDynamicSceneBean(data)
                                    tempSceneId = customDynamicSceneBean.id
                                }
                                // Every bean starts with the static icon. Dynamic beans get a
                                // different icon when the lists are split.
                                val sceneBean = MySceneBean(
                                    name,
                                    if(dp == "102") R.mipmap.bg_static else R.mipmap.bg_dynamic_scene,
                                    R.mipmap.static_scene,
                                    data,
                                    tempSceneId,
                                    dp,
                                    customSceneBean,
                                    customDynamicSceneBean
                                )

                                datas.add(sceneBean)
                            }
                        }
                    }
                    if(datas.isNotEmpty()) {
                        // New beans start unselected. The dp 102 check selects the first bean
                        // whose data appears inside the cached value, ignoring case. The dp 51
                        // check requires the whole value to match, ignoring case. Each loop stops
                        // at its first hit.
                        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)
                        deviceBean?.dps?.apply {
                            this["102"]?.apply {
                                val result = this as String
                                for(it in datas){
                                    if (result.uppercase().contains(it.value.uppercase())) {
                                        it.selected = true
                                        break
                                    }
                                }
                            }
                            this["51"]?.apply {
                                val dynamicResult = this as String
                                for(it in datas){
                                    if (it.value.uppercase() == dynamicResult.uppercase()) {
                                        it.selected = true
                                        break
                                    }
                                }
                            }
                        }
                        binding.scrollView.visibility = View.VISIBLE
                        binding.emptyView.clEmpty.visibility = View.GONE
                        // Sorting by id before the split keeps both lists in id order.
                        if(datas.size>1) {
                            datas.sortBy {
                                it.id
                            }
                        }

                        // The lists are cleared in place because the adapters hold these same
                        // objects.
                        quietDatas.clear()
                        activeDatas.clear()

                        for(k in datas){
                            if(k.dp == "102"){
                                quietDatas.add(k)
                            }else{
                                k.icon = R.mipmap.dynamic
                                activeDatas.add(k)
                            }
                        }
                        // A section header and its list are hidden together whenever that group
                        // has no scenes.
                        if(quietDatas.isEmpty()){
                            binding.quietHead.visibility = View.GONE
                            binding.quietRcv.visibility = View.GONE
                        }else{
                            binding.quietHead.visibility = View.VISIBLE
                            binding.quietRcv.visibility = View.VISIBLE
                        }
                        if(activeDatas.isEmpty()){
                            binding.activeHead.visibility = View.GONE
                            binding.activeRcv.visibility = View.GONE
                        }else{
                            binding.activeHead.visibility = View.VISIBLE
                            binding.activeRcv.visibility = View.VISIBLE
                        }

                        // Hands the refilled lists to the adapters so the rows redraw.
                        quietAdapter.setList(quietDatas)
                        activeAdapter.setList(activeDatas)
                    }else{
                        // Records were present, but none survived parsing, so the screen shows the
                        // empty view.
                        binding.scrollView.visibility = View.GONE
                        binding.emptyView.clEmpty.visibility = View.VISIBLE
                        binding.emptyView.emptyAddBtn.visibility = View.GONE
                    }
                }else{
                    binding.scrollView.visibility = View.GONE
                    binding.emptyView.clEmpty.visibility = View.VISIBLE
                    binding.emptyView.emptyAddBtn.visibility = View.GONE
                }
            }
            // On failure the error is only logged. The lists and views keep what they showed
            // before.
            override fun onError(code: String?, error: String?) {
                println(""+" Device Property onError-->$error")
            }
        })
    }

    @Subscribe
    fun getSceneEvent(event: SceneEvent) {
        when (event.msg) {
            SceneEvent.SCENE_UPDATE -> {
                initScenes()
            }
            SceneEvent.SCENE_ADD -> {
                initScenes()
            }
            SceneEvent.SCENE_INIT_UNUSED_ID ->{
                val unusedIds = arrayListOf<Int>()
                for (i in 100..107){
                    unusedIds.add(i)
                }
                val loadedIds = arrayListOf<Int>()
                for(it in datas){
                    loadedIds.add(it.id)
                }
                unusedIds.removeAll(loadedIds)
                viewModel.unusedSceneIds = unusedIds
                println("unusedSceneIds=${viewModel.unusedSceneIds}")
            }
            SceneEvent.SCENE_DELETE ->{
                initScenes()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        println("CustomFragment onHiddenChanged")
    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

}
