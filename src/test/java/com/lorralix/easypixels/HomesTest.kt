/*
 * Exercises home management through the app's screens and checks each outcome against the cloud
 * data and the saved last home id. homes() and members() turn the SDK's callback queries into
 * return values: they run idle() before reading the result and fail the test on any error
 * callback. started() drains the queue of started screens, so a test calls it once to clear older
 * entries before the step whose launches it inspects. The manage and deleteHome helpers chain tap
 * and next, so each screen they return is the one the previous tap opened.
 */
package com.lorralix.easypixels

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorralix.easypixels.dialogs.ChooseDialog
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.homeview.AddMemberActivity
import com.lorralix.easypixels.homeview.CreateHomeActivity
import com.lorralix.easypixels.homeview.HomeActivity
import com.lorralix.easypixels.homeview.HomeManageActivity
import com.lorralix.easypixels.homeview.HomeNameEditActivity
import com.lorralix.easypixels.homeview.MemberActivity
import com.lorralix.easypixels.homeview.MemberNameEditActivity
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J12–J17: the first home, switching and managing homes, a home's detail, its members, deleting and leaving. */
class HomesTest : AppTest() {

    /** The signed-in user's homes, as the cloud holds them. */
    private fun homes(): List<HomeBean> {
        var homes: List<HomeBean>? = null
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(list: List<HomeBean>?) { homes = list }
            // Any error callback is thrown as an AssertionError and ends the test.
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // The list is read only after idle(), so the callback has had its chance to fire, and a
        // null there fails the test.
        idle()
        return homes!!
    }

    /**
     * Uses the same idle-then-read pattern as homes(), applied to the members of one home id.
     */
    private fun members(homeId: Long): List<MemberBean> {
        var members: List<MemberBean>? = null
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, object : ITuyaGetMemberListCallback {
            override fun onSuccess(list: List<MemberBean>?) { members = list }
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        return members!!
    }

    /** The texts of a list's rows. */
    private fun rcv(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.rcv)

    /** The screens the app opened since the last look. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * Reads the title of the dialog now shown, which tells the tests which notice appeared.
     */
    private fun dialogText() = dialog().findViewById<android.widget.TextView>(R.id.tipTitle).text.toString()

    /**
     * Reads the saved home id. It is 0 when nothing is stored, and the tests treat 0 as no current
     * home.
     */
    private fun lastHomeId(main: MainActivity) = PreferenceUtils.getLong(main, "last_home_id", 0L)

    /** Me tab → home management. */
    private fun manage(main: MainActivity): HomeManageActivity {
        tap(meTab(main), R.id.rlHomeManage)
        return next(HomeManageActivity::class.java)
    }

    /** Opens home [position] of home management and deletes (or leaves) it. */
    private fun deleteHome(manage: HomeManageActivity, position: Int): HomeActivity {
        // position is an adapter index. The delete, or the leave, takes effect only after agree is
        // tapped in the confirming dialog, and the home screen is returned so callers can check
        // it.
        tapRow(rcv(manage), position)
        val home = next(HomeActivity::class.java)
        tap(home, R.id.deleteHome)
        tapInDialog(R.id.agree)
        return home
    }

    @Test
    fun firstHomeWithTheRoomsLeftTicked() {
        // Signing up from the launch screen leads to the hello screen, whose start button begins
        // creating the first home.
        val hello = signUp(start(), ANN)
        tap(hello, R.id.start)
        val create = next(CreateHomeActivity::class.java)
        type(create, R.id.homeName, "Flat")
        // Rows 1 and 3 are tapped to untick two preset rooms, and the three names expected below
        // are what remains, in list order.
        tapRow(rcv(create), 1)
        tapRow(rcv(create), 3)
        tap(create, R.id.done)
        val main = next(MainActivity::class.java)
        // The hello screen must finish once the home exists.
        assertTrue(hello.isFinishing)
        assertEquals("Flat", text(main, R.id.currentHome))
        assertEquals(listOf("Living room", "Kitchen", "Study"), homes().single().rooms.map { it.name })
    }

    @Test
    fun switchHomeFromTheHeader() {
        val main = newUserWithHome(ANN, "Flat")
        tap(main, R.id.currentHome)
        tapInDialog(R.id.homeManage)
        val manage = next(HomeManageActivity::class.java)
        createFromManage(manage, "Cottage")
        // Rows are listed in creation order, each name followed by a newline.
        assertEquals("Flat\nCottage\n", rows(rcv(manage)))
        manage.onBackPressed()
        assertTrue(manage.isFinishing)
        resume(main)

        tap(main, R.id.currentHome)
        val list = dialog().findViewById<RecyclerView>(R.id.rcv)
        assertEquals("Flat\nCottage\n", rows(list))
        // Only the current home's row shows its mark, and the other row is INVISIBLE rather than
        // GONE.
        val marks = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.homeSelect).visibility }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), marks)
        tapRow(list, 1)
        assertEquals("Cottage", text(main, R.id.currentHome))

        // A fresh launch must reopen the home chosen last, so the switch has to be saved as well
        // as shown.
        launch(LaunchActivity::class.java)
        assertEquals("Cottage", text(next(MainActivity::class.java), R.id.currentHome))
    }

    @Test
    fun manageHomesAndBackWithNone() {
        val main = newUserWithHome(ANN, "Flat")
        val manage = manage(main)
        assertEquals("Flat\n", rows(rcv(manage)))
        deleteHome(manage, 0)
        assertEquals("", rows(rcv(manage)))

        // With no home left, back must keep the screen open and show a dialog with the no-home
        // message, whose agree button opens home creation.
        manage.onBackPressed()
        idle()
        assertFalse(manage.isFinishing)
        assertEquals(app.getString(R.string.no_home_available_alert_message), dialogText())
        tapInDialog(R.id.agree)
        val create = next(CreateHomeActivity::class.java)
        type(create, R.id.homeName, "Cottage")
        tap(create, R.id.done)
        // The new home returns to management as an activity result. It must appear in the list and
        // also become current on the main screen.
        returnResult(manage, create)
        assertEquals("Cottage\n", rows(rcv(manage)))
        assertEquals("Cottage", text(main, R.id.currentHome))
        manage.onBackPressed()
        // Back closes management once a home exists again.
        assertTrue(manage.isFinishing)
    }

    @Test
    fun homeDetailAndRename() {
        val main = newUserWithHome(ANN, "Flat")
        tapRow(rcv(manage(main)), 0)
        val home = next(HomeActivity::class.java)
        assertEquals("Flat", text(home, R.id.homeName))
        // Five rooms are expected for the home newUserWithHome makes here.
        assertEquals(app.getString(R.string.n_rooms_format, 5), text(home, R.id.roomCount))
        // Each member row gives two lines, the name and then the role.
        assertEquals("ann\n${app.getString(R.string.owner)}\n", rows(rcv(home)))

        tap(home, R.id.rlHomeName)
        val edit = next(HomeNameEditActivity::class.java)
        assertEquals("Flat", text(edit, R.id.newName))
        type(edit, R.id.newName, "Loft")
        tap(edit, R.id.done)
        // The new name must reach the home screen, the cloud and the main header.
        returnResult(home, edit)
        assertEquals("Loft", text(home, R.id.homeName))
        assertEquals("Loft", homes().single().name)
        assertEquals("Loft", text(main, R.id.currentHome))
    }

    @Test
    fun addRenameRechooseAndRemoveAMember() {
        // The address BOB belongs to an account, so the add succeeds; anUnknownAccountIsNotAdded
        // shows that an address without an account is refused.
        val main = twoUsers(ANN, BOB)
        tapRow(rcv(manage(main)), 0)
        val home = next(HomeActivity::class.java)

        tap(home, R.id.addMember)
        val add = next(AddMemberActivity::class.java)
        // Australia is expected as the region already chosen when the screen opens.
        assertEquals("Australia", text(add, R.id.region))
        type(add, R.id.memberName, "Bobby")
        type(add, R.id.memberAccount, BOB)
        // The role dialog only sets the text on the add screen, and nothing is sent until done.
        tap(add, R.id.rlHomeRole)
        tapInDialog(R.id.rlAdmin)
        assertEquals(app.getString(R.string.admin), text(add, R.id.homeRole))
        tap(add, R.id.done)
        returnResult(home, add)
        // The nickname Bobby is listed, not the account, together with the admin role.
        assertEquals("ann\n${app.getString(R.string.owner)}\nBobby\n${app.getString(R.string.admin)}\n", rows(rcv(home)))

        tapRow(rcv(home), 1)
        val member = next(MemberActivity::class.java)
        assertEquals(BOB, text(member, R.id.memberAccount))
        tap(member, R.id.rlHomeRole)
        tapInDialog(R.id.rlMember)
        assertEquals(app.getString(R.string.member), text(member, R.id.homeRole))
        tap(member, R.id.rlMemberName) // the rename keeps the role just chosen
        val edit = next(MemberNameEditActivity::class.java)
        type(edit, R.id.newName, "Rob")
        tap(edit, R.id.done)
        returnResult(member, edit)
        assertEquals("Rob", text(member, R.id.memberName))
        val bob = members(home.homeId).single { it.account == BOB }
        // The nickname and the role value are both read back from the cloud, so the check covers a
        // rename that could overwrite the role.
        assertEquals("Rob" to 0, bob.nickName to bob.role)

        tap(member, R.id.deleteMember)
        val rotated = recreate(member) // the asking dialog closes: it lost its listener
        // The dialog is looked up by its tag on the recreated screen, and null shows it was not
        // restored.
        assertNull(rotated.supportFragmentManager.findFragmentByTag(ChooseDialog.TAG))
        // The delete is asked again on the new screen, whose dialog then acts on agree.
        tap(rotated, R.id.deleteMember)
        tapInDialog(R.id.agree)
        assertTrue(rotated.isFinishing)
        // The finished member screen's result refreshes the home's member list.
        returnResult(home, rotated)
        assertEquals("ann\n${app.getString(R.string.owner)}\n", rows(rcv(home)))
        assertEquals(listOf(ANN), members(home.homeId).map { it.account })
    }

    @Test
    fun aRefusedRoleChangeKeepsTheRole() {
        // Bob is already a member, so row 1 of the home screen opens him.
        val main = homeWithMember(ANN, BOB)
        tapRow(rcv(manage(main)), 0)
        val home = next(HomeActivity::class.java)
        tapRow(rcv(home), 1)
        val member = next(MemberActivity::class.java)
        // Ann removes Bob on another device, so the cloud refuses the change
        TuyaHomeSdk.getMemberInstance().removeMember(MemberActivity.member!!.memberId, object : com.tuya.smart.sdk.api.IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        tap(member, R.id.rlHomeRole)
        tapInDialog(R.id.rlAdmin)
        // The refused change must leave the shown role as member, and reopening the dialog must
        // still select member.
        assertEquals(app.getString(R.string.member), text(member, R.id.homeRole))
        tap(member, R.id.rlHomeRole)
        assertTrue(dialog().findViewById<View>(R.id.selectMember).isSelected)
    }

    @Test
    fun anUnknownAccountIsNotAdded() {
        val main = newUserWithHome(ANN)
        tapRow(rcv(manage(main)), 0)
        val home = next(HomeActivity::class.java)
        tap(home, R.id.addMember)
        val add = next(AddMemberActivity::class.java)
        type(add, R.id.memberName, "Zed")
        type(add, R.id.memberAccount, "zed@example.com")
        // With only a name and an account filled in, done stays disabled.
        assertFalse(add.findViewById<View>(R.id.done).isEnabled)
        tap(add, R.id.rlRegion)
        val region = next(com.lorralix.easypixels.loginview.RegionActivity::class.java)
        // Choosing a region enables done, even when it is the one already shown.
        tapRow(rcv(region), 0)
        returnResult(add, region)
        assertEquals("Australia", text(add, R.id.region))
        assertTrue(add.findViewById<View>(R.id.done).isEnabled)

        // The add is refused: the screen stays open, a toast names the address, and the cloud
        // still lists only Ann.
        tap(add, R.id.done)
        assertFalse(add.isFinishing)
        assertTrue(toast()!!.contains("zed@example.com"))
        assertEquals(listOf(ANN), members(home.homeId).map { it.account })
    }

    @Test
    fun ownerDeletesAHomeAndAnotherDeviceTheNext() {
        val main = newUserWithHome(ANN, "Flat")
        val manage = manage(main)
        createFromManage(manage, "Cottage")
        // Drains the started screens so the check after the delete sees only what the delete
        // launched.
        started()
        deleteHome(manage, 0)
        // Deleting the current home moves the app to the home that is left and saves that home's
        // id.
        assertEquals("Cottage", text(main, R.id.currentHome))
        assertEquals(homes().single().homeId, lastHomeId(main))
        // A delete made in the app must not open the notice screen.
        assertFalse(ToastActivity::class.java.name in started())

        // the same account removes the last home on another device
        TuyaHomeSdk.newHomeInstance(lastHomeId(main)).dismissHome(object : com.tuya.smart.sdk.api.IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // After idle() the app must open ToastActivity with the update message and reset the saved
        // home id to 0.
        idle()
        next(ToastActivity::class.java)
        assertEquals(app.getString(R.string.home_information_update_message), dialogText())
        assertEquals(0L, lastHomeId(main))
    }

    @Test
    fun memberLeavesTheHome() {
        // The home is Ann's, with Bob as a member, and switchUser returns Bob's main screen.
        val bobMain = switchUser(homeWithMember(ANN, BOB, home = "Flat"), BOB)
        assertEquals("Flat", text(bobMain, R.id.currentHome))
        val manage = manage(bobMain)
        tapRow(rcv(manage), 0)
        val home = next(HomeActivity::class.java)
        // For a member the delete button reads as leave.
        assertEquals(app.getString(R.string.leave_home), text(home, R.id.deleteHome))
        // Drained here so that the later check sees only what the leave starts.
        started()
        tap(home, R.id.deleteHome)
        val rotated = recreate(home) // the asking dialog closes: it lost its listener
        assertNull(rotated.supportFragmentManager.findFragmentByTag(OneChooseDialog.TAG))
        tap(rotated, R.id.deleteHome)
        tapInDialog(R.id.agree)
        assertTrue(rotated.isFinishing)
        // Leaving must open no notice, leave Bob with no homes and reset his saved id to 0.
        assertFalse(ToastActivity::class.java.name in started())
        assertEquals(emptyList<HomeBean>(), homes())
        assertEquals(0L, lastHomeId(bobMain))
        // With no home, a fresh launch must go to the hello screen.
        launch(LaunchActivity::class.java)
        next(HelloActivity::class.java)
    }

    /**
     * Accounts shared by the tests; the member row in homeDetailAndRename shows ann for ANN.
     */
    companion object {
        const val ANN = "ann@example.com"
        const val BOB = "bob@example.com"
    }
}
