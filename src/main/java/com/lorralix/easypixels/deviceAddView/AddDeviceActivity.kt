/*
 * Hosts the add-device screen: it inflates the layout, copies the homeId intent extra into the
 * activity-scoped AddDeviceViewModel that its fragments share, and then checks the location
 * permissions. On API 23 and up, a missing coarse or fine location permission triggers a
 * PermissionX request for both, and the activity closes itself unless every requested permission
 * ends up granted.
 */
package com.lorralix.easypixels.deviceAddView

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.permissionx.guolindev.PermissionX
import com.lorralix.easypixels.R

class AddDeviceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Plain assignment replaces any other system UI flags on the decor view and leaves only
        // the light status bar flag, which asks for dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_device)
        var model = ViewModelProvider(this).get(AddDeviceViewModel::class.java)
        // A missing extra yields 0, the same value as the ViewModel's default.
        model.homeId = intent.getLongExtra("homeId", 0L)
        permission()
    }


    private fun permission() {
        if (Build.VERSION.SDK_INT >= 23) { // 如果 API level 是大于等于 23(Android 6.0) 时
            // 判断是否具有权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                checkPermission()
            }
        }
    }

    private fun checkPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.need_authorization),
                    getString(
                        R.string.to_authorize
                    ),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // Any location permission still denied when the request completes closes the
                    // activity and ends the add-device flow.
                    finish()
                }
            }
    }

}
