/*
 * Runs the app's main screen: a bottom navigation bar that switches among three fragments
 * (devices, rooms and me) and a header that shows the current home and an add button. All three
 * fragments stay attached, and tabs switch by showing one fragment and hiding the others. The
 * current home lives in MainViewModel, which is kept in the companion object. onCreate loads the
 * home id stored in preferences, onResume reloads the home, and the homeBean observer updates the
 * header. Picking a home in HomesDialog2, and EventBus events about homes and rooms, all end in
 * viewModel.queryHome, so the observer refreshes the header for every path.
 */
package com.lorralix.easypixels.mainview

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.ToastActivity
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityMainBinding
import com.lorralix.easypixels.deviceAddView.AddDeviceActivity
import com.lorralix.easypixels.dialogs.HomesDialog2
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.events.HomeChangeEvent
import com.lorralix.easypixels.events.MqttEvent
import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.homeview.HomeManageActivity
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.interfaces.HomeDialogClickListener
import com.lorralix.easypixels.roomview.AddRoomActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity() {
    /**
     * Selected tab: 0 is devices, 1 is rooms, and any other value is the me tab. It is saved under
     * "index" and restored in onCreate, so the same fragment shows after recreation. It also
     * decides what the add button does.
     */
    var currentIndex = 0
    /**
     * These references are filled by tag lookup in setFragment, so fragments that the
     * FragmentManager restored are reused instead of being added a second time.
     */
    var devicesFragment: DevicesFragment? = null
    var meFragment: MeFragment? = null
    var roomsFragment: RoomsFragment? = null
    lateinit var binding: ActivityMainBinding
    /**
     * Created on the first home-list load and reused afterwards. Later loads only replace its
     * datas and homeId.
     */
    var homesDialog: HomesDialog2? = null
    /**
     * True only from onCreate until the first onResume. This lets onResume skip a second queryHome
     * right after onCreate has already issued one.
     */
    var isCreate = false
    private var ADD_ROOM = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Asks for dark status bar icons, which suit a light status bar background.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        System.out.println(
            "savedInstanceState=" + (savedInstanceState == null)
        )
        isCreate = true
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stored in the companion object, so the view model of the most recently created
        // MainActivity can be reached as MainActivity.viewModel.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // A null tint list makes the navigation icons draw in their own colors instead of the menu
        // tint.
        binding.bottomNavView.setItemIconTintList(null);

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index", 0)
        }
        // Must run after currentIndex is restored, because it picks the visible fragment from that
        // index.
        setFragment()
        clearToast()

        // Null values are ignored, and the header keeps its last state. Roles 1 and 2 show the add
        // button and every other role hides it; for example, role 3 gives GONE.
        viewModel.homeBean.observe(this) {
            if (it != null){
                System.out.println("main  it.role= "+it.role)

                binding.currentHome.text = it.name
                if (it.role == 1 || it.role == 2) {
                    binding.add.visibility = View.VISIBLE
                } else {
                    binding.add.visibility = View.GONE
                }
            }

        }
        binding.currentHome.setOnClickListener {
            homeClick()
        }
        // Tab 0 adds a device and tab 1 adds a room. On the me tab the button is hidden by
        // goneViews, and a click there does nothing.
        binding.add.setOnClickListener {
            if (viewModel.homeBean.value == null){
                System.out.println("homeBean =null")
                return@setOnClickListener
            }else{
                if (currentIndex == 0) {
                    doAddDevice()
                } else if (currentIndex == 1) {
                    doAddRoom()
                }
            }

        }
        // 0L is the default when no home was saved, and it is passed to queryHome unchanged.
        var homeId = PreferenceUtils.getLong(this, Contents.LAST_HOME_ID, 0L)
        System.out.println("Main activity1111")
        viewModel.queryHome(homeId)
        initProgressBar()
    }

    /**
     * Opens device adding only when Bluetooth is on. Otherwise it shows a one-button dialog whose
     * OK asks the adapter to turn on and then calls goadd immediately.
     */
    fun doAddDevice() {
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager
        if (bluetoothManager.adapter.isEnabled) {
            goadd()
        } else {
            var dialog =
                OneChooseDialog(
                    getString(R.string.please_turn_on_bluetooth),
                    getString(R.string.ok)
                )
            dialog.show(supportFragmentManager, "")
            dialog.listener = (object : DialogClickListener() {
                override fun onOkClick() {
                    bluetoothManager.adapter.enable()
                    goadd()
                }

            })
        }
    }

    /**
     * Checks homeBean again because the dialog path can reach this method after a delay. With no
     * home loaded it only logs.
     */
    internal fun goadd(){
        if (viewModel.homeBean.value  == null){
            System.out.println("homeBean =null")
        }else {
            var intent = Intent(this, AddDeviceActivity::class.java)
            intent.putExtra("homeId", viewModel.homeBean.value!!.homeId)
            startActivity(intent)
        }
    }
    /**
     * Passes the home id, the role and fromManage=false to AddRoomActivity. It reads homeBean with
     * !!, so callers check first that it is non-null, as the add button click does.
     */
    fun doAddRoom() {
        var intent = Intent(this, AddRoomActivity::class.java)
        intent.putExtra("homeId", viewModel.homeBean.value!!.homeId)
        intent.putExtra("homeRole", viewModel.homeBean.value!!.role)
        intent.putExtra("fromManage", false)
        startActivity(intent)
    }

    /**
     * Reloads the home from viewModel.currentHomeId, so changes made in other screens show when
     * the user returns. The first resume after onCreate is skipped through isCreate.
     */
    override fun onResume() {
        super.onResume()
        if (isCreate) {
            isCreate = false
            return
        }
        System.out.println("Main activity3333")
        viewModel.queryHome(viewModel.currentHomeId)
    }

    /**
     * Registers the view model's home change listener each time the activity starts; onDestroy
     * unregisters it.
     */
    override fun onStart() {
        super.onStart()
        viewModel.registerHomeChangeListener()
    }

    /**
     * Callbacks from HomesDialog2. onHomeClick clears the three delete-id lists in Contents,
     * stores the chosen id as the last home so the next launch opens it, and then loads it.
     */
    val listener: HomeDialogClickListener = object : HomeDialogClickListener {
        override fun onManageClick() {
            startActivity(Intent(this@MainActivity, HomeManageActivity::class.java))
        }

        override fun onHomeClick(homeId: Long) {
            System.out.println("HomeDialog  homeId->" + homeId)
            Contents.roomIdDeleteList.clear()
            Contents.deviceIdDeleteList.clear()
            Contents.homeIdDeleteList.clear()
            PreferenceUtils.putLong(this@MainActivity, Contents.LAST_HOME_ID, homeId)
            viewModel.queryHome(homeId)
        }
    }

    /**
     * Fetches the full home list from the Tuya SDK on each click, keeps only the homes whose
     * homeStatus is 2, and hands them to HomesDialog2 with the current home id, or 0L when no home
     * is loaded. The progress indicator is shown before the request and dismissed in both
     * callbacks.
     */
    private fun homeClick() {
        showProgress()
        TuyaHomeSdk.getHomeManagerInstance()
            .queryHomeList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(list: List<HomeBean>?) {
                    dismissProgress()
                    var currentHomeId =
                        if (viewModel.homeBean.value != null) {
                            viewModel.homeBean.value!!.homeId
                        } else 0L
                    var listNew = ArrayList<HomeBean>()
                    for (h in list!!) {
                        System.out.println("home.name" + h.name + "   home.id" + h.homeId + "   home.role" + h.role+ "  home.homeStatus"+ h.homeStatus)
                        if (h.homeStatus == 2){
                            listNew.add(h)
                        }
                    }
                    if (homesDialog == null) {
                        homesDialog = HomesDialog2(
                            this@MainActivity,
                            listNew,
                            currentHomeId
                        )

                    } else {
                        homesDialog?.datas = listNew
                        homesDialog?.homeId = currentHomeId

                    }
                    // show is skipped when the dialog is already visible, so a repeated load only
                    // updates its fields.
                    if (!homesDialog!!.isShowing) {
                        homesDialog?.show()
                    }
                    // Assigned on every load, but it is always the same listener object.
                    homesDialog?.listener = listener

                }

                override fun onError(errorCode: String?, error: String?) {
                    dismissProgress()
                    ToastUtil.showToast(error)

                }
            })
    }

    /**
     * Every item view inside the navigation menu view (child 0) gets a long-click listener that
     * returns true. This consumes long presses, so they produce no further response.
     */
    private fun clearToast() {
        val navigationMenuView = binding.bottomNavView.getChildAt(0) as ViewGroup
        val size = navigationMenuView.childCount
        if (size > 0) {
            for (i in 0 until size) {
                val v: View = navigationMenuView.getChildAt(i)
                v.setOnLongClickListener { true }
            }
        }
    }

    /**
     * Used for the me tab. It hides the header divider, the home name and the add button.
     */
    private fun goneViews() {
        binding.view.visibility = View.GONE
        binding.currentHome.visibility = View.GONE
        binding.add.visibility = View.GONE

    }

    /**
     * Applies the same role rule as the homeBean observer: the add button is visible only for role
     * 1 or 2, and it stays hidden while no home is loaded.
     */
    private fun showViews() {
        binding.view.visibility = View.VISIBLE
        binding.currentHome.visibility = View.VISIBLE
        if (viewModel.homeBean.value != null) {
            viewModel.homeBean.value?.run {
                if (role == 1 || role == 2) {
                    binding.add.visibility = View.VISIBLE
                } else {
                    binding.add.visibility = View.GONE
                }
            }

        } else {
            binding.add.visibility = View.GONE
        }
    }

    /**
     * After recreation the FragmentManager restores the fragments, so each is first looked up by
     * tag. Only the missing ones are created and added, in one transaction that also applies the
     * show/hide state for currentIndex. After that, the navigation listener switches tabs with
     * separate hide and show transactions.
     */
    private fun setFragment() {
        devicesFragment =
            supportFragmentManager.findFragmentByTag("device") as DevicesFragment?
        roomsFragment = supportFragmentManager.findFragmentByTag("room") as RoomsFragment?
        meFragment = supportFragmentManager.findFragmentByTag("me") as MeFragment?
        //开启fragment事务
        var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (devicesFragment == null) {
            devicesFragment = DevicesFragment()
            transaction.add(R.id.my_nav_host_fragment, devicesFragment as DevicesFragment, "device")
        }
        if (roomsFragment == null) {
            roomsFragment = RoomsFragment()
            transaction.add(R.id.my_nav_host_fragment, roomsFragment as RoomsFragment, "room")
        }
        if (meFragment == null) {
            meFragment = MeFragment()
            transaction.add(R.id.my_nav_host_fragment, meFragment as MeFragment, "me")
        }


        // A restored index of 1 shows RoomsFragment and hides the other two. Any value other than
        // 0 or 1 shows MeFragment.
        when (currentIndex) {
            0 -> {
                 showViews()
                transaction.show(devicesFragment as DevicesFragment)
                    .hide(roomsFragment as RoomsFragment)
                    .hide(meFragment as MeFragment)
            }
            1 -> {
                     showViews()
                transaction.show(roomsFragment as RoomsFragment)
                    .hide(devicesFragment as DevicesFragment)
                    .hide(meFragment as MeFragment)
            }

            else -> {
                goneViews()
                transaction.hide(devicesFragment as DevicesFragment)
                    .hide(roomsFragment as RoomsFragment).show(meFragment as MeFragment)
            }
        }
        transaction.commit();

        val navView: BottomNavigationView = findViewById(R.id.bottom_nav_view)
        // The listener returns true for every item, so the bar highlights whichever item was
        // tapped.
        navView.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {

                R.id.device_dest -> {
                    showViews()
                    supportFragmentManager.beginTransaction()
                        .hide(meFragment as MeFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .hide(roomsFragment as RoomsFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .show(devicesFragment as DevicesFragment).commit()
                    currentIndex = 0
                }
                R.id.room_dest -> {
                    showViews()
                    currentIndex = 1
                    supportFragmentManager.beginTransaction()
                        .hide(meFragment as MeFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .hide(devicesFragment as DevicesFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .show(roomsFragment as RoomsFragment).commit()


                }

                else -> {
                    // Every item other than the device and room items is treated as the me tab.
                    currentIndex = 2
                    goneViews()
                    supportFragmentManager.beginTransaction()
                        .hide(devicesFragment as DevicesFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .hide(roomsFragment as RoomsFragment).commit()
                    supportFragmentManager.beginTransaction()
                        .show(meFragment as MeFragment).commit()


                }
            }
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the tab so that onCreate can show it again after recreation.
        outState.putInt("index", currentIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Handles changes to homes. Each branch acts only when the change affects which home should be
     * shown.
     */
    @Subscribe
    fun getHomeEvent(event: HomeChangeEvent) {
        when (event.msg) {
            // Reloads only when the changed home is the one currently loaded.
            HomeChangeEvent.HOME_INFO_CHANGE -> {
                if (viewModel.homeBean.value != null) {
                    if (event.homeId == viewModel.homeBean.value!!.homeId) {
                        viewModel.queryHome(event.homeId)
                    }
                }

            }
            // Removal of the loaded home sets homeDelete and then switches to another home.
            HomeChangeEvent.HOME_REMOVE -> {
                System.out.println("HOME_REMOVE")
                if (viewModel.homeBean.value != null) {
                    if (event.homeId == viewModel.homeBean.value!!.homeId) {
                        viewModel.homeDelete = true
                        // If the id is already in homeIdDeleteList, it is removed from the list
                        // and ToastActivity is not started. Otherwise ToastActivity starts.
                        if (!Contents.homeIdDeleteList.contains(event.homeId)){
                            startActivity(Intent(this, ToastActivity::class.java))
                        }else{
                            Contents.homeIdDeleteList.remove(event.homeId)
                        }

                        TuyaHomeSdk.getHomeManagerInstance()
                            .queryHomeList(object : ITuyaGetHomeListCallback {
                                override fun onSuccess(list: List<HomeBean>?) {
                                    // If homes [A, B] remain, A becomes the stored last home and
                                    // is loaded. If none remain, 0L is stored and no home is
                                    // queried.
                                    if (list != null && list.size > 0) {
                                        PreferenceUtils.putLong(
                                            this@MainActivity,
                                            Contents.LAST_HOME_ID,
                                            list[0].homeId
                                        )
                                        viewModel.queryHome(list[0].homeId)

                                    } else {
                                        //没有家庭
                                        PreferenceUtils.putLong(
                                            this@MainActivity,
                                            Contents.LAST_HOME_ID,
                                            0L
                                        )

                                    }
                                }

                                override fun onError(code: String?, error: String?) {
                                    ToastUtil.showToast(error)
                                }
                            })

                    }
                }

            }

            // Loads the new home only when the stored last home id is 0L, meaning no home has been
            // stored yet.
            HomeChangeEvent.HOME_ADD -> {
                if (PreferenceUtils.getLong(this, Contents.LAST_HOME_ID, 0) == 0L) {
                    PreferenceUtils.putLong(
                        this@MainActivity,
                        Contents.LAST_HOME_ID,
                        event.homeId
                    )
                    viewModel.queryHome(event.homeId)
                }
            }

        }
    }

    /**
     * Reloads the home when a room event carries the homeId of the loaded home.
     */
    @Subscribe
    fun getRoomEvent(event: RoomEvent) {

        if (event.homeId == viewModel.homeBean.value?.homeId) {
            viewModel.queryHome(event.homeId)
        }


    }

    /**
     * MQTT_DELETE_ROOM starts ToastActivity at most once, and only when the deleted room id is
     * among the rooms in RoomsFragment's data. MQTT_DELETE_DEVICE starts it every time.
     */
    @Subscribe
    fun getMqttEvent(event: MqttEvent) {
        when (event.msg) {
            MqttEvent.MQTT_DELETE_ROOM -> {
                roomsFragment?.run {
                    for (r in data){
                        if (r.roomId == event.id){
                            this@MainActivity.startActivity(Intent(this@MainActivity, ToastActivity::class.java))
                            break
                        }

                    }


                }
            }


            MqttEvent.MQTT_DELETE_DEVICE -> {
                startActivity(Intent(this@MainActivity, ToastActivity::class.java))
            }
        }

    }

    /**
     * Every String posted on EventBus reaches this handler, but only "closeMain" finishes the
     * activity.
     */
    @Subscribe
    fun getClose(event: String) {
        if (event == "closeMain") {
            finish()
        }
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        event.msg
    }

    /**
     * Undoes the registrations made in onStart and onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterHomeChangeListener()
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single static slot that each new MainActivity overwrites in onCreate.
     */
    companion object {
        lateinit var viewModel: MainViewModel
    }
}
