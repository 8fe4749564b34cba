/*
 * Shows six preset light scenes in a list and sends the chosen scene's payload to the device as
 * data point "51" through the Tuya SDK. The fragment gets the device id from a DeviceViewModel
 * shared with its activity. onViewCreated builds the list and sets the click handler. onResume
 * reads the device's cached data points and marks the scene whose payload matches the current
 * value. A tap changes the highlight only after the publish succeeds.
 */
package com.lorralix.easypixels.deviceview.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.SceneAdapter
import com.lorralix.easypixels.bean.MySceneBean
import com.lorralix.easypixels.databinding.FragmentQuietBinding
import com.lorralix.easypixels.deviceview.DeviceViewModel
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class ActiveFragment : Fragment() {
    lateinit var binding: FragmentQuietBinding
    lateinit var viewModel: DeviceViewModel
    lateinit var sceneAdapter: SceneAdapter
    val datas = ArrayList<MySceneBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the model to the activity lets this fragment read the deviceId that the host
        // activity shares with it; the click handler and onResume both rely on it.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuietBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val names = arrayListOf(
            getString(R.string.romantic_mode),
            getString(R.string.colorful_mode),
            getString(R.string.dynamic_mode),
            getString(R.string.dream_mode),
            getString(R.string.rainbow_mode),
            getString(R.string.flowing_water)
            )
        val sceneImg = arrayListOf(
            R.mipmap.bg_romantic,
            R.mipmap.bg_colorful,
            R.mipmap.bg_dynamic,
            R.mipmap.bg_dream,
            R.mipmap.bg_rainbow,
            R.mipmap.bg_flowing_water
                )
        val icons = arrayListOf(
            R.mipmap.langman,
            R.mipmap.binfen,
            R.mipmap.donggan,
            R.mipmap.menghuan,
            R.mipmap.caihong,
            R.mipmap.liushui
        )
        // Scene payloads sent to data point "51", one per mode above
        val values = arrayListOf(
            "010401282800000064002317009257007832",
            "01050364640000006400006400786400f064003d6400ae64011364",
            "010604646400000064000064003c6400786400b46400f064012c64",
            "0107013c3c00000064010450011846011364",
            "01080b323280000064000064001e64003c6400786400b46400f064012c64",
            "01090a3232a0000064000064003c6400786400b46400f064012c64"
        )
        // datas is a field that outlives the view, so clearing it stops a recreated view from
        // appending a second set of six scenes.
        datas.clear()
        // The range 0..5 requires names, sceneImg, icons and values to hold six entries each,
        // aligned by index.
        for (i in 0..5){
            datas.add(
                MySceneBean(
                    names[i],
                    sceneImg[i],
                    icons[i],
                    values[i]
                )
            )
        }
        sceneAdapter = SceneAdapter(R.layout.item_scene, datas)
        binding.rcv.adapter = sceneAdapter
        // position indexes datas directly, which works because the adapter was built on this same
        // list.
        sceneAdapter.setOnItemClickListener { adapter, view, position ->
            val data = datas[position]
            val dps = HashMap<String, Any>()
            // The map serializes to a one-key JSON object whose key is "51" and whose value is the
            // scene's payload string.
            dps["51"] = data.value
            TuyaHomeSdk.newDeviceInstance(viewModel.deviceId).publishDps(Gson().toJson(dps), object :
                IResultCallback {
                // On failure the selection is left as it was and only the SDK's message is shown.
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast(error)
                }

                override fun onSuccess() {
                    // Marking the tapped scene and clearing the other five keeps at most one scene
                    // highlighted.
                    data.selected = true
                    for (i in 0..5){
                        if (i != position) {
                            datas[i].selected = false
                        }
                    }
                    sceneAdapter.notifyDataSetChanged()
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)
        // The safe-call chain skips the refresh when the device bean, its dps map or the "51"
        // entry is null.
        deviceBean?.dps?.let {
            it["51"]?.let {
                val curValue = it as String
                for (data in datas){
                    // Selection is found by exact string equality, so if the device holds a
                    // payload not in the list, every scene ends up unselected.
                    data.selected = data.value == curValue
                }
                // onResume runs after onViewCreated, so sceneAdapter is already initialized here.
                sceneAdapter.setList(datas)
            }
        }
    }
}
