/*
 * Shows the devices of the current home in a swipe-to-refresh list, driven by the homeBean
 * LiveData of the activity-scoped MainViewModel. Each HomeBean that arrives makes getDeviceList
 * replace data, switch between the list and the empty view, and attach devListener to a fresh
 * device instance per row. devListener copies new dps into the matching rows and forwards changes
 * as EventBus events; removals are passed through handler on the main looper. The adapter is
 * created in initView, after the observer is added, which works because LiveData only delivers
 * once the view lifecycle has started, after onViewCreated returns.
 */
package com.lorralix.easypixels.mainview

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.DevicesAdapter
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.FragmentDeviceBinding
import com.lorralix.easypixels.deviceview.DeviceActivity
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.MqttEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DevicesFragment : BaseFragment() {

    /**
     * Scoped to the activity, so currentHomeId and homeDelete are the same values other screens of
     * MainActivity see.
     */
    lateinit var viewModel: MainViewModel
    lateinit var binding: FragmentDeviceBinding


    // Handles removed devices: unless the removal was requested locally, a device still
    // in the list triggers a delete event.
    val handler = Handler(Looper.getMainLooper()) { msg ->
            val id = msg.obj as String
        // The id comes from msg.obj, set by onRemoved; only ids still present in data lead to a
        // delete event, and the break keeps it to one post per message.
        if (Contents.deviceIdDeleteList.contains(id)) {
            println("包含11")
        } else {
            println("不包含11")
            for (deviceBean in data) {
                    println("device nonono id =" + deviceBean.devId)
                if (deviceBean.devId == id){
                    EventBus.getDefault().post(MqttEvent(MqttEvent.MQTT_DELETE_DEVICE,0))
                    break
                }
            }
        }
        println("*******************************************")
        // Returning true marks the message as handled.
        true
    }


    /**
     * One listener object is shared by every instance in devices, so each callback tells rows
     * apart by devId.
     */
    val devListener: IDevListener = object : IDevListener {
        override fun onDpUpdate(devId: String?, dpStr: String?) {
            println("device onDpUpdate")
                for (deviceBean in data) {
                    if (devId == deviceBean.devId) {
                        // Dps are re-read from the SDK's data cache; if the cache has no bean for
                        // this id, the row is skipped.
                        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                            ?: continue
                        deviceBean.dps = device.dps
                    adapter.notifyItemChanged(data.indexOf(deviceBean))
                    }
                }

         // Posted whether or not a row matched, but never for a null id.
         devId?.let { EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_API_DP_UPDATE, it)) }
        }

        override fun onRemoved(devId: String?) {
            println("device onRemoved  $devId    --${viewModel.homeDelete}")
            println("device onRemoved list  ${Contents.deviceIdDeleteList}")
            // Null ids are dropped, and while a home deletion is in progress (homeDelete true)
            // removals are not forwarded at all.
            if (devId == null) {
                return
            } else if (!viewModel.homeDelete){
                handler.sendMessage(handler.obtainMessage(0, devId))
            }
        }

        override fun onStatusChanged(devId: String?, online: Boolean) {
            println("device onStatusChanged  $online")
            // devId!! throws if the SDK reports a null id.
            EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_API_INFO_UPDATE, devId!!))
        }

        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
            println("device onNetworkStatusChanged  $status")
        }

        override fun onDevInfoUpdate(devId: String?) {
            println("device onDevInfoUpdate")
            EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_API_INFO_UPDATE, devId!!))
        }
    }


    /**
     * Backing rows for the list; the same object is given to the DevicesAdapter constructor and to
     * setList.
     */
    val data = ArrayList<DeviceBean>()

    lateinit var adapter: DevicesAdapter

    override fun onCreateInit() {
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgressBar()
        initData()
        initView()
    }


    private fun initData() {
        binding.emptyView.emptyText.setText(R.string.you_dont_have_a_device_yet)

        // Runs on every homeBean change, including each successful queryHome from a
        // pull-to-refresh; null values are ignored.
        viewModel.homeBean.observe(viewLifecycleOwner) {
            if (it != null) {
                println("it.deviceList=${it.deviceList.size}  +${it.role}")

                getDeviceList(it)

            }
        }


    }

    private fun getDeviceList(home: HomeBean?) {
        // A null home only stops the refresh indicator and leaves the current rows unchanged.
        if (home == null) {
            binding.srf.isRefreshing = false
            return
        }
        // Rows come from the SDK's cached list for this home id, not from home.deviceList.
        val deviceBeans = TuyaHomeSdk.getDataInstance().getHomeDeviceList(home.homeId)

        for (deviceBean in deviceBeans) {
            println("deviceBean ==" + deviceBean.devId)
        }

        for (deviceBean in home.deviceList) {
            println("deviceBean ==" + "hhhh ${deviceBean.devId}")
        }

        // The whole list is replaced on each call, so duplicates do not accumulate across
        // refreshes.
        data.clear()
        data.addAll(deviceBeans)

        if (data.size == 0) {
            binding.deviceRcv.visibility = View.GONE
            binding.emptyView.clEmpty.visibility = View.VISIBLE
            // With no devices, role 0 hides the add button and any other role shows it.
            if (home.role == 0) {
                binding.emptyView.emptyAddBtn.visibility = View.GONE
            } else {
                binding.emptyView.emptyAddBtn.visibility = View.VISIBLE
            }

        } else {
            binding.deviceRcv.visibility = View.VISIBLE
            binding.emptyView.clEmpty.visibility = View.GONE
            adapter.setList(data)
            // Listeners are re-attached only when the new list is non-empty.
            setDeviceListener()
        }
        // Reached on every non-null path, so the spinner always stops once a home is delivered.
        binding.srf.isRefreshing = false
    }


    override fun onResume() {
        super.onResume()
        println("device fragment onResume ")

    }


    /** The device instances devListener is registered on; released before registering again and at destroy. */
    private val devices = ArrayList<ITuyaDevice>()

    /**
     * Releases the previous instances first so devListener is never attached twice to a device;
     * for example, three rows give exactly three registered instances.
     */
    fun setDeviceListener() {
        devices.forEach { it.unRegisterDevListener() }
        devices.clear()
        data.forEach {
            devices.add(TuyaHomeSdk.newDeviceInstance(it.devId).apply { registerDevListener(devListener) })
        }
    }

    private fun initView() {

        binding.srf.setOnRefreshListener {
            // A home id of 0 means no home has been loaded yet, so the spinner is stopped directly
            // instead of querying.
            if (viewModel.currentHomeId != 0L) {
                viewModel.queryHome(viewModel.currentHomeId)
            } else {
                binding.srf.isRefreshing = false
            }
        }

        binding.emptyView.emptyAddBtn.setOnClickListener {

            (activity as MainActivity).doAddDevice()

        }


        adapter = DevicesAdapter(R.layout.item_room_device, data)
        binding.deviceRcv.setAdapter(adapter)
        // Only taps on the deviceSwitch view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.deviceSwitch)
        // Toggles the switch dp ("20") of the tapped device
        adapter.setOnItemChildClickListener { _, view, pos ->
                val devId = data[pos].devId
            val dps = data[pos].dps
            // A missing or non-Boolean dp "20" counts as off.
            val value = dps["20"] as? Boolean ?: false
            val map = HashMap<String, Any>()
            // For example, dps {"20": true} publishes {"20":false}; the row's own dps are not
            // changed here and update when onDpUpdate arrives.
            map["20"] = !value
            TuyaHomeSdk.newDeviceInstance(devId).publishDps(
                Gson().toJson(map), object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        // Failures are shown as a toast; success needs no action because the dp
                        // update callback refreshes the row.
                        ToastUtil.showToast(error)
                    }

                    override fun onSuccess() {

                    }
                }
            )
        }
        adapter.setOnItemClickListener { _, _, pos ->
          val intent = Intent(context, DeviceActivity::class.java)
            // The device id is passed under the extra key "deviceId".
            intent.putExtra("deviceId", data[pos].devId)
            startActivity(intent)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases every instance registered by the last setDeviceListener call.
        devices.forEach { it.unRegisterDevListener() }
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
    }

}
