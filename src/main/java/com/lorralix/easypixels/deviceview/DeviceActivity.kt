/*
 * Hosts the control screen for one smart device whose id arrives in the launching intent. Four
 * fragments (switch, scene, segment, timer) share one container and are swapped by show and hide
 * rather than replaced. State reaches the screen three ways: the view model's deviceBean LiveData
 * (reloaded on every onResume), EventBus device events, and the results of power commands
 * published through the Tuya SDK. Data point "20" decides whether the tab bar shows and which
 * fragment is visible, while the online flag switches between the offline overlay and the fragment
 * container. currentIndex remembers the chosen tab across power changes and across recreation
 * through the saved state bundle.
 */
package com.lorralix.easypixels.deviceview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityDeviceBinding
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityDeviceBinding
    var deviceId: String = ""
    lateinit var viewModel: DeviceViewModel
    /**
     * The four fragment references are filled by setFragment, either found by tag or newly added;
     * setSelectFragment dereferences them with !!, so it must not run before setFragment.
     */
    var switchFragment: SwitchFragment? = null
    var sceneFragment: SceneFragment? = null
    var segmentFragment: SegmentFragment? = null
    var timerFragment: TimerFragment? = null
    var deviceBean: DeviceBean? = null
    /**
     * Tab index: 0 is switch, 1 is scene, 2 is segment, and any other value is timer. It starts at
     * 1 on a fresh launch and is restored from the "index" key when the activity is recreated.
     */
    var currentIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setFragment so that the restored tab is the one first shown after
        // recreation.
        savedInstanceState?.let {
            currentIndex = it.getInt("index", 0)
        }
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers run for the
        // whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[DeviceViewModel::class.java]

        binding = ActivityDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "deviceId" extra is required: onCreate throws if it is missing because of the !!.
        deviceId = intent.getStringExtra("deviceId")!!
        // Snapshot from the SDK's local data; it may be null, and the DeviceEvent handlers refresh
        // it.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        initToolbar(binding.head.toolBar)
        binding.head.done.visibility = View.GONE

        binding.head.rightIv.visibility = View.VISIBLE
        binding.head.rightIv.setImageResource(R.drawable.edit_selector)

        binding.head.rightIv.setOnClickListener {
            val intent = Intent(this, DeviceSetActivity::class.java)
            intent.putExtra("deviceId",deviceId)
            startActivity(intent)
        }

        binding.llOfflineView.setOnClickListener {
            //防止点击穿透
        }

        // Must run before the observer below is attached, because the observer calls
        // setSelectFragment, which needs all four fragments to be non-null.
        setFragment()
        setClick()

        // Fires after viewModel.initDeviceBean, which onResume calls each time, so this block
        // reapplies the whole screen state whenever the activity returns to the foreground.
        viewModel.deviceBean.observe(this) { bean ->
            if (bean == null) return@observe
            binding.head.title.text = bean.name

            // Provisional only; the power state below overrides this selection straight away.
            binding.devSwitch.isSelected = bean.isOnline

            println("device activity  -》${bean.dps}")
            // Data point "20" is the power state (the switch publishes it); without a Boolean there
            // the device shows as off.
            val isOn = bean.dps["20"] as? Boolean ?: false
            // Example: dps {"20": true} with currentIndex 2 shows the segment fragment. {"20":
            // false}, or no key at all, hides the tab bar and forces the switch fragment, while
            // currentIndex stays 2 for when power returns.
            if (isOn) {
                binding.devSwitch.isSelected = true
                setSelectFragment(currentIndex)
            } else {
                binding.devSwitch.isSelected = false
                binding.bottomNavView.visibility = View.GONE
                setSelectFragment(0)
            }

            // Handled independently of power: an offline device hides the whole container behind
            // the overlay, whatever tab was chosen.
            if (bean.isOnline) {
                binding.llOfflineView.visibility = View.GONE
                binding.fragment.visibility = View.VISIBLE
            } else {
                binding.llOfflineView.visibility = View.VISIBLE
                binding.fragment.visibility = View.GONE
            }

        }
    }

    private fun setFragment() {
        // After recreation the FragmentManager restores fragments itself, so they are looked up by
        // tag first. Adding new ones unconditionally would stack duplicates in the same container.
        switchFragment = supportFragmentManager.findFragmentByTag("switch") as SwitchFragment?
        sceneFragment = supportFragmentManager.findFragmentByTag("scene") as SceneFragment?
        segmentFragment = supportFragmentManager.findFragmentByTag("segment") as SegmentFragment?
        timerFragment = supportFragmentManager.findFragmentByTag("timer") as TimerFragment?

        val transaction = supportFragmentManager.beginTransaction()

        if (switchFragment == null) {
            switchFragment = SwitchFragment()
            transaction.add(R.id.fragment, switchFragment!!, "switch")
        }

        if (sceneFragment == null) {
            sceneFragment = SceneFragment()
            transaction.add(R.id.fragment, sceneFragment!!, "scene")
        }

        if (segmentFragment == null) {
            segmentFragment = SegmentFragment()
            transaction.add(R.id.fragment, segmentFragment!!, "segment")
        }

        if (timerFragment == null) {
            timerFragment = TimerFragment()
            transaction.add(R.id.fragment, timerFragment!!, "timer")
        }

        // Unlike setSelectFragment, this also marks the matching tab view as selected so the bar
        // matches the restored tab. For index 0 no tab view is marked.
        when (currentIndex) {
            0 -> {
                transaction.show(switchFragment!!)
                transaction.hide(sceneFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.hide(timerFragment!!)
            }

            1 -> {
                binding.scene.isSelected = true
                transaction.show(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.hide(timerFragment!!)
            }

            2 -> {
                binding.dynamic.isSelected = true
                transaction.show(segmentFragment!!)
                transaction.hide(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(timerFragment!!)

            }

            else -> {
                binding.timer.isSelected = true
                transaction.hide(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.show(timerFragment!!)
            }
        }

        // commit schedules the transaction on the main thread rather than applying it immediately.
        transaction.commit()
    }

    /**
     * Shows exactly one fragment by position, using the same mapping as currentIndex, and hides
     * the others without destroying them, so each keeps its state. It does not touch tab selection
     * or the bottom bar; callers handle those.
     */
    fun setSelectFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                transaction.show(switchFragment!!)
                transaction.hide(sceneFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.hide(timerFragment!!)
            }

            1 -> {
                transaction.show(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.hide(timerFragment!!)
            }

            2 -> {
                transaction.show(segmentFragment!!)
                transaction.hide(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(timerFragment!!)
            }

            else -> {
                transaction.hide(sceneFragment!!)
                transaction.hide(switchFragment!!)
                transaction.hide(segmentFragment!!)
                transaction.show(timerFragment!!)
            }
        }
        transaction.commit()
    }

    //设置点击事件
    private fun setClick() {

        //电源开关
        binding.devSwitch.setOnClickListener { view ->
            if (view.isSelected) {
                // Turning off publishes {"20":false}. The UI changes only in onSuccess, so a
                // failed publish leaves the switch showing on and displays the SDK's error text as
                // a toast.
                val map = HashMap<String, Any>()
                map["20"] = false
                TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
                    .publishDps(Gson().toJson(map), object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            view.isSelected = false
                            binding.bottomNavView.visibility = View.GONE
                            setSelectFragment(0)
                        }
                    })
            } else {
                // Serialises to {"20":true}; the switch and tabs follow once the SDK confirms it.
                val map = HashMap<String, Any>()
                map["20"] = true
                TuyaHomeSdk.newDeviceInstance(viewModel.deviceId)
                    .publishDps(Gson().toJson(map), object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            onDeviceOn()
                        }
                    })
            }
        }

        // A click on the tab that is already selected is ignored. Otherwise the index is updated,
        // the fragment is swapped and the other two tabs are deselected so that only one stays
        // highlighted.
        binding.scene.setOnClickListener { view ->
            if (!view.isSelected) {
                view.isSelected = true
                currentIndex = 1
                setSelectFragment(currentIndex)
                binding.dynamic.isSelected = false
                binding.timer.isSelected = false
            }
        }

        binding.dynamic.setOnClickListener { view ->
            if (!view.isSelected) {
                view.isSelected = true
                currentIndex = 2
                setSelectFragment(currentIndex)
                binding.scene.isSelected = false
                binding.timer.isSelected = false
            }
        }

        binding.timer.setOnClickListener { view ->
            if (!view.isSelected) {
                view.isSelected = true
                currentIndex = 3
                setSelectFragment(currentIndex)
                binding.scene.isSelected = false
                binding.dynamic.isSelected = false
            }
        }
    }

    /**
     * Shared by the power-on publish callback and DP update events; it restores the last chosen
     * tab rather than a default one.
     */
    fun onDeviceOn() {
        binding.devSwitch.isSelected = true
        binding.bottomNavView.visibility = View.VISIBLE
        setSelectFragment(currentIndex)
    }

    /**
     * Reached from DP update events and mirrors the off branch of the switch click.
     */
    fun onDeviceOff() {
        setSelectFragment(0)
        binding.devSwitch.isSelected = false
        binding.bottomNavView.visibility = View.GONE
    }

    /**
     * Saves the tab so onCreate can restore it after a configuration change or process recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("index", currentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        println("device activity onResume")
        // When the SDK's local cache no longer holds this device the failure is shown, and the
        // view model is still asked to reload the device either way.
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId) == null) {
            showGetObjectFail()
        }
        viewModel.initDeviceBean(deviceId)
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        // Only the CLOSE_ALL_DEVICE message closes this screen; other CloseAllEvent messages are
        // ignored.
        if (event.msg == CloseAllEvent.CLOSE_ALL_DEVICE) {
            finish()
        }
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Most branches first compare event.deviceId with this screen's device, since every
        // registered subscriber receives every posted event.
        when (event.msg) {
            DeviceEvent.DEVICE_API_INFO_UPDATE -> {
                // Only the online flag is reapplied here; power state arrives through
                // DEVICE_API_DP_UPDATE.
                if (event.deviceId != deviceId) return
                deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                if (deviceBean != null) {
                    if (deviceBean!!.isOnline) {
                        binding.llOfflineView.visibility = View.GONE
                        binding.fragment.visibility = View.VISIBLE
                    } else {
                        binding.llOfflineView.visibility = View.VISIBLE
                        binding.fragment.visibility = View.GONE
                    }
                }
            }

            DeviceEvent.DEVICE_REMOVE -> {
                if (event.deviceId == deviceId) {
                   finish()
                }
            }

            DeviceEvent.DEVICE_NAME -> {
                if (event.deviceId == deviceId) {
                    deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                }
                // For another device's event deviceBean is unchanged, so this just reapplies the
                // cached name.
                deviceBean?.let { binding.head.title.text = it.name }
            }

            DeviceEvent.DEVICE_API_DP_UPDATE -> {
                if (event.deviceId != deviceId) return
                deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                if (deviceBean != null) {
                    // A missing or null "20" leaves the screen unchanged, unlike the observer,
                    // which treats a missing value as off.
                    val isOn = deviceBean!!.dps["20"] as Boolean?
                    if (isOn != null) {
                        if (isOn) {
                            onDeviceOn()
                        } else {
                            onDeviceOff()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }
}
