/*
 * Scans for nearby Bluetooth LE devices, lists each one once, and lets the user pair a listed
 * device onto the Wi-Fi network whose ssid and password come in as fragment arguments. The scan
 * callback appends to datas, and the adapter draws each row from datas. Each row's icon comes from
 * three uuid lists that addDevice moves a device between. addDevice first fetches an activator
 * token for the shared view model's homeId, then starts the BLE config with ssid, password and
 * token. A success adds the DeviceBean to the view model's deviceList and shows the next-step
 * button, while uuidDegreeMap keeps each spinner's angle so a redrawn row resumes from it.
 */
package com.lorralix.easypixels.deviceAddView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentScanDeviceBinding
import com.lorralix.easypixels.dialogs.ContentChooseDialog
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.lorralix.easypixels.views.CircleView
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener
import com.tuya.smart.android.ble.api.ScanDeviceBean
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.bean.DeviceBean

class ScanDeviceFragment : BaseFragment() {
    lateinit var binding: FragmentScanDeviceBinding
    /**
     * These default to empty text and are replaced in onCreateInit from the arguments bundle.
     */
    var ssid: String = ""
    var pwd: String = ""
    lateinit var viewModel: AddDeviceViewModel
    /**
     * Rows in order of discovery; deviceUuids holds the same uuids and is used only to drop
     * repeated scan results.
     */
    val datas = ArrayList<ScanDeviceBean>()
    val deviceUuids = ArrayList<String>()

    /**
     * A uuid enters addingUuids when pairing starts and moves to successUuids or failUuids when it
     * ends. A retried device stays in failUuids while also in addingUuids, and convert's adding
     * check, run last, then decides its row.
     */
    val failUuids = ArrayList<String>()
    val successUuids = ArrayList<String>()
    val addingUuids = ArrayList<String>()

    lateinit var adapter: ScanDeviceAdapter
    override fun onCreateInit() {
        // getString can return null; appending "" turns a missing argument into the text "null"
        // instead of a null value.
        ssid = requireArguments().getString("ssid") + ""
        pwd = requireArguments().getString("pwd") + ""
        // Scoped to the activity, so homeId and deviceList are the same object for every fragment
        // of that activity.
        viewModel = ViewModelProvider(requireActivity())[AddDeviceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The done button stays hidden here; if shown, its click finishes the activity.
        binding.head.done.visibility = View.GONE
        initToolbar(binding.head.toolBar, R.drawable.close_selector)
        binding.head.done.setOnClickListener {
            requireActivity().finish()
        }
        // Starts at zero found devices; the scan callback and updateTip rewrite this text later.
        binding.scanCount.text = String.format(getString(R.string.found_devices_result_formatter), 0)
        adapter = ScanDeviceAdapter(R.layout.item_scan_device, datas)
        binding.rcv.adapter = adapter
        // The scan starts only after the adapter is attached, because its callback calls
        // adapter.setList.
        scanDevice()
        binding.nextStep.setOnClickListener {
            it.findNavController().navigate(R.id.toDoneFragment)
        }
    }

    override fun onNavigationOnClick() {
        super.onNavigationOnClick()
        requireActivity().finish()
    }

    /** The scan ends with the view; coming back to this page starts a new one. */
    override fun onDestroyView() {
        TuyaHomeSdk.getBleOperator().stopLeScan()
        super.onDestroyView()
    }

    private fun scanDevice() {
        deviceUuids.clear()
        // The scan runs for 60 * 1000 = 60 000 ms and calls the lambda for each device reported.
        TuyaHomeSdk.getBleOperator().startLeScan(60 * 1000, ScanType.SINGLE) { devBean ->
            if (deviceUuids.contains(devBean.uuid)) {
                return@startLeScan
            }
            datas.add(devBean)
            deviceUuids.add(devBean.uuid)
            println("startLeScan ${datas.size}")
            binding.scanCount.text =
                String.format(getString(R.string.found_devices_result_formatter), datas.size)
            // setList gets the same list the adapter already holds, so the whole list is redrawn
            // for each new device.
            adapter.setList(datas)
        }
    }

    /**
     * Binds one scan result per row: a name, then either the add icon or a spinning CircleView
     * chosen by the uuid lists, plus a click on the icon that starts or retries pairing.
     */
    inner class ScanDeviceAdapter(layout: Int, datas: ArrayList<ScanDeviceBean>) :
        BaseQuickAdapter<ScanDeviceBean, BaseViewHolder>(layout, datas) {
        override fun convert(holder: BaseViewHolder, item: ScanDeviceBean) {
            // Devices that report no name are shown as "Sample Lamp".
            val name =
                if (item.name.isNullOrEmpty()) "Sample Lamp"
                else item.name
            holder.setText(R.id.deviceName, name)

            // Rows are recycled, so each bind first resets to the plain add icon with no spinner
            // before the status checks override it.
            holder.setImageResource(R.id.deviceAdd, R.mipmap.device_add)
            holder.setGone(R.id.circleView, true)

            if (successUuids.contains(item.uuid)) {
                holder.setImageResource(R.id.deviceAdd, R.mipmap.success)
                holder.setVisible(R.id.deviceAdd, true)
                holder.setGone(R.id.circleView, true)
            }

            if (failUuids.contains(item.uuid)) {
                holder.setImageResource(R.id.deviceAdd, R.mipmap.unsuccess)
                holder.setVisible(R.id.deviceAdd, true)
                holder.setGone(R.id.circleView, true)
            }

            if (addingUuids.contains(item.uuid)) {
                val circleView = holder.getView<CircleView>(R.id.circleView)
                // restore the progress angle saved for this device
                val degree = uuidDegreeMap[item.uuid]
                if (degree != null) {
                    circleView.setDegree(degree)
                } else {
                    circleView.setDegree(0f)
                }
                // Each angle the view reports is saved, so a later bind of this row resumes from
                // uuidDegreeMap instead of from zero.
                circleView.setDegreeListener(object : CircleView.DegreeListener {
                    override fun getCurrentDegree(degree: Float) {
                        uuidDegreeMap[item.uuid] = degree
                    }

                })
                circleView.startCircle()
                holder.setGone(R.id.deviceAdd, true)
                holder.setVisible(R.id.circleView, true)
            }

            val deviceAdd = holder.getView<ImageView>(R.id.deviceAdd)
            deviceAdd.setOnClickListener {
                // Clicks on a device that is paired or still pairing do nothing.
                if (successUuids.contains(item.uuid)) {
                    return@setOnClickListener
                }

                if (addingUuids.contains(item.uuid)) {
                    return@setOnClickListener
                }

                // A failed device asks first: "try again" pairs it again, while the other button
                // navigates up.
                if (failUuids.contains(item.uuid)) {
                    val dialog = ContentChooseDialog(
                        getString(R.string.failed_to_add_device_title),
                        getString(R.string.failed_to_add_device_message),
                        getString(R.string.try_again),
                        getString(R.string.ok)
                    )
                    dialog.show(parentFragmentManager, "")
                    dialog.listener = (object : DialogClickListener() {
                        override fun onOkClick() {
                            addDevice(item, holder)
                        }

                        override fun onCancelClick() {
                            // it is the clicked add icon, used here only to find the
                            // NavController.
                            it.findNavController().navigateUp()
                        }

                    })
                } else {
                    addDevice(item, holder)
                }
            }
        }

    }

    /**
     * Last reported spinner angle per uuid. Entries are never removed; addDevice restarts at 0,
     * but convert restores the saved angle on a rebind.
     */
    val uuidDegreeMap = HashMap<String, Float>()
    /**
     * Runs two async steps: getActivatorToken for viewModel.homeId, then, on success,
     * startBleConfig with the Wi-Fi credentials. The holder and circleView captured here are
     * changed directly in the callbacks.
     */
    private fun addDevice(item: ScanDeviceBean, holder: BaseViewHolder) {
        addingUuids.add(item.uuid)
        holder.setGone(R.id.deviceAdd, true)
        holder.setVisible(R.id.circleView, true)
        val circleView = holder.getView<CircleView>(R.id.circleView)
        circleView.setDegree(0f)
        circleView.setDegreeListener(object : CircleView.DegreeListener {
            override fun getCurrentDegree(degree: Float) {
                uuidDegreeMap[item.uuid] = degree
            }
        })
        circleView.startCircle()
        TuyaHomeSdk.getActivatorInstance()
            .getActivatorToken(viewModel.homeId, object : ITuyaActivatorGetToken {
                override fun onSuccess(token: String?) {
                    // The BLE config call receives the Wi-Fi credentials and the token under these
                    // three keys.
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    params["ssid"] = ssid
                    params["password"] = pwd
                    params["token"] = token!!

                    TuyaHomeSdk.getBleManager()
                        .startBleConfig(viewModel.homeId, item.uuid, params,
                            object : ITuyaBleConfigListener {
                                override fun onSuccess(bean: DeviceBean?) {
                                    // The new device joins the shared deviceList, where other
                                    // fragments of the activity can read it.
                                    viewModel.deviceList.add(bean!!)
                                    circleView.stopCircle()
                                    holder.setGone(R.id.circleView, true)
                                    holder.setVisible(R.id.deviceAdd, true)

                                    holder.setImageResource(R.id.deviceAdd, R.mipmap.success)
                                    successUuids.add(bean.uuid)
                                    // Removing the uuid from the other two lists leaves a retried
                                    // device only in successUuids.
                                    failUuids.remove(bean.uuid)
                                    addingUuids.remove(bean.uuid)
                                    updateTip()
                                    showNextBtn()
                                    // Rebinding through convert now picks the success icon from
                                    // successUuids.
                                    adapter.notifyItemChanged(holder.adapterPosition)
                                    holder.setGone(R.id.circleView, true)
                                }

                                override fun onFail(code: String, msg: String, handle: Any) {
                                    circleView.stopCircle()
                                    holder.setGone(R.id.circleView, true)
                                    holder.setVisible(R.id.deviceAdd, true)

                                    holder.setImageResource(R.id.deviceAdd, R.mipmap.unsuccess)
                                    // The uuid stays in failUuids, so the next click on this row
                                    // opens the retry dialog.
                                    failUuids.add(item.uuid)
                                    addingUuids.remove(item.uuid)
                                }
                            })
                }

                // A token failure is shown as a toast and marks the row failed the same way a
                // config failure does.
                override fun onFailure(errorCode: String, errorMsg: String) {
                    ToastUtil.showToast(errorMsg)
                    circleView.stopCircle()
                    holder.setGone(R.id.circleView, true)
                    holder.setVisible(R.id.deviceAdd, true)
                    holder.setImageResource(R.id.deviceAdd, R.mipmap.unsuccess)
                    failUuids.add(item.uuid)
                    addingUuids.remove(item.uuid)
                }
            })
    }

    /**
     * Example: 5 devices found and 2 added give the added formatter the arguments 5 and 2.
     */
    fun updateTip() {
        binding.scanCount.text =
            String.format(
                getString(R.string.found_devices_added_result_formatter),
                datas.size,
                successUuids.size
            )
    }

    fun showNextBtn() {
        binding.nextStep.visibility = View.VISIBLE
    }

}
