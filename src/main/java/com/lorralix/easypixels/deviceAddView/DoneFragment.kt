/*
 * Shows the devices collected in the shared AddDeviceViewModel at the end of the add flow, and
 * lets the user open a device's detail screen or close the flow. On view creation it copies the
 * ViewModel list into datas, binds datas to a DeviceDoneAdapter, and attaches one Tuya device
 * listener per entry. Info updates from those listeners and EventBus DeviceEvents both rewrite
 * names, icons or membership in datas and push the list back to the adapter, until onDestroy
 * releases both sources.
 */
package com.lorralix.easypixels.deviceAddView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.DeviceDoneAdapter
import com.lorralix.easypixels.databinding.FragmentDoneBinding
import com.lorralix.easypixels.deviceview.DeviceDetailActivity
import com.lorralix.easypixels.events.DeviceEvent
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DoneFragment : BaseFragment() {
    lateinit var binding: FragmentDoneBinding
    lateinit var viewModel: AddDeviceViewModel
    lateinit var adapter: DeviceDoneAdapter
    val datas = ArrayList<DeviceBean>()
    override fun onCreateInit() {
        // Taken from the activity, so the homeId and deviceList set by other screens of the flow
        // are visible here.
        viewModel = ViewModelProvider(requireActivity()).get(AddDeviceViewModel::class.java)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.head.done.isEnabled = true
        binding.head.done.setOnClickListener {
            requireActivity().finish()
        }
        // A snapshot: later changes to viewModel.deviceList do not reach datas.
        datas.addAll(viewModel.deviceList)
        adapter = DeviceDoneAdapter(R.layout.item_done_device, datas)
        binding.rcv.adapter = adapter
        // Only taps on the deviceEdit child view open the detail screen, and the position i
        // indexes datas, the list the adapter was given.
        adapter.addChildClickViewIds(R.id.deviceEdit)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            var deviceBean = datas[i]
            var intent = Intent(context, DeviceDetailActivity::class.java)
            intent.putExtra("deviceId", deviceBean.devId)
            startActivity(intent)
        }
        setDeviceListener()
    }

    /** The device instances devListener is registered on; released before registering again and at destroy. */
    private val devices = ArrayList<ITuyaDevice>()

    /**
     * Builds a new ITuyaDevice for each entry in datas and attaches the one shared devListener, so
     * a single object receives updates for all listed devices, told apart by devId.
     */
    fun setDeviceListener() {
        devices.forEach { it.unRegisterDevListener() }
        devices.clear()
        datas.forEach {
            var device = TuyaHomeSdk.newDeviceInstance(it.devId)
            device.registerDevListener(devListener)
            devices.add(device)
        }
    }

    val devListener = object : IDevListener {
        override fun onDpUpdate(devId: String?, dpStr: String?) {

        }

        override fun onRemoved(devId: String?) {

        }

        override fun onStatusChanged(devId: String?, online: Boolean) {

        }

        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {

        }

        // Looks up the fresh bean in the SDK's local data cache; if it is null, the method returns
        // before refreshing the adapter or posting an event.
        override fun onDevInfoUpdate(devId: String?) {
            for (bean in datas) {
                if (bean.devId == devId) {
                    var data = TuyaHomeSdk.getDataInstance().getDeviceBean(devId) ?: return
                    bean.name = data.name
                    bean.iconUrl = data.iconUrl
                    println("DeviceEvent. onDevInfoUpdate url= ${data.iconUrl}")
                    break
                }
            }
            adapter.setList(datas)
            // This fragment is itself subscribed to DeviceEvent, so this post re-enters
            // getDeviceEvent with DEVICE_ICON and refreshes the matching bean a second time; a
            // null devId throws here.
            EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_ICON, devId!!))
        }
    }

    /**
     * Handles DeviceEvents posted anywhere on the default bus, including by devListener above;
     * with no threadMode given, it runs on the posting thread.
     */
    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        when (event.msg) {
            DeviceEvent.DEVICE_ICON -> {
                println("DeviceEvent.DEVICE_ICON")
                for (bean in datas) {
                    if (bean.devId == event.deviceId) {
                        // Unlike in onDevInfoUpdate, a missing cache entry throws here instead of
                        // being skipped.
                        var data = TuyaHomeSdk.getDataInstance().getDeviceBean(event.deviceId)!!
                        bean.name = data.name
                        bean.iconUrl = data.iconUrl
                        println("DeviceEvent.DEVICE_ICON url= ${data.iconUrl}")
                        break
                    }
                }
                adapter.setList(datas)
            }
            DeviceEvent.DEVICE_ROOM -> {
                // This branch leaves datas untouched and only redraws the rows.
                adapter.notifyDataSetChanged()
            }
            DeviceEvent.DEVICE_NAME -> {
                for (bean in datas) {
                    if (bean.devId == event.deviceId) {
                        var data = TuyaHomeSdk.getDataInstance().getDeviceBean(event.deviceId)!!
                        bean.name = data.name
                        bean.iconUrl = data.iconUrl
                        break
                    }
                }
                adapter.setList(datas)
            }
            DeviceEvent.DEVICE_REMOVE -> {
                for (bean in datas) {
                    if (bean.devId == event.deviceId) {
                        // Breaking right after remove stops the for-each over a list that was just
                        // modified, which would otherwise throw ConcurrentModificationException.
                        datas.remove(bean)
                        break
                    }
                }
                adapter.setList(datas)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the device listeners before dropping the EventBus subscription, so neither
        // source calls into this fragment after destroy.
        devices.forEach { it.unRegisterDevListener() }
        EventBus.getDefault().unregister(this)
    }

}
