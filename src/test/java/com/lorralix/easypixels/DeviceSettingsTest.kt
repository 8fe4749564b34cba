/*
 * Drives a paired light strip's settings screens end to end and checks each change against the
 * Tuya SDK's data cache, not only the screens. openSettings is the shared way in: a row of the
 * devices list opens DeviceActivity, whose right icon opens DeviceSetActivity, and both screens
 * are returned so later steps can check them. One test goes through the rename, the room move, the
 * three icon sources and the info page in order on a single detail screen. The other test removes
 * both strips one at a time and expects the devices tab to end empty.
 */
package com.lorralix.easypixels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorralix.easypixels.deviceview.DeviceActivity
import com.lorralix.easypixels.deviceview.DeviceDetailActivity
import com.lorralix.easypixels.deviceview.DeviceInfoActivity
import com.lorralix.easypixels.deviceview.DeviceNameEditActivity
import com.lorralix.easypixels.deviceview.DevicePositionActivity
import com.lorralix.easypixels.deviceview.DeviceSetActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** J32: a strip's settings, from the devices tab. */
class DeviceSettingsTest : AppTest() {

    /**
     * row is the adapter position in the devices tab's list. Both screens are returned because the
     * removal test checks that each of them finishes.
     */
    private fun openSettings(main: MainActivity, row: Int): Pair<DeviceActivity, DeviceSetActivity> {
        tapRow(main.findViewById(R.id.deviceRcv), row)
        val device = next(DeviceActivity::class.java)
        tap(device, R.id.rightIv)
        return device to next(DeviceSetActivity::class.java)
    }

    @Test
    fun renameIconLocationAndInfo() {
        val main = newUserWithHome("fay@example.com")
        // Only the first strip is edited, and the test relies on row 0 of the list being the first
        // id that pairStrips returned.
        val devId = pairStrips(main, 2)[0]
        // The cache reads below show that each edit reached the SDK's device data and not only the
        // screen.
        val cache = TuyaHomeSdk.getDataInstance()
        val (_, set) = openSettings(main, 0)
        tap(set, R.id.clDetail)
        val detail = next(DeviceDetailActivity::class.java)

        tap(detail, R.id.rlDeviceName)
        val name = next(DeviceNameEditActivity::class.java)
        // An empty name must leave done disabled, and typing a name afterwards must enable it.
        type(name, R.id.newName, "")
        assertEquals(false, name.findViewById<View>(R.id.done).isEnabled)
        type(name, R.id.newName, "Shelf light")
        tap(name, R.id.done)
        assertEquals("Shelf light", cache.getDeviceBean(devId)!!.name)

        tap(detail, R.id.rlDeviceLocation)
        val position = next(DevicePositionActivity::class.java)
        tapRow(position.findViewById(R.id.rcv), 1)
        // Row 1 of the position list must match index 1 of the home's room list, so the list and
        // the room order have to agree.
        assertEquals(cache.getHomeRoomList(MainActivity.viewModel.currentHomeId)[1].roomId, cache.getDeviceRoomBean(devId)!!.roomId)
        assertTrue(position.isFinishing)

        // icon0 is kept to show that the default-picture reset changes the icon URL.
        val icon0 = cache.getDeviceBean(devId)!!.iconUrl
        tap(detail, R.id.rlDeviceIcon)
        tapInDialog(R.id.resetPic) // the default picture: storage is granted, the camera refused
        // The request code and the permission list the screen asked for are captured, so the
        // answer below can be matched to that same request.
        val asked = shadowOf(detail).lastRequestedPermission
        val storage = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).grantPermissions(*storage.toTypedArray())
        // One grant result is built for each requested permission, in the order asked, so the
        // array lines up with requestedPermissions.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it in storage) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        idle()
        val icon1 = cache.getDeviceBean(devId)!!.iconUrl
        assertNotEquals(icon0, icon1)

        tap(detail, R.id.rlDeviceIcon)
        tapInDialog(R.id.phonePic) // from the gallery, cropped
        // A real 400 by 200 PNG is written so that the returned Uri points at an image the crop
        // step can read.
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // peek leaves the gallery intent in place, and receiveResult answers it with RESULT_OK and
        // the file Uri as its data, as a picker would.
        val pick = shadowOf(detail).peekNextStartedActivityForResult()
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        // The crop screen must open from the picked image, and its result must change the icon URL
        // again, compared against icon1.
        returnResult(detail, next(UCropActivity::class.java))
        assertNotEquals(icon1, cache.getDeviceBean(devId)!!.iconUrl)

        // Camera is granted beforehand, so this path runs without a permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(detail, R.id.rlDeviceIcon)
        tapInDialog(R.id.takePic) // the screen is recreated while the camera app is in front
        val camera = shadowOf(detail).peekNextStartedActivityForResult()
        val turned = recreate(detail)
        // The camera's request code comes from the old screen, but onActivityResult is called by
        // reflection on the recreated one, so the new instance must handle a request it did not
        // start. The returned Intent carries no data.
        ReflectionHelpers.callInstanceMethod<Unit>(turned, "onActivityResult", ClassParameter.from(Int::class.javaPrimitiveType, camera.requestCode),
            ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK), ClassParameter.from(Intent::class.java, Intent()))
        next(UCropActivity::class.java) // the photo goes on to the crop

        // The info page is opened from the settings screen kept from openSettings, not from the
        // detail screen.
        tap(set, R.id.rlDeviceInfo)
        val info = next(DeviceInfoActivity::class.java)
        assertEquals(cache.getDeviceBean(devId)!!.uuid, text(info, R.id.virtualId))
        assertEquals(cache.getDeviceBean(devId)!!.mac, text(info, R.id.mac))
    }

    @Test
    fun removalClosesTheStripsScreensWithoutTheNotice() {
        val main = newUserWithHome("gus@example.com")
        // Each pass removes the strip at row 0, so after both passes no paired device is left.
        val devIds = pairStrips(main, 2)
        val cache = TuyaHomeSdk.getDataInstance()
        for (option in listOf(R.id.takePic, R.id.phonePic)) { // disconnect; disconnect and wipe data
            // Settings are opened again on each pass because the previous pass finished both
            // screens.
            val (device, set) = openSettings(main, 0)
            tap(set, R.id.deleteDevice)
            tapInDialog(option)
            assertTrue(device.isFinishing)
            assertTrue(set.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity) // no "removed elsewhere" notice
            // main is resumed so its list refreshes before the next pass taps row 0.
            resume(main)
        }
        // Removal must clear both ids from the SDK cache, and the tab must show its empty view
        // with zero rows.
        devIds.forEach { assertNull(cache.getDeviceBean(it)) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.deviceRcv).adapter!!.itemCount)
    }
}
