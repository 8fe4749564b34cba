/*
 * Drives the add-device flow on a new account's home and checks the outcome in both the cloud's
 * home device list and the devices tab. The first test pairs two strips through the shared pairing
 * helper. The second starts with Bluetooth off and a wrong Wi-Fi password, then walks the retry
 * and back-to-Wi-Fi paths of a failed pairing.
 */
package com.lorralix.easypixels

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorralix.easypixels.deviceAddView.AddDeviceActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J23: adding strips over Bluetooth. */
class AddDeviceTest : AppTest() {

    @Test
    fun twoStripsJoinTheHome() {
        val main = newUserWithHome("dan@example.com")
        val devIds = pairStrips(main, 2)
        assertEquals(2, devIds.size)
        val homeId = MainActivity.viewModel.currentHomeId
        // The ids the add screen's view model reported must equal, as a set, the devices the cloud
        // now lists for the current home.
        assertEquals(devIds.toSet(), TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId).map { it.devId }.toSet())
        val list = main.findViewById<RecyclerView>(R.id.deviceRcv)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aFailedPairingOffersRetryThenBackToWifi() {
        val main = newUserWithHome("eve@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Bluetooth starts disabled, yet the final check expects the adapter enabled after the
        // agree dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        tap(main, R.id.add)
        tapInDialog(R.id.agree)
        val add = next(AddDeviceActivity::class.java)
        type(add, R.id.ssid, WIFI)
        tap(add, R.id.nextStep)
        add.onBackPressedDispatcher.onBackPressed() // back before the scan ends: it ends with its page
        idle(5000)
        type(add, R.id.pwd, "wrong-password")
        tap(add, R.id.nextStep)
        idle(5000)
        val rows = add.findViewById<RecyclerView>(R.id.rcv)
        // The scan finds three strips even though the password was wrong; only pairing fails.
        assertEquals(3, rows.adapter!!.itemCount)
        tapRow(rows, 0, R.id.deviceAdd)
        idle(5000)
        // A failed pairing keeps the next step hidden.
        assertEquals(View.GONE, add.findViewById<View>(R.id.nextStep).visibility)

        tapRow(rows, 0, R.id.deviceAdd)
        tapInDialog(R.id.agree) // try again: the same Wi-Fi password fails again
        idle(5000)
        tapRow(rows, 0, R.id.deviceAdd)
        tapInDialog(R.id.disagree) // back to the Wi-Fi step
        // Declining the retry returns to the Wi-Fi step with the network name still filled in.
        assertEquals(WIFI, text(add, R.id.ssid))
        type(add, R.id.pwd, WIFI_PASSWORD)
        tap(add, R.id.nextStep)
        idle(5000)
        tapRow(add.findViewById(R.id.rcv), 0, R.id.deviceAdd)
        idle(5000)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.nextStep).visibility)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
        assertFalse(add.isFinishing)
    }
}
