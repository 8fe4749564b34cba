/*
 * Shows four fixed scene cards in a list and sends the tapped card's value to the device under the
 * key "51", marking that card selected only after the device call succeeds. The device id comes
 * from a DeviceViewModel scoped to the hosting activity, so onCreate must run before any click or
 * resume reads it. On resume it reads the cached device data and highlights the card whose value
 * equals the current "51" value, so the highlight follows changes made elsewhere. Both the click
 * and resume paths change the beans in the shared datas list and then refresh the adapter.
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
import com.tuya.smart.sdk.bean.DeviceBean

class QuietFragment : Fragment() {

    lateinit var binding: FragmentQuietBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity get; assigned in onCreate, before any view callback uses it.
     */
    lateinit var viewModel: DeviceViewModel
    lateinit var sceneAdapter : SceneAdapter
    /**
     * The adapter is given this list itself, so changing its beans and refreshing the adapter is
     * how the selection reaches the screen.
     */
    val datas = ArrayList<MySceneBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[DeviceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuietBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titles = listOf(
            getString(R.string.film_mode),
            getString(R.string.dating_mode),
            getString(R.string.sunset_mode),
            getString(R.string.christmas_mode)
        )

        val bgPics = listOf(
            R.mipmap.bg_film,
            R.mipmap.bg_appointment,
            R.mipmap.sunset_glow,
            R.mipmap.bg_christmas
        )
        val icons = listOf(
            R.mipmap.film,
            R.mipmap.yuehui,
            R.mipmap.wanxia,
            R.mipmap.christmas
        )
        val values = listOf(
            "010000000000000064000000",
            "010100000000000064002164",
            "0102000000a0000064001e50003c50001255",
            "01030000008000006400f064003d6400006400ae64011364007864"
        )
        // The list lives as long as the fragment, while onViewCreated runs again each time the
        // view is recreated; without clearing, the cards would be added twice.
        datas.clear()
        // Assumes titles, bgPics, icons and values all hold at least four entries in the same
        // order; a shorter list throws IndexOutOfBoundsException.
        repeat(4) {
            datas.add(MySceneBean(titles[it], bgPics[it], icons[it], values[it]))
        }
        sceneAdapter = SceneAdapter(R.layout.item_scene, datas)
        binding.rcv.adapter = sceneAdapter
        sceneAdapter.setOnItemClickListener{ _, _, position: Int ->
            val bean = datas[position]
            // Gson turns this one-entry map into a JSON object keyed "51", the string form
            // publishDps is given.
            val map: MutableMap<String, Any?> = HashMap()
            map["51"] = bean.value
            val client = TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
            client.publishDps(
                Gson().toJson(map),
                object : IResultCallback {
                    // On failure no selection changes, so the previously highlighted card stays
                    // and only the error text is shown.
                    override fun onError(code: String, error: String) {
                        ToastUtil.showToast(error)
                    }

                    override fun onSuccess() {
                        bean.selected = true
                        // Clears every other card so only the tapped one stays selected; for
                        // example, tapping position 2 sets card 2 and clears cards 0, 1 and 3.
                        repeat(4){
                            if (it != position) {
                                datas[it].selected = false
                            }
                        }
                        sceneAdapter.notifyDataSetChanged()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // A null device bean, null dps or missing "51" entry leaves the current selection as it
        // is.
        val bean: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId)
        val dps = bean?.dps
        if (dps!=null) {
            val value = dps["51"]
            if (value != null) {
                // The cast throws ClassCastException if the stored value is not a String.
                val currentValue = value as String
                for (b:MySceneBean in datas){
                    // When no card's value matches, every card ends up unselected.
                    b.selected = b.value == currentValue
                }
                sceneAdapter.setList(datas)
            }
        }
    }


}
