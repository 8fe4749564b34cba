/*
 * Shows one of two child fragments under a static and a dynamic tab, picking the starting one from
 * the device's reported state. On each onResume, initShowFragment reads the device bean from
 * TuyaHomeSdk and sets currentIndex. It then lets setFragment add or reuse both children and
 * selects the matching tab. Later tab taps only flip visibility through setSelectFragment. When
 * its parent shows this fragment again, it posts a SceneEvent on the default EventBus.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentSegmentBinding
import com.lorralix.easypixels.deviceview.segment.DynamicFragment
import com.lorralix.easypixels.deviceview.segment.StaticFragment
import com.lorralix.easypixels.events.SceneEvent
import com.tuya.smart.android.common.utils.HexUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk

import org.greenrobot.eventbus.EventBus

/**
 * Hosts a static tab and a dynamic tab and swaps StaticFragment and DynamicFragment in
 * R.id.segmentFragment. Both are tagged "static" and "dynamic" in childFragmentManager.
 */
class SegmentFragment : Fragment() {
    lateinit var binding: FragmentSegmentBinding
    /**
     * 0 means static and 1 means dynamic; nothing here sets another value. Being a field, it
     * outlives the view, so a recreated view starts on the last chosen tab.
     */
    var currentIndex = 0
    var staticFragment: StaticFragment? = null
    var dynamicFragment: DynamicFragment? = null
    /**
     * Activity-scoped, so SwitchFragment and TimerFragment in the same activity get this same
     * instance; only deviceId is read here.
     */
    lateinit var viewModel: DeviceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(DeviceViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSegmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabStatic=binding.tabLayout.newTab().setText(R.string.static_scene)
        tabStatic.view.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.tabLayout.addTab(tabStatic)
        val tabDynamic=binding.tabLayout.newTab().setText(R.string.dynamic)
        tabDynamic.view.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.tabLayout.addTab(tabDynamic)

        // Runs before the listener exists, so it starts no transaction; the first addTab has
        // already selected tab 0.
        binding.tabLayout.getTabAt(currentIndex)!!.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentIndex = tab!!.position
                println()
                setSelectFragment(currentIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        println("SegmentFragment onResume")
        initShowFragment()
    }
    private fun initShowFragment(){
        // Without a bean no child is created, and setSelectFragment's null check then turns tab
        // taps into no-ops.
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(viewModel.deviceId) ?: return
        if (deviceBean.dps==null){
            setFragment()
        }
        deviceBean.dps?.let {
            // The hex value under "102" is decoded and its third byte decides: 0 picks static, and
            // any other value, e.g. 5, picks dynamic. Without a "102" entry the current index
            // stays.
            it["102"]?.let { e->
                currentIndex = if (HexUtil.hexStringToBytes(e as String?)[2].toInt() ==0) {
                    0
                } else {
                    1
                }
            }
            // Children are set up before selecting; if this changes the tab, the listener runs
            // setSelectFragment, repeating the same show/hide.
            setFragment()
            binding.tabLayout.getTabAt(currentIndex)!!.select()
        }
    }
    private fun setFragment() { // 开启事务
        // Looking children up by tag reuses ones already attached, from an earlier onResume or
        // restored after recreation, so the container never gets a second copy.
        staticFragment=childFragmentManager.findFragmentByTag("static") as StaticFragment?
        dynamicFragment=childFragmentManager.findFragmentByTag("dynamic") as DynamicFragment?
        val transaction = childFragmentManager.beginTransaction()
        if (staticFragment==null) {
            staticFragment = StaticFragment()
            transaction.add(R.id.segmentFragment, staticFragment!!, "static")
        }
        if (dynamicFragment==null) {
            dynamicFragment = DynamicFragment()
            transaction.add(R.id.segmentFragment, dynamicFragment!!, "dynamic")
        }
        when (currentIndex) {
            0 -> {
                transaction.show(staticFragment!!)
                transaction.hide(dynamicFragment!!)
            }
            1 -> {
                transaction.show(dynamicFragment!!)
                transaction.hide(staticFragment!!)
            }
        }
        transaction.commit()
    }
    /**
     * Before setFragment has run there is nothing to show; the tab stays in currentIndex.
     */
    private fun setSelectFragment(position: Int) { // 开启事务
        if (staticFragment == null || dynamicFragment == null) return
        val transaction = childFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                transaction.show(staticFragment!!)
                transaction.hide(dynamicFragment!!)
            }
            1 -> {
                transaction.show(dynamicFragment!!)
                transaction.hide(staticFragment!!)
            }
        }
        transaction.commit()
    }

    /**
     * Called only when a parent transaction shows or hides this fragment, not on first display;
     * only becoming visible posts the event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        println("seg $hidden")
        if (!hidden){
            EventBus.getDefault().post(SceneEvent(SceneEvent.SCENE_INIT_UNUSED_ID))
        }
    }
}
