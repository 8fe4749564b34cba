package com.lorralix.easypixels

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorralix.easypixels.deviceAddView.AddDeviceActivity
import com.lorralix.easypixels.deviceAddView.AddDeviceViewModel
import com.lorralix.easypixels.deviceview.DeviceActivity
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * Drives the app as its user does: from the launcher activity, through taps and typing, following
 * each screen the app opens. The cloud stand-in answers on the main looper, so every step idles it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    private val printed = ByteArrayOutputStream()
    private val stdout = System.out

    @Before
    fun captureOutput() {
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                printed.write(b)
                stdout.write(b)
            }
        }, true))
    }

    @After
    fun restoreOutput() {
        System.setOut(stdout)
    }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val controllers = HashMap<Activity, ActivityController<*>>()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get().also { idle() }

    /**
     * Closes every screen the test opened: EventBus and the cloud's listeners outlive a test, and a
     * screen left open would still answer the next test's events.
     */
    @After
    fun closeScreens() {
        controllers.values.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Brings [activity] to the front again, as when the screen opened over it closes: it resumes. */
    fun resume(activity: Activity) {
        controllers[activity]!!.pause().resume()
        idle()
    }

    /** Recreates [activity], as a rotation does; returns the new screen. */
    fun <T : Activity> recreate(activity: T): T {
        val controller = controllers.remove(activity)!!.recreate()
        idle()
        @Suppress("UNCHECKED_CAST")
        return (controller.get() as T).also { controllers[it] = controller }
    }

    /** Opens the screen that the app started last (the ones before it are dropped). */
    fun openStarted(): Activity {
        val last = shadowOf(app).nextStartedActivity // the most recent one
        @Suppress("ControlFlowWithEmptyBody")
        while (shadowOf(app).nextStartedActivity != null);
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(last!!.component!!.className) as Class<Activity>, last)
    }

    /** As openStarted, checking which screen it is. */
    fun <T : Activity> next(expected: Class<T>): T {
        val activity = openStarted()
        assertEquals(expected, activity.javaClass)
        return expected.cast(activity)!!
    }

    /** Hands the result the callee set back to the caller that started it for a result. */
    fun returnResult(caller: Activity, callee: Activity) {
        val shadow = shadowOf(callee)
        shadowOf(caller).receiveResult(callee.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun tapInDialog(id: Int) = tap(dialog().findViewById<View>(id))

    /** Taps row [position] of a list (laid out first, so its rows exist). */
    fun tapRow(list: RecyclerView, position: Int, childId: Int = 0) {
        val row = row(list, position)
        tap(if (childId == 0) row else row.findViewById(childId))
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /** Row [position] of a list (laid out first, so its rows exist). */
    fun row(list: RecyclerView, position: Int): View = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of a list's rows. */
    fun rows(list: RecyclerView): String = screenText(laidOut(list))

    /** The strip's data points, as the cloud holds them. */
    fun dps(devId: String) = TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps

    /** The view of the fragment tagged [tag] on [activity] or in one of its pages (the device screen adds its pages by tag). */
    fun page(activity: FragmentActivity, tag: String): View {
        val pages = activity.supportFragmentManager
        return (pages.findFragmentByTag(tag) ?: pages.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag(tag) }).requireView()
    }

    /** Opens the strip in row [position] of the devices tab. */
    fun openStrip(main: MainActivity, position: Int): DeviceActivity {
        tapRow(main.findViewById(R.id.deviceRcv), position)
        return next(DeviceActivity::class.java)
    }

    /**
     * Pulls [srf] down to refresh: it shows its spinner and calls its listener, as it does when a finger
     * pulls it past its trigger point (its end animation runs only when drawn, which Robolectric doesn't).
     */
    fun pullToRefresh(srf: SwipeRefreshLayout) {
        srf.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(srf, "mListener").onRefresh()
        idle()
    }

    /** The last verification code the stand-in "mailed" to [email]. */
    fun mailedCode(email: String): String =
        Regex("\\[mail to ${Regex.escape(email)}] verification code: (\\d+)")
            .findAll(printed.toString()).last().groupValues[1]

    /** Every visible text of a screen, one per line. */
    fun screenText(root: View): String {
        if (root.visibility != View.VISIBLE) return ""
        val own = (root as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { "$it\n" } ?: ""
        return own + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { screenText(g.getChildAt(it)) } } ?: "")
    }

    /** Shows the main screen's Me tab. */
    fun meTab(main: MainActivity): MainActivity {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view)
            .selectedItemId = R.id.me_dest
        idle()
        return main
    }

    /** Starts the app; on the first run the consent dialog is agreed to. */
    fun start(): Activity {
        launch(LaunchActivity::class.java)
        if (ShadowDialog.getLatestDialog()?.isShowing == true) tapInDialog(R.id.agree)
        return openStarted()
    }

    /** Signs a new account up from the login screen; returns the Hello screen. */
    fun signUp(login: Activity, email: String, password: String = PASSWORD): HelloActivity {
        tap(login, R.id.nextStatusText)
        type(login, R.id.username, email)
        tap(login, R.id.getCode)
        type(login, R.id.code, mailedCode(email))
        type(login, R.id.password, password)
        tap(login, R.id.select)
        tap(login, R.id.signUp)
        return next(HelloActivity::class.java)
    }

    /**
     * A new account with a first home named [home], from the app's start; returns the main screen.
     * Without [presetRooms] every preset room is ticked off, so the home has no room.
     */
    fun newUserWithHome(email: String, home: String = "Home", presetRooms: Boolean = true): MainActivity {
        val hello = signUp(start(), email)
        tap(hello, R.id.start)
        nameHome(next(com.lorralix.easypixels.homeview.CreateHomeActivity::class.java), home, presetRooms)
        return next(MainActivity::class.java)
    }

    /** Names the home on a create-home screen, ticks off every preset room without [presetRooms], saves. */
    private fun nameHome(create: Activity, home: String, presetRooms: Boolean) {
        type(create, R.id.homeName, home)
        val rooms = create.findViewById<RecyclerView>(R.id.rcv)
        if (!presetRooms) for (i in 0 until rooms.adapter!!.itemCount) tapRow(rooms, i)
        tap(create, R.id.done)
    }

    /** A further home [name] made from home management, which stays open. */
    fun createFromManage(manage: Activity, name: String, presetRooms: Boolean = true) {
        tap(manage, R.id.createHome)
        val create = next(com.lorralix.easypixels.homeview.CreateHomeActivity::class.java)
        nameHome(create, name, presetRooms)
        returnResult(manage, create)
    }

    /** Signs out from the Me tab and signs [email] in; returns the main screen it opens. */
    fun switchUser(main: MainActivity, email: String): MainActivity {
        tap(meTab(main), R.id.signOut)
        controllers.remove(main)!!.pause().stop().destroy() // closed before the next user's screens open, as on a device
        val login = next(com.lorralix.easypixels.loginview.LoginActivity::class.java)
        type(login, R.id.username, email)
        type(login, R.id.password, PASSWORD)
        tap(login, R.id.signIn)
        return next(MainActivity::class.java)
    }

    /**
     * [other] signs up and out, then [owner] signs up with a first home named [home], both in the first
     * region of the list (adding a member asks for the region); returns the owner's main screen.
     */
    fun twoUsers(owner: String, other: String, home: String = "Home", presetRooms: Boolean = true): MainActivity {
        val login = start()
        tap(login, R.id.rlRegion)
        val region = next(com.lorralix.easypixels.loginview.RegionActivity::class.java)
        tapRow(region.findViewById(R.id.rcv), 0)
        returnResult(login, region)
        tap(signUp(login, other), R.id.signOut)
        return newUserWithHome(owner, home, presetRooms)
    }

    /**
     * As [twoUsers], then the owner adds [member] to the home (role member) from the home's screen;
     * returns the owner's main screen.
     */
    fun homeWithMember(owner: String, member: String, home: String = "Home", presetRooms: Boolean = true): MainActivity {
        val main = twoUsers(owner, member, home, presetRooms)
        tap(meTab(main), R.id.rlHomeManage)
        val manage = next(com.lorralix.easypixels.homeview.HomeManageActivity::class.java)
        tapRow(manage.findViewById(R.id.rcv), 0)
        val detail = next(com.lorralix.easypixels.homeview.HomeActivity::class.java)
        tap(detail, R.id.addMember)
        val add = next(com.lorralix.easypixels.homeview.AddMemberActivity::class.java)
        type(add, R.id.memberName, member.substringBefore("@"))
        type(add, R.id.memberAccount, member)
        tap(add, R.id.done)
        assertEquals(true, add.isFinishing)
        detail.finish()
        manage.finish()
        return main
    }

    /**
     * Pairs [count] strips of the stand-in's data file into the current home through the add-device
     * flow (Wi-Fi HomeNet), back on the main screen's devices tab; returns their device ids.
     */
    fun pairStrips(main: MainActivity, count: Int): List<String> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        tap(main, R.id.device_dest)
        tap(main, R.id.add)
        val add = next(AddDeviceActivity::class.java)
        type(add, R.id.ssid, WIFI)
        type(add, R.id.pwd, WIFI_PASSWORD)
        tap(add, R.id.nextStep)
        idle(5000)
        val rows = add.findViewById<RecyclerView>(R.id.rcv)
        for (i in 0 until count) tapRow(rows, i, R.id.deviceAdd)
        idle(5000)
        val added = ViewModelProvider(add as ViewModelStoreOwner)[AddDeviceViewModel::class.java].deviceList.map { it.devId }
        tap(add, R.id.nextStep)
        tap(add.findViewById<View>(R.id.done))
        resume(main)
        return added
    }

    companion object {
        const val PASSWORD = "pixels123"
        const val WIFI = "HomeNet"
        const val WIFI_PASSWORD = "pixels123"
    }
}
