/*
 * Runs a paired strip's control screens through the UI and checks the results in the views and in
 * what the cloud holds. Each test signs a new account up with one home, pairs strips through the
 * add flow, then opens the devices tab, the device screen's tag-named pages, the scene editors or
 * the length screens. It checks data points through dps and saved scenes through properties. Every
 * tap, touch or cloud call idles the main looper so its callbacks land before the asserts. The
 * private helpers add length blocks, read which scene rows are marked, touch the colour wheel as a
 * finger does and fetch the saved properties.
 */
package com.lorralix.easypixels

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.lorralix.easypixels.deviceview.LengthBlockActivity
import com.lorralix.easypixels.deviceview.LengthSetActivity
import com.lorralix.easypixels.deviceview.scenes.DynamicSceneEditActivity
import com.lorralix.easypixels.deviceview.scenes.QuietSceneEditActivity
import com.lorralix.easypixels.views.ColorPickerView
import com.tuya.smart.android.device.api.IPropertyCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J24–J29: a strip's control screens, on strips paired through the app. */
class DeviceControlTest : AppTest() {

    @Test
    fun devicesTabListsStripsWithTheirSwitch() {
        val main = newUserWithHome("dan@example.com")
        tap(main, R.id.device_dest)
        // With no strip yet, the devices tab shows its empty view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView).visibility)

        val ids = pairStrips(main, 3)
        val list = main.findViewById<RecyclerView>(R.id.deviceRcv)
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(3, list.adapter!!.itemCount)
        // A freshly paired strip is on, so its row switch shows as selected.
        assertTrue(row(list, 0).findViewById<View>(R.id.deviceSwitch).isSelected)

        tapRow(list, 0, R.id.deviceSwitch)
        // The row switch writes false to data point 20 of that strip only; the next strip keeps
        // true.
        assertEquals(false, dps(ids[0])["20"])
        assertFalse(row(list, 0).findViewById<View>(R.id.deviceSwitch).isSelected)
        assertEquals(true, dps(ids[1])["20"])

        // the bedroom strip loses its Wi-Fi link: a pull to refresh shows it offline
        idle(600_000)
        // After ten minutes of looper time the refresh shows the last row offline. The listener
        // must also end the spinner, which the pull had turned on.
        val srf = main.findViewById<SwipeRefreshLayout>(R.id.srf)
        pullToRefresh(srf)
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.deviceState).visibility)
        assertEquals(View.GONE, row(list, 2).findViewById<View>(R.id.deviceSwitch).visibility)
        assertFalse(srf.isRefreshing)

        val device = openStrip(main, 1)
        // Rows keep pairing order, so row 1 opens the desk strip.
        assertEquals("Pixel Strip Desk", text(device, R.id.title))
    }

    @Test
    fun aStripRemovedElsewhereIsNoticedOnce() {
        val main = newUserWithHome("kim@example.com")
        val ids = pairStrips(main, 1)
        // Signing the same account out and in again destroys the first main screen and builds a
        // new one.
        switchUser(main, "kim@example.com") // signed out and in again: a new main screen
        TuyaHomeSdk.newDeviceInstance(ids[0]).removeDevice(object : IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        // Drains every started activity and counts only the notice screens. Exactly one must
        // appear for the single removal.
        val notices = generateSequence { shadowOf(app).nextStartedActivity }.count { it.component!!.className == ToastActivity::class.java.name }
        assertEquals(1, notices)
    }

    @Test
    fun powerOffHidesTheTabsAndOnBringsThemBack() {
        val main = newUserWithHome("fay@example.com")
        val ids = pairStrips(main, 3)
        val device = openStrip(main, 0)
        val tabs = device.findViewById<View>(R.id.bottom_nav_view)
        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(device.findViewById<View>(R.id.devSwitch).isSelected)

        tap(device, R.id.devSwitch)
        assertEquals(false, dps(ids[0])["20"])
        // Turning the strip off from the header hides the bottom tabs and shows the switch page.
        assertEquals(View.GONE, tabs.visibility)
        assertTrue(page(device, "switch").isShown)
        tap(device, R.id.devSwitch) // the header switch turns it on again
        assertEquals(true, dps(ids[0])["20"])
        assertEquals(View.VISIBLE, tabs.visibility)
        tap(device, R.id.devSwitch)

        // The switch page's own button turns the strip on just as the header does. It also
        // restores the tabs and hides the page.
        tap(page(device, "switch").findViewById<View>(R.id.deviceOnOff))
        assertEquals(true, dps(ids[0])["20"])
        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(device.findViewById<View>(R.id.devSwitch).isSelected)
        assertFalse(page(device, "switch").isShown)
        device.finish()

        idle(600_000)
        val bedroom = openStrip(main, 2)
        // The intent's device id confirms that row 2 is the third paired strip. A strip that has
        // gone offline shows the offline view instead of its fragment container.
        assertEquals(ids[2], bedroom.intent.getStringExtra("deviceId"))
        assertEquals(View.VISIBLE, bedroom.findViewById<View>(R.id.llOfflineView).visibility)
        assertEquals(View.GONE, bedroom.findViewById<View>(R.id.fragment).visibility)
    }

    @Test
    fun presetScenesSendTheirValueAndMarkIt() {
        val main = newUserWithHome("gus@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)

        tap(page(device, "scene").findViewById<View>(R.id.llQuiet))
        val quiet = page(device, "quiet").findViewById<RecyclerView>(R.id.rcv)
        tapRow(quiet, 2)
        // A preset quiet scene writes data point 51 and marks only the tapped row.
        assertEquals("0102000000a0000064001e50003c50001255", dps(id)["51"])
        assertEquals(listOf(false, false, true, false), marks(quiet))

        tap(page(device, "scene").findViewById<View>(R.id.llActive))
        val active = page(device, "active").findViewById<RecyclerView>(R.id.rcv)
        tapRow(active, 4)
        assertEquals("01080b323280000064000064001e64003c6400786400b46400f064012c64", dps(id)["51"])
        assertEquals(listOf(false, false, false, false, true, false), marks(active))
        // back on the screen, each list marks what the strip now runs
        resume(device)
        // After resuming, the quiet list drops its mark because data point 51 now holds the active
        // scene. The active list keeps row 4.
        assertEquals(listOf(false, false, false, false), marks(quiet))
        assertEquals(listOf(false, false, false, false, true, false), marks(active))
    }

    @Test
    fun customScenesAreSavedListedAppliedEditedAndDeleted() {
        val main = newUserWithHome("hal@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)
        // Before any scene is saved, the custom page shows its empty view.
        assertEquals(View.VISIBLE, page(device, "custom").findViewById<View>(R.id.emptyView).visibility)

        // a static and a dynamic scene, made on the segment tab
        tap(device, R.id.dynamic)
        val static = page(device, "static")
        pick(static.findViewById(R.id.colorPick), 0f, 0.505f) // hue 90, saturation 50
        tap(static.findViewById<View>(R.id.saveScene))
        assertEquals(app.getString(R.string.scene_saved_alert_message), toast())
        tap(page(device, "segment").findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val dynamic = page(device, "dynamic")
        pick(dynamic.findViewById(R.id.colorPick), -0.505f, 0f) // hue 180, saturation 50
        tap(dynamic.findViewById<View>(R.id.saveScene))
        val saved = properties(id)
        // The static save takes id 100 and the dynamic save takes 101, in that order.
        assertEquals(setOf("custom_scene_100", "custom_scene_101"), saved.keys)
        val staticData = JSONObject(saved["custom_scene_100"] as String).getString("data")
        // Each scene is stored as JSON, and its scene string sits under the key data.
        assertEquals("0164000000000001" + "01005A32646464" + "FF".repeat(49), staticData)

        tap(device, R.id.scene)
        val custom = page(device, "custom")
        val quietRcv = custom.findViewById<RecyclerView>(R.id.quietRcv)
        val activeRcv = custom.findViewById<RecyclerView>(R.id.activeRcv)
        // Static scenes list under quiet and dynamic ones under active.
        assertEquals(1, quietRcv.adapter!!.itemCount)
        assertEquals(1, activeRcv.adapter!!.itemCount)
        tapRow(quietRcv, 0)
        // Applying a custom quiet scene writes data point 102, whereas preset and dynamic scenes
        // go to data point 51.
        assertEquals(staticData, dps(id)["102"])
        assertEquals(listOf(true), marks(quietRcv))

        // edit the static scene: a white point added, saved under the same id
        tapRow(quietRcv, 0, R.id.editScene)
        val edit = next(QuietSceneEditActivity::class.java)
        val points = edit.findViewById<RecyclerView>(R.id.colorRcv)
        assertEquals(3, points.adapter!!.itemCount) // the point, add, delete
        // Row 1 is the add entry, so this adds a point after the existing one.
        tapRow(points, 1)
        tap(edit, R.id.white)
        pick(edit.findViewById(R.id.colorPick), 0.505f, 0f) // warm end, brightness 50
        tap(edit, R.id.saveScene)
        // The edit keeps id 100. The new point's 14 characters take the place of seven FF pairs,
        // so the string keeps its length.
        assertEquals("0164000000000001" + "01005A32646464" + "00000001320032" + "FF".repeat(42),
            JSONObject(properties(id)["custom_scene_100"] as String).getString("data"))
        edit.finish()

        // the dynamic scene runs, is tried in jump mode, then deleted
        val dynamicData = JSONObject(saved["custom_scene_101"] as String).getString("data")
        tapRow(activeRcv, 0)
        assertEquals(dynamicData, dps(id)["51"])
        tapRow(activeRcv, 0, R.id.editScene)
        val dynEdit = next(DynamicSceneEditActivity::class.java)
        tapRow(dynEdit.findViewById(R.id.modeRcv), 1)
        tap(dynEdit, R.id.preview)
        // Jump mode previews the same scene with only its first six characters changed.
        assertEquals("01C802" + dynamicData.substring(6), dps(id)["51"])
        tapRow(dynEdit.findViewById(R.id.modeRcv), 4) // flowing water, by segment
        tap(dynEdit, R.id.block)
        tap(dynEdit, R.id.preview)
        // Flowing water with blocks on changes the first six characters and characters 10 and 11.
        // All other characters are kept.
        assertEquals("01C80A" + dynamicData.substring(6, 10) + "A0" + dynamicData.substring(12), dps(id)["51"])
        tap(dynEdit, R.id.done)
        assertTrue(dynEdit.isFinishing)
        // Done on this editor removes the dynamic scene, and the active list hides once it is
        // empty.
        assertEquals(0, activeRcv.adapter!!.itemCount)
        assertEquals(View.GONE, activeRcv.visibility)

        // the segment tab saves into the free ids until all eight are used
        tap(device, R.id.dynamic)
        tap(page(device, "segment").findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        // With 101 freed, seven more static saves fill ids 101 to 107.
        repeat(7) { tap(page(device, "static").findViewById<View>(R.id.saveScene)) }
        assertEquals((100..107).map { "custom_scene_$it" }.toSet(), properties(id).keys)
        tap(page(device, "static").findViewById<View>(R.id.saveScene))
        // A ninth save is refused with a toast, and no new property appears.
        assertEquals(app.getString(R.string.cannot_save_more_custom_scenes), toast())
    }

    @Test
    fun segmentsTakeBlockColoursAndDynamicModes() {
        val main = newUserWithHome("ivy@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)
        tap(device, R.id.dynamic)
        val static = page(device, "static")
        tap(static.findViewById<View>(R.id.block))
        // Block mode without any blocks shows the prompt to set them.
        assertEquals(View.VISIBLE, static.findViewById<View>(R.id.rlNoBlock).visibility)

        // two blocks, set on the length screen the editor opens
        tap(static.findViewById<View>(R.id.goSet))
        val length = next(LengthSetActivity::class.java)
        type(length, R.id.length, "60")
        addBlock(length, 30)
        addBlock(length, 60)
        tap(length, R.id.done)
        // The length screen was started from the device screen's page, so the result goes back to
        // the device screen.
        returnResult(device, length)
        val blocks = static.findViewById<RecyclerView>(R.id.blockRcv)
        assertEquals(2, blocks.adapter!!.itemCount)
        assertEquals(View.GONE, static.findViewById<View>(R.id.rlNoBlock).visibility)
        assertEquals(View.VISIBLE, static.findViewById<View>(R.id.llBlocks).visibility)

        val picker = static.findViewById<ColorPickerView>(R.id.colorPick)
        pick(picker, 0f, 0.505f) // block 1: hue 90, saturation 50
        tapRow(blocks, 1)
        tap(static.findViewById<View>(R.id.copyBlock))
        // Picks the copy dialog's first entry. The colour picked next applies to the selected
        // block 2.
        dialog().findViewById<ListView>(R.id.listView).performItemClick(null, 0, 0)
        idle()
        pick(picker, 0f, -0.505f) // the copy turns to hue 270
        tapRow(static.findViewById(R.id.colorRcv), 1) // add a point
        tap(static.findViewById<View>(R.id.white))
        pick(picker, 0.505f, 0f) // warm white, brightness 50
        tap(static.findViewById<View>(R.id.preview))
        val block1 = "01" + "01005A32646464" + "FF".repeat(49)
        val block2 = "02" + "01010E32646464" + "00000001320032" + "FF".repeat(42)
        // The preview writes data point 102 as a header followed by both blocks' strings. The
        // saved scene differs from it only in the header.
        assertEquals("01C8000000" + "8000" + block1 + block2, dps(id)["102"])
        tap(static.findViewById<View>(R.id.saveScene))
        assertEquals("0164000000" + "8000" + block1 + block2,
            JSONObject(properties(id)["custom_scene_100"] as String).getString("data"))
        tap(device, R.id.scene)
        tapRow(page(device, "custom").findViewById(R.id.quietRcv), 0, R.id.editScene)
        val edit = next(QuietSceneEditActivity::class.java)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.llBlocks).visibility)
        edit.finish()
        tap(device, R.id.dynamic) // back on the tab, the list and the edits restart on segment 1
        // Returning to the tab reselects block row 0.
        assertEquals(listOf(true, false), (0..1).map { row(blocks, it).findViewById<View>(R.id.blockSelect).isSelected })

        tap(page(device, "segment").findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val dynamic = page(device, "dynamic")
        tapRow(dynamic.findViewById(R.id.modeRcv), 4) // flowing water
        assertEquals(View.VISIBLE, dynamic.findViewById<View>(R.id.rlDirection).visibility)
        tap(dynamic.findViewById<View>(R.id.anticlockwise))
        pick(dynamic.findViewById(R.id.colorPick), -0.505f, 0f) // first colour: hue 180, saturation 50
        tap(dynamic.findViewById<View>(R.id.preview))
        assertEquals("01C80A0000300000" + "00" + "00B432" + "016801", dps(id)["51"])
        tap(dynamic.findViewById<View>(R.id.saveScene))
        assertEquals("01650A0000300000" + "00" + "00B432" + "016801",
            JSONObject(properties(id)["custom_scene_101"] as String).getString("data"))
        tap(dynamic.findViewById<View>(R.id.block))
        tap(dynamic.findViewById<View>(R.id.preview))
        // Turning block mode on changes only the header. The colour tail is the same as in the
        // saved scene.
        assertEquals("01C80A0000B00000" + "00" + "00B432" + "016801", dps(id)["51"])

        // a third point is chosen, then the tab reloads the strip's two-point scene: the first is marked
        val colours = dynamic.findViewById<RecyclerView>(R.id.colorRcv)
        tapRow(colours, 2)
        tap(device, R.id.scene)
        tap(device, R.id.dynamic)
        // Leaving and re-entering the tab reloads the strip's scene, so the point mark moves back
        // from row 2 to row 0.
        assertEquals(View.VISIBLE, row(colours, 0).findViewById<View>(R.id.colorSelect).visibility)
    }

    @Test
    fun lengthAndBlocksAreSetFromTheTimerTab() {
        val main = newUserWithHome("joe@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)
        tap(device, R.id.timer)
        tap(page(device, "timer").findViewById<View>(R.id.rlLength))
        val length = next(LengthSetActivity::class.java)
        type(length, R.id.length, "1001")
        tap(length, R.id.addBlock)
        // A length of 1001 is rejected before the block screen opens.
        assertEquals(app.getString(R.string.the_bulbs_count_is_out_of_range_alert_message), toast())

        type(length, R.id.length, "120")
        addBlock(length, 50)
        addBlock(length, 119)
        // Each block starts one bulb after the previous block ends, so 50 is followed by 51.
        assertEquals("1 - 50", text(length, R.id.block1))
        assertEquals("51 - 119", text(length, R.id.block2))
        tap(length, R.id.addBlock)
        // Blocks already reach bulb 119 of 120, and one bulb left is too few for another block.
        assertEquals(app.getString(R.string.at_least_2_bulbs_remaining), toast())
        // Opening a block also checks the length, so an empty field is out of range.
        type(length, R.id.length, "")
        tap(length, R.id.rlBlock2)
        assertEquals(app.getString(R.string.the_bulbs_count_is_out_of_range_alert_message), toast())
        type(length, R.id.length, "120")
        tap(length, R.id.rlBlock2)
        val edit = next(LengthBlockActivity::class.java)
        // The block editor prefills its start as the previous end plus one: 50 + 1 = 51.
        assertEquals("51", text(edit, R.id.startIndex))
        type(edit, R.id.endIndex, "100")
        tap(edit, R.id.done)
        returnResult(length, edit)
        assertEquals("51 - 100", text(length, R.id.block2))
        tap(length, R.id.done)
        // Done writes the length to data point 53 and the block layout to data point 101.
        assertEquals(120, dps(id)["53"])
        assertEquals("0001003200330064", dps(id)["101"])

        tap(page(device, "timer").findViewById<View>(R.id.rlLength))
        val again = next(LengthSetActivity::class.java)
        assertEquals("120", text(again, R.id.length))
        assertEquals("51 - 100", text(again, R.id.block2))
        tap(again, R.id.clear)
        tap(again, R.id.done)
        // Clearing leaves a single range over the whole length.
        assertEquals("00010078", dps(id)["101"])
    }

    /** Adds a block ending at bulb [end] through the block screen. */
    private fun addBlock(length: LengthSetActivity, end: Int) {
        // Opens the block screen, types the end bulb and hands its result back to the length
        // screen, which lays the new block out.
        tap(length, R.id.addBlock)
        val block = next(LengthBlockActivity::class.java)
        type(block, R.id.endIndex, "$end")
        tap(block, R.id.done)
        returnResult(length, block)
    }

    /**
     * A row counts as marked when its sceneSelect indicator is visible.
     */
    private fun marks(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<View>(R.id.sceneSelect).visibility == View.VISIBLE }

    /**
     * Touches the colour wheel as a finger does, at ([dx], [dy]) wheel radii from its centre
     * (x to the right, y down): the angle is the hue, the distance the saturation or, in white mode,
     * the brightness.
     */
    private fun pick(picker: View, dx: Float, dy: Float) {
        idle(100) // laid out
        // The wheel's radius is half the smaller side minus 12 dp. For a 400 by 400 view at
        // density 2 that gives 200 - 24 = 176 px, so dy 0.505 touches about 89 px below the
        // centre.
        val radius = minOf(picker.width, picker.height) / 2f - 12 * picker.resources.displayMetrics.density
        val x = picker.width / 2f + dx * radius
        val y = picker.height / 2f + dy * radius
        val t = android.os.SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up come at the same point 50 ms apart, so the picker sees a tap, not a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The strip's saved properties, as the cloud holds them. */
    private fun properties(devId: String): Map<Any, Any?> {
        // Stays empty if the cloud reports an error or never answers, which makes key checks fail
        // rather than throw.
        var saved: Map<Any, Any?> = emptyMap()
        TuyaHomeSdk.newDeviceInstance(devId).getDeviceProperty(object : IPropertyCallback<Map<Any, Any?>?> {
            override fun onSuccess(result: Map<Any, Any?>?) {
                saved = result!!
            }

            override fun onError(code: String?, error: String?) {}
        })
        // The callback runs on the main looper, so idling is needed before the result is read.
        idle()
        return saved
    }
}
