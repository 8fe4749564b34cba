/*
 * Shows one smart-home device's name, room and icon, and lets the user rename it, move it or
 * replace its icon. The icon flow goes from a bottom dialog to a permission check, then to the
 * camera or gallery, then to a square UCrop, and ends with an upload through the Tuya device
 * instance. Each step's result comes back through onActivityResult and is routed by request code;
 * the reset option skips cropping and uploads a bundled asset. The deviceId read in onCreate keys
 * every SDK lookup, and the cached DeviceBean is read again after each change. EventBus events
 * received between onCreate and onDestroy can reload the icon or close the screen.
 */
package com.lorralix.easypixels.deviceview

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toFile

import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityDeviceDetailBinding
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.interfaces.RoleDialogClickListener
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceDetailActivity : BaseToolBarActivity() {
    /**
     * Filled once in onCreate from the "deviceId" extra; every SDK call, the MediaStore title and
     * the icon file name are built from it.
     */
    var deviceId: String = ""
    /**
     * Read again from the SDK cache on each onResume, so it reflects edits made on the rename and
     * location screens.
     */
    var deviceBean: DeviceBean? = null
    lateinit var binding: ActivityDeviceDetailBinding
    /**
     * Request codes for startActivityForResult; TAKE_PIC and CHOOSE_PIC are matched in
     * onActivityResult, while the crop step returns under UCrop.REQUEST_CROP.
     */
    val TAKE_PIC = 3
    val CHOOSE_PIC = 4
    val CROP_PIC = 5
    /**
     * The MediaStore entry the camera writes its photo into; it is read back when the TAKE_PIC
     * result arrives.
     */
    var createImageUri: Uri? = null
    /**
     * Holds the camera's MediaStore entry after a photo, or the crop output file after a gallery
     * pick.
     */
    var cropImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the launching intent has no "deviceId" extra, so callers must always
        // supply it.
        deviceId = intent.getStringExtra("deviceId")!!
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // Kept across a recreate while the camera app is in front.
        createImageUri = savedInstanceState?.getParcelable("createImageUri")
        initToolbar(binding.head.toolBar)
        binding.head.done.visibility = View.GONE
        binding.head.title.text = getString(R.string.detail)
        // Paired with the unregister in onDestroy; both subscriber methods only run while this
        // window is open.
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // deviceId needs no saving because onCreate reads it again from the launching intent.
        outState.putParcelable("createImageUri", createImageUri)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set on every onStart, so they are in place each time the screen becomes
        // visible again.
        binding.rlDeviceIcon.setOnClickListener {
            doIcon()
        }
        binding.rlDeviceName.setOnClickListener {
            doName()
        }
        binding.rlDeviceLocation.setOnClickListener {
            doLocation()
        }
        // This block has to come after the setOnClickListener calls, because setting a click
        // listener makes a view clickable again and would undo isClickable = false. With
        // currentRole 0 the three rows stay inert and their arrows are hidden.
        if (MainActivity.viewModel.currentRole == 0){
            binding.rlDeviceIcon.isClickable = false
            binding.rlDeviceName.isClickable = false
            binding.rlDeviceLocation.isClickable = false
            binding.deviceIconNext.visibility = View.GONE
            binding.deviceNameNext.visibility = View.GONE
            binding.deviceLocationNext.visibility = View.GONE
        }
    }

    private fun doLocation() {
        val intent = Intent(this, DevicePositionActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        startActivity(intent)
    }

    private fun doName() {
        val intent = Intent(this, DeviceNameEditActivity::class.java)
        // The rename screen gets the id through its own static field, not an extra; the current
        // name is sent as an extra so the editor can start from it.
        DeviceNameEditActivity.deviceId = deviceId
        intent.putExtra("id", 0)
        intent.putExtra("title", getString(R.string.device_rename))
        intent.putExtra("name", deviceBean?.name)
        startActivity(intent)
    }

    private fun doIcon() {
        IconDialog(this).show()
    }

    override fun onResume() {
        super.onResume()
        // The room label is set before the null check below, so it updates even when the device
        // bean can't be found.
        val roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceId)
        if (roomBean != null) {
            binding.deviceLocation.text = roomBean.getName()
        }
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // On a missing bean the name and icon keep whatever they showed before, and
        // showGetObjectFail reports it.
        if (deviceBean == null) {
            showGetObjectFail()
            return
        }
        binding.deviceName.text = deviceBean!!.name
        Glide.with(binding.deviceIcon).load(deviceBean!!.iconUrl).into(binding.deviceIcon)
        println("deviceBean!!.iconUrl ->"+deviceBean!!.iconUrl)
    }

    /**
     * Bottom sheet with four choices. Each choice closes the sheet and then starts its own
     * permission check, so any system permission prompt does not open on top of the sheet.
     */
    inner class IconDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
        var listener: RoleDialogClickListener? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_icon)
            var window = window!!
            val attr = window.attributes

            // Bottom gravity with full width and content height, plus a transparent window
            // background, makes the layout show as a sheet along the screen's lower edge.
            attr.gravity = Gravity.BOTTOM
            attr.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = attr
        }

        override fun onStart() {
            super.onStart()
            findViewById<TextView>(R.id.takePic).setOnClickListener {
                dismiss()
                //照相机获取照片
                checkTakePicPermission()
            }
            findViewById<TextView>(R.id.phonePic).setOnClickListener {
                dismiss()
                checkChoosePicPermission()
            }
            findViewById<TextView>(R.id.resetPic).setOnClickListener {
                dismiss()
                checkDefaultPicPermission()
            }
            findViewById<TextView>(R.id.cancel).setOnClickListener {
                dismiss()
            }

        }
    }

    private fun checkTakePicPermission() {
        // Below API 23, permissions are granted at install time, so the flow goes straight to the
        // camera.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePic()
                println("有权限")
            } else {
                requestTakePicPermission()
                println("没有权限")
            }
        } else {
            takePic()
        }
    }

    fun takePic() {
        // A new MediaStore row is made for each photo; if the insert returns null, the TAKE_PIC
        // branch skips cropping.
        createImageUri = createImageUri(this)
        println("createImageUri =" + createImageUri)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, createImageUri)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        }

        startActivityForResult(
            intent,
            TAKE_PIC
        )
    }

    /**
     * Makes an empty JPEG entry in shared external images, titled with the device id, for the
     * camera to fill.
     */
    private fun createImageUri(context: Context): Uri? {
        val name = deviceId
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, name)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpeg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Returns <external files dir>/image/<deviceId>.jpg without creating the file itself. Camera,
     * gallery and default flows all reuse this one path, so a new icon replaces the previous one.
     */
    private fun createIconFile(context: Context): File {
        val name = deviceId
        val cacheFile = File(context.getExternalFilesDir(null).toString() + "/image")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        } else {
            cacheFile.delete()
            cacheFile.mkdirs()
        }
        val file = File(cacheFile, "$name.jpg")
        return file
    }

    private fun checkChoosePicPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                toChoosePic()
                println("有权限")
            } else {
                requestChoosePicPermission()
                println("没有权限")
            }
        } else {
            toChoosePic()
        }
    }

    private fun toChoosePic() {
        // The picker hands back a content Uri in data.data, which CHOOSE_PIC then passes to UCrop
        // as the source.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setType("image/*")
        startActivityForResult(intent, CHOOSE_PIC)
    }

    private fun defaultPic() {
        showProgress()
        // The bundled asset is copied to a real file because updateIcon takes a File, not a
        // stream.
        val input = assets.open("watts_lights_default.png")
        val file = createIconFile(this)
        val fos = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var byteCount = 0
        // read returns how many bytes it filled, or -1 at the end; writing only byteCount bytes
        // handles a short last chunk. A 2500-byte asset is copied as 1024, 1024 and 452 bytes.
        while (input.read(buffer).also { byteCount = it } != -1) {
            fos.write(buffer, 0, byteCount)
        }
        input.close()
        fos.close()
        // The progress indicator shown at the start of this method is dismissed in both callbacks,
        // so it never stays up after the upload ends.
        TuyaHomeSdk.newDeviceInstance(deviceId).updateIcon(file, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }

            override fun onSuccess() {
                dismissProgress()
                var deviceBean =
                    TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                // The bean is fetched again after upload so the newly assigned iconUrl is shown;
                // isDestroyed stops Glide from loading into a closed screen.
                if (deviceBean != null && !isDestroyed) {
                    Glide.with(this@DeviceDetailActivity).load(deviceBean.iconUrl).into(binding.deviceIcon)
                }
            }
        })
    }

    private fun checkDefaultPicPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                defaultPic()
                println("有权限")
            } else {
                requestDefaultPicPermission()
                println("没有权限")
            }
        } else {
            defaultPic()
        }
    }

    private fun requestTakePicPermission() {
        // PermissionX asks for all three at once; onForwardToSettings runs for permissions the
        // system will no longer prompt for and offers a jump to app settings.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.need_authorization),
                    getString(R.string.to_authorize),
                    getString(R.string.cancel)
                )
                println("onForwardToSettings")
            }
            .request { allGranted, grantedList, deniedList ->
                println("request +" + allGranted)
                // When any of the three is refused, nothing further happens and the user must tap
                // the option again.
                if (allGranted) {
                    takePic()
                }
            }
    }

    /**
     * Asks for both storage permissions, which the gallery needs, and continues only if both are
     * granted.
     */
    private fun requestChoosePicPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.need_authorization),
                    getString(R.string.to_authorize),
                    getString(R.string.cancel)
                )
                println("onForwardToSettings")
            }
            .request { allGranted, grantedList, deniedList ->
                println("request +" + allGranted)
                if (allGranted) {
                    toChoosePic()
                }
            }
    }

    /**
     * Same two-permission request; the default icon is copied only if both are granted.
     */
    private fun requestDefaultPicPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.need_authorization),
                    getString(R.string.to_authorize),
                    getString(R.string.cancel)
                )
                println("onForwardToSettings")
            }
            .request { allGranted, grantedList, deniedList ->
                println("request +" + allGranted)
                if (allGranted) {
                    defaultPic()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are told apart by request code: camera and gallery each lead into UCrop, and
        // UCrop's own code leads to the upload.
        if (requestCode == TAKE_PIC) {
            // Without a MediaStore entry the camera had nowhere to write, so there is nothing to crop.
            if (resultCode == RESULT_OK && createImageUri != null) {
                cropImageUri = createImageUri
                val file: File = createIconFile(this)
                // Crops to a 1:1 square and scales down to at most 300×300; a 4000×3000 photo
                // cropped to 3000×3000 comes out as 300×300.
                UCrop.of(createImageUri!!, Uri.fromFile(file))
                    .withAspectRatio(1f, 1f) //设置裁剪比例
                    .withMaxResultSize(300, 300) // 设置压缩后的图片大小
                    .start(this)
            }
        } else if (requestCode == CHOOSE_PIC) {
            if (resultCode == RESULT_OK) {
                // The !! assumes the picker always sends back an Intent when it returns RESULT_OK.
                var uri = data!!.data
                if (uri != null) {
                    val file: File = createIconFile(this)
                    // 裁剪图片
                    cropImageUri = Uri.fromFile(file)
                    UCrop.of(uri, Uri.fromFile(file))
                        .withAspectRatio(1f, 1f) //设置裁剪比例
                        .withMaxResultSize(300, 300) // 设置压缩后的图片大小
                        .start(this)
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The output is the Uri.fromFile target given to UCrop.of, so it has the file scheme
            // that toFile needs.
            val resultUri: Uri = UCrop.getOutput(data!!)!!
            println("resultUri uri  =" + resultUri)
            println("resultUri uri  =" + resultUri.toFile())
            showProgress()
            // Uploads the cropped file; success and failure follow the same pattern as defaultPic.
            TuyaHomeSdk.newDeviceInstance(deviceId)
                .updateIcon(resultUri.toFile(), object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        dismissProgress()
                        ToastUtil.showToast(error)
                    }

                    override fun onSuccess() {
                        dismissProgress()
                        var deviceBean =
                            TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                        // A screen closed before the upload ended has no icon to show.
                        if (deviceBean != null && !isDestroyed) {
                            println("resultUri uri iconUrl =" + deviceBean.iconUrl)

                            Glide.with(this@DeviceDetailActivity).load(deviceBean.iconUrl)
                                .into(binding.deviceIcon)
                        }
                    }
                })


        }
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        if (event.msg == DeviceEvent.DEVICE_ICON) {
            var deviceBean =
                TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
            if (deviceBean != null) {
                println("resultUri uri iconUrl getDeviceEvent=" + deviceBean.iconUrl)
                Glide.with(this).load(deviceBean.iconUrl).into(binding.deviceIcon)
            }
        } else if (event.msg == DeviceEvent.DEVICE_API_INFO_UPDATE) {
            var deviceBean =
                TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
            if (deviceBean != null) {
                println("resultUri uri iconUrl getDeviceEvent=" + deviceBean.iconUrl)
                Glide.with(this).load(deviceBean.iconUrl).into(binding.deviceIcon)
            }
        }
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        // Any other CloseAllEvent message leaves this screen open.
        if (event.msg == CloseAllEvent.CLOSE_ALL_DEVICE) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery so the subscriber methods no longer run once the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
