/*
 * Serves as the settings hub for one device. It links to the detail and info screens, shows the
 * device's name, icon and room, and offers removal through a bottom-sheet dialog. Display data is
 * re-read from the SDK cache in onResume, so changes made on child screens show up on return. The
 * dialog's two actions call removeDevice or resetDevice. Both record the id in
 * Contents.deviceIdDeleteList while the request runs, take it back out on failure, and on success
 * post DEVICE_REMOVE and close.
 */
package com.lorralix.easypixels.deviceview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityDeviceSetBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus

class DeviceSetActivity : BaseToolBarActivity() {
    var deviceId: String = ""
    lateinit var binding: ActivityDeviceSetBinding
    var deviceBean: DeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing deviceId extra makes !! throw here.
        deviceId = intent.getStringExtra("deviceId")!!
        initToolbar(binding.head.toolBar)
        binding.head.done.visibility = View.GONE


        binding.clDetail.setOnClickListener {
            val intent = Intent(this, DeviceDetailActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
        binding.rlDeviceInfo.setOnClickListener {
            val intent = Intent(this, DeviceInfoActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }

        // Role 0 may not delete devices
        if (MainActivity.viewModel.currentRole == 0) {
            // Only the button is hidden; its click listener below is still attached.
            binding.deleteDevice.visibility = View.GONE
        }
        binding.deleteDevice.setOnClickListener {
            IconDialog(this).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // A device with no room falls back to the generic location label.
        val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceId)
        if (deviceRoomBean != null) {
            binding.devicePosition.text = deviceRoomBean.name
        } else {
            binding.devicePosition.setText(R.string.location)
        }

        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // The room label above is set before this check, so it is filled even when the device
        // lookup fails.
        if (deviceBean == null) {
            showGetObjectFail()
            return
        }
        // The let is needed because deviceBean is a nullable var; the null case has already
        // returned above.
        deviceBean?.let {
            binding.deviceName.text = it.name
            Glide.with(binding.deviceIcon).load(it.iconUrl).into(binding.deviceIcon)
        }
    }

    private fun removeDevice() {
        println("removeDevice $deviceId")
        // The id is listed before the request starts, so it stays in deviceIdDeleteList for the
        // whole time the call is pending.
        Contents.deviceIdDeleteList.add(deviceId)
        TuyaHomeSdk.newDeviceInstance(deviceId).removeDevice(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(error)
                println("removeDevice error")
                Contents.deviceIdDeleteList.remove(deviceId)
            }

            override fun onSuccess() {
                EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_REMOVE, deviceId))
                finish()
            }
        })
    }

    /**
     * Follows the same flow as removeDevice, but asks the SDK for a factory reset, matching the
     * dialog's disconnect-and-wipe choice.
     */
    private fun resetDevice() {
        println("resetDevice error")
        Contents.deviceIdDeleteList.add(deviceId)
        TuyaHomeSdk.newDeviceInstance(deviceId).resetFactory(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(error)
                println("resetDevice error")
                Contents.deviceIdDeleteList.remove(deviceId)
            }

            override fun onSuccess() {
                EventBus.getDefault().post(DeviceEvent(DeviceEvent.DEVICE_REMOVE, deviceId))
                finish()
            }
        })
    }

    /**
     * Reuses the dialog_icon layout: its first two text rows are relabelled as the two removal
     * actions and the third is hidden.
     */
    inner class IconDialog(context: Context?) : Dialog(context!!, R.style.DialogStyle) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_icon)
            // Makes the dialog a full-width sheet pinned to the bottom with a transparent window
            // background.
            val window: Window = this.window!!
            val lp: WindowManager.LayoutParams = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = lp
        }

        /**
         * Labels and listeners are set in onStart, so they are applied again each time the dialog
         * is shown.
         */
        override fun onStart() {
            super.onStart()
            val take: TextView = findViewById(R.id.takePic)
            take.setText(R.string.remove_device_disconnect)
            // Each choice starts its request and dismisses at once; the outcome is handled later
            // by the activity's callbacks.
            take.setOnClickListener {
                removeDevice()
                dismiss()
            }
            val phone: TextView = findViewById(R.id.phonePic)
            phone.setText(R.string.remove_device_disconnect_and_wipe_data)
            phone.setOnClickListener {
                resetDevice()
                dismiss()
            }
            val reset: TextView = findViewById(R.id.resetPic)
            reset.visibility = View.GONE

            val cancel: TextView = findViewById(R.id.cancel)
            cancel.setOnClickListener { dismiss() }
        }
    }
}
