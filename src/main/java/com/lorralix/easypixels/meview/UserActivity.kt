/*
 * Avatar changes run through onActivityResult: a camera or gallery pick is cropped, and the crop
 * result is uploaded. The reset option uploads the bundled default photo. The crop output and the
 * reset both write one cache file. After an upload, and on every resume, showUser reloads the
 * profile from the SDK, which picks up a nickname changed on the edit screen. A time zone pick is
 * sent to the SDK, and the label changes only on success.
 */
package com.lorralix.easypixels.meview

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toFile
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.TimezoneBean
import com.lorralix.easypixels.databinding.ActivityUserBinding
import com.lorralix.easypixels.databinding.DialogIconBinding
import com.lorralix.easypixels.interfaces.IconDialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * The signed-in user's profile: nickname, time zone and avatar (camera, gallery or the default
 * photo, cropped to a square and uploaded).
 */
class UserActivity : BaseToolBarActivity(), IconDialogClickListener {

    lateinit var binding: ActivityUserBinding
    /**
     * Set when the camera starts; the TAKE_PIC result reads it because the photo is written to
     * this URI.
     */
    private var photoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initProgressBar()
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.personal_information)
        binding.head.done.visibility = View.GONE
        binding.rlNickname.setOnClickListener {
            val intent = Intent(this, UserNameEditActivity::class.java)
            intent.putExtra("title", getString(R.string.nickname))
            intent.putExtra("name", binding.nickname.text.toString())
            startActivity(intent)
        }
        binding.rlTimeZone.setOnClickListener {
            startActivityForResult(Intent(this, TimezoneActivity::class.java), TIMEZONE)
        }
        binding.rlPic.setOnClickListener { showIconDialog() }
    }

    /**
     * Reloading on each resume shows a nickname saved in UserNameEditActivity.
     */
    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        // With no user, the fields keep their last values.
        val user = TuyaHomeSdk.getUserInstance().user ?: return
        binding.nickname.text = user.nickName
        binding.timezone.text = user.timezoneId
        // The default photo shows while loading and when there is no picture.
        Glide.with(this).load(user.headPic).placeholder(R.mipmap.default_photo).into(binding.userPic)
    }

    private fun showIconDialog() {
        val dialog = Dialog(this, R.style.DialogStyle)
        val iconBinding = DialogIconBinding.inflate(layoutInflater)
        dialog.setContentView(iconBinding.root)
        // Pins the dialog to the bottom at full width.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each option view maps to its action; cancel maps to an empty one.
        val options = mapOf(iconBinding.takePic to ::onTakePic, iconBinding.phonePic to ::onPhonePic,
            iconBinding.resetPic to ::onReset, iconBinding.cancel to {})
        options.forEach { (view, action) ->
            view.setOnClickListener {
                // The dialog closes before the action runs, whichever option is tapped.
                dialog.dismiss()
                action()
            }
        }
        dialog.show()
    }

    override fun onTakePic() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (!allGranted) return@request
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "avatar.jpeg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // Creates the media entry that the camera writes into through EXTRA_OUTPUT.
            photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), TAKE_PIC
            )
        }
    }

    override fun onPhonePic() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), CHOOSE_PIC)
    }

    /**
     * Uploads the default photo.
     */
    override fun onReset() {
        val file = avatarFile()
        // Copies the bundled photo's bytes into the cache file that is uploaded.
        resources.openRawResource(R.mipmap.default_photo).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        upload(file)
    }

    /**
     * One fixed cache path, overwritten by each crop and each reset.
     */
    private fun avatarFile() = File(cacheDir, "avatar.jpg")

    private fun crop(source: Uri) {
        // The crop is a square of at most 300 x 300, written to the cache file. Its result comes
        // back under UCrop.REQUEST_CROP.
        UCrop.of(source, Uri.fromFile(avatarFile()))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(300, 300)
            .start(this)
    }

    private fun upload(file: File) {
        showProgress()
        TuyaHomeSdk.getUserInstance().uploadUserAvatar(file, object : IResultCallback {
            override fun onSuccess() {
                dismissProgress()
                // Reloads the profile so the new picture shows.
                showUser()
            }

            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }
        })
    }

    private fun updateTimeZone(timezone: TimezoneBean) {
        showProgress()
        TuyaHomeSdk.getUserInstance().updateTimeZone(timezone.timezoneId, object : IResultCallback {
            override fun onSuccess() {
                dismissProgress()
                // The label changes only after the server accepts the pick.
                binding.timezone.text = timezone.timezoneId
            }

            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            TAKE_PIC -> photoUri?.let { crop(it) }
            CHOOSE_PIC -> data?.data?.let { crop(it) }
            // The last step of both photo paths uploads the cropped file.
            UCrop.REQUEST_CROP -> upload(UCrop.getOutput(data!!)!!.toFile())
            TIMEZONE -> updateTimeZone(data!!.getSerializableExtra("timezone") as TimezoneBean)
        }
    }

    companion object {
        /**
         * These codes must differ from each other and from UCrop.REQUEST_CROP, because one when
         * routes all four.
         */
        const val TAKE_PIC = 3
        const val CHOOSE_PIC = 4
        const val TIMEZONE = 5
    }
}
