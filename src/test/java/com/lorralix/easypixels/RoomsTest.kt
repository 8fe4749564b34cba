/*
 * Tests the rooms tab, the room screens and room management against the Tuya SDK's data cache.
 * Some changes go straight through the SDK to act as another device. roomsTab switches the main
 * screen to the rooms tab and returns that fragment's view, so lookups there avoid the devices
 * tab's views with the same ids, and rooms() reads that tab's list rows. addRoom completes the
 * add-room screen the previous tap opened, so it must directly follow that tap. homeId reads the
 * saved current home, which points the SDK calls at the home the app is showing.
 */
package com.lorralix.easypixels

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorralix.easypixels.homeview.HomeActivity
import com.lorralix.easypixels.homeview.HomeManageActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.roomview.AddRoomActivity
import com.lorralix.easypixels.roomview.RoomActivity
import com.lorralix.easypixels.roomview.RoomManageActivity
import com.lorralix.easypixels.roomview.RoomNameEditActivity
import com.lorralix.easypixels.roomview.RoomSetActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J18–J22: the rooms tab, adding a room, a room's devices, its settings and room management. */
class RoomsTest : AppTest() {

    /** The texts of a list's rows. */
    private fun list(screen: Activity, id: Int = R.id.rcv) = screen.findViewById<RecyclerView>(id)

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden. The overload below does the
     * same inside a tab's view.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The saved current home id, or 0 when none is saved.
     */
    private fun homeId() = PreferenceUtils.getLong(app, "last_home_id", 0L)

    /** Shows the rooms tab; returns its view (the devices tab has views of the same ids). */
    private fun roomsTab(main: MainActivity): View {
        tap(main, R.id.room_dest)
        // requireView needs the fragment's view to exist, so the tap above has to show the tab
        // first.
        return main.roomsFragment!!.requireView()
    }

    private fun shown(tab: View, id: Int) = tab.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The rooms tab reuses the deviceRcv id for its list.
     */
    private fun rooms(tab: View) = rows(tab.findViewById(R.id.deviceRcv))

    /** Names a new room on the add-room screen the app opened last. */
    private fun addRoom(name: String) {
        val add = next(AddRoomActivity::class.java)
        type(add, R.id.roomName, name)
        tap(add, R.id.done)
        // The add screen must finish after done, which shows the name was accepted.
        assertTrue(add.isFinishing)
    }

    @Test
    fun roomsTabListsRefreshesAndShowsEmpty() {
        // presetRooms = false gives a home with no rooms, so the tab starts empty with both add
        // buttons showing.
        val main = newUserWithHome("cat@example.com", presetRooms = false)
        val tab = roomsTab(main)
        assertTrue(shown(tab, R.id.emptyView))
        assertTrue(shown(tab, R.id.emptyAddBtn))
        assertTrue(shown(main, R.id.add))

        // a room added on another device shows after a pull
        TuyaHomeSdk.newHomeInstance(homeId()).addRoom("Attic", object : ITuyaDataCallback<RoomBean> {
            override fun onSuccess(result: RoomBean?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // The tab is not expected to change until the pull below.
        idle()
        val srf = tab.findViewById<SwipeRefreshLayout>(R.id.srf)
        pullToRefresh(srf)
        // After the pull the new room must show, the empty view must hide and the spinner must
        // have stopped.
        assertEquals("Attic\n", rooms(tab))
        assertFalse(shown(tab, R.id.emptyView))
        assertFalse(srf.isRefreshing)

        // the home is deleted on another device: a pull fails, and its spinner stops
        TuyaHomeSdk.newHomeInstance(homeId()).dismissHome(object : IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        // This pull is made for a home that no longer exists, so its failure path must also stop
        // the spinner.
        pullToRefresh(srf)
        assertFalse(srf.isRefreshing)
    }

    @Test
    fun aMemberCannotAddRooms() {
        // Ann owns the home and Bob is a member, and switchUser returns Bob's main screen.
        val bob = switchUser(homeWithMember("ann@example.com", "bob@example.com", presetRooms = false), "bob@example.com")
        val tab = roomsTab(bob)
        assertTrue(shown(tab, R.id.emptyView))
        // As a member, Bob sees the empty view but neither add button.
        assertFalse(shown(tab, R.id.emptyAddBtn))
        assertFalse(shown(bob, R.id.add))

        // bob's own empty home, switched to from the header, offers the add again
        tap(bob, R.id.currentHome)
        tapInDialog(R.id.homeManage)
        val manage = next(HomeManageActivity::class.java)
        // Bob creates his own home, so he owns it. finish closes management and resume brings the
        // main screen back.
        createFromManage(manage, "Shed", presetRooms = false)
        manage.finish()
        resume(bob)
        tap(bob, R.id.currentHome)
        // Row 1 of the home dialog is Shed, listed after Ann's home.
        tapRow(dialog().findViewById(R.id.rcv), 1)
        assertEquals("Shed", text(bob, R.id.currentHome))
        // The same tab view is checked again, so the switch must update it in place. As owner, Bob
        // gets both add buttons back.
        assertTrue(shown(tab, R.id.emptyView))
        assertTrue(shown(tab, R.id.emptyAddBtn))
        assertTrue(shown(bob, R.id.add))
    }

    @Test
    fun addRoomsFromTheTabAndFromRoomManagement() {
        val main = newUserWithHome("dan@example.com", presetRooms = false)
        val tab = roomsTab(main)
        // Both the empty-state button and the toolbar add must open the add-room screen.
        tap(tab.findViewById<View>(R.id.emptyAddBtn))
        addRoom("Attic")
        tap(main, R.id.add)
        addRoom("Cellar")
        assertEquals("Attic\nCellar\n", rooms(tab))

        tap(meTab(main), R.id.rlHomeManage)
        tapRow(list(next(HomeManageActivity::class.java)), 0)
        val home = next(HomeActivity::class.java)
        tap(home, R.id.rlRoomManage)
        val manage = next(RoomManageActivity::class.java)
        // On room management the createHome id is the button that adds a room.
        tap(manage, R.id.createHome)
        addRoom("Garage")
        // The new room must reach management's list, the home's count, the SDK's list in creation
        // order and the rooms tab.
        assertTrue(rows(list(manage)).contains("Garage"))
        assertEquals(app.getString(R.string.n_rooms_format, 3), text(home, R.id.roomCount))
        assertEquals(listOf("Attic", "Cellar", "Garage"), TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId()).map { it.name })
        assertEquals("Attic\nCellar\nGarage\n", rooms(roomsTab(main)))
    }

    @Test
    fun roomShowsItsDevicesAndSwitchesThem() {
        val main = newUserWithHome("eve@example.com")
        val devIds = pairStrips(main, 2)
        // Row 0 of the rooms tab is Living room, which has no devices yet.
        tapRow(roomsTab(main).findViewById(R.id.deviceRcv), 0)
        val room = next(RoomActivity::class.java)
        assertEquals("Living room", text(room, R.id.title))
        assertTrue(shown(room, R.id.emptyView))

        tap(room, R.id.rightIv)
        val set = next(RoomSetActivity::class.java)
        // The handle on row 0 of the devices outside the room is tapped twice. Each tap moves the
        // first remaining device in, so both strips end up in the room.
        tapRow(list(set, R.id.outRcv), 0, R.id.deviceHandel)
        tapRow(list(set, R.id.outRcv), 0, R.id.deviceHandel)
        set.finish()
        resume(room)
        assertFalse(shown(room, R.id.emptyView))
        val rows = list(room)
        // Rows list the device names in the order pairStrips returned their ids.
        assertEquals(devIds.map { TuyaHomeSdk.getDataInstance().getDeviceBean(it)!!.name }.joinToString("") { "$it\n" }, rows(rows))
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // A strip is expected with its switch selected and its state label gone.
        assertTrue(row.findViewById<View>(R.id.deviceSwitch).isSelected)
        assertEquals(View.GONE, row.findViewById<View>(R.id.deviceState).visibility)

        tapRow(rows, 0, R.id.deviceSwitch)
        // The switch tap must change the cached data point, not only the button.
        assertEquals(false, TuyaHomeSdk.getDataInstance().getDeviceBean(devIds[0])!!.dps["20"])
        rows(rows)
        assertFalse(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deviceSwitch).isSelected)
    }

    @Test
    fun roomSettingsRenameMoveAndDelete() {
        val main = newUserWithHome("fay@example.com")
        val devIds = pairStrips(main, 2)
        tapRow(roomsTab(main).findViewById(R.id.deviceRcv), 0)
        val room = next(RoomActivity::class.java)
        tap(room, R.id.rightIv)
        val set = next(RoomSetActivity::class.java)
        // roomId is read before the room is deleted, for the SDK check of its devices.
        val roomId = room.roomId

        tap(set, R.id.rlRoomName)
        val edit = next(RoomNameEditActivity::class.java)
        type(edit, R.id.newName, "Lounge")
        tap(edit, R.id.done)
        // The rename must show on the settings screen, on the room screen's title and as the first
        // row of the rooms tab.
        assertEquals("Lounge", text(set, R.id.roomName))
        assertEquals("Lounge", text(room, R.id.title))
        assertTrue(rooms(roomsTab(main)).startsWith("Lounge\n"))

        tapRow(list(set, R.id.outRcv), 0, R.id.deviceHandel)
        tapRow(list(set, R.id.outRcv), 0, R.id.deviceHandel)
        // With both devices moved in, the outside section hides.
        assertFalse(shown(set, R.id.outDevice))
        // The first inside handle moves devIds[0] out again, leaving only the second strip in the
        // room and one row on the room screen.
        tapRow(list(set, R.id.inRcv), 0, R.id.deviceHandel)
        assertEquals(listOf(devIds[1]), TuyaHomeSdk.getDataInstance().getRoomDeviceList(roomId).map { it.devId })
        assertEquals(1, list(room).adapter!!.itemCount)

        tap(set, R.id.deleteRoom)
        tapInDialog(R.id.agree)
        assertTrue(set.isFinishing)
        assertTrue(room.isFinishing)
        assertFalse(rooms(roomsTab(main)).contains("Lounge"))
        // Deleting a room keeps its devices in the home, so both strips remain.
        assertEquals(2, TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId()).size)
        // A room deleted in the app must not open the notice screen. The sequence drains every
        // started screen while looking for it.
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component!!.className == ToastActivity::class.java.name })
    }

    @Test
    fun roomManagementCountsDevicesAndOpensSettings() {
        val main = newUserWithHome("gus@example.com")
        pairStrips(main, 2)
        tap(meTab(main), R.id.rlHomeManage)
        tapRow(list(next(HomeManageActivity::class.java)), 0)
        val home = next(HomeActivity::class.java)
        tap(home, R.id.rlRoomManage)
        val manage = next(RoomManageActivity::class.java)
        val none = app.getString(R.string.device_count, 0)
        // Each management row gives two lines, the name and then the device count, and the first
        // two rooms start empty.
        assertTrue(rows(list(manage)).startsWith("Living room\n$none\nBedroom\n$none\n"))

        tapRow(list(manage), 1)
        val set = next(RoomSetActivity::class.java)
        assertEquals("Bedroom", text(set, R.id.roomName))
        // Moving one device into Bedroom and closing settings must update that row's count on
        // management.
        tapRow(list(set, R.id.outRcv), 0, R.id.deviceHandel)
        set.finish()
        assertTrue(rows(list(manage)).startsWith("Living room\n$none\nBedroom\n${app.getString(R.string.device_count, 1)}\n"))
    }

    @Test
    fun aRoomRemovedElsewhereShowsTheNotice() {
        val main = newUserWithHome("rex@example.com")
        roomsTab(main)
        // The first room of the home is the one removed below.
        val roomId = TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId())[0].roomId
        // another device of the same account removes the room
        TuyaHomeSdk.newHomeInstance(homeId()).removeRoom(roomId, object : IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        // Removing the room outside the app must open the notice screen.
        next(ToastActivity::class.java)
    }
}
