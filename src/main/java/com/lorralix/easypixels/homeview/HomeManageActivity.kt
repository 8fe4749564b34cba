/*
 * Lists the user's homes from the Tuya home SDK, opens a home's screen on tap and starts home
 * creation. queryHomeList refills the shared data list that the adapter shows and sets haveResult.
 * It runs at start, on EventBus home-change and close-all events, and after a successful create.
 * Back and toolbar navigation check data and haveResult, so once an empty list has loaded, leaving
 * is replaced by a dialog offering to create a home. EventBus registration in onCreate is undone
 * in onDestroy.
 */
package com.lorralix.easypixels.homeview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeAdapter
import com.lorralix.easypixels.databinding.ActivityHomeManageBinding
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.HomeChangeEvent
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeManageActivity:BaseToolBarActivity() {
    lateinit var binding:ActivityHomeManageBinding
    /**
     * The adapter is built on this same list instance, so clearing and refilling it keeps adapter
     * positions in step with the data[position] lookup in the click listener.
     */
    val data = ArrayList<HomeBean>()
    lateinit var homeAdapter:HomeAdapter
    /**
     * Request code shared by the create button and the no-home dialog, so onActivityResult handles
     * both the same way.
     */
    private val CREATE = 0
    /**
     * True only after the latest query succeeded; it is cleared at the start of every query, and
     * onBackPressed reads it.
     */
    var haveResult = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        queryHomeList()
        // The subscriber methods below only re-run queryHomeList; they receive events from this
        // point until onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        binding.head.done.visibility = View.GONE
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.home_management)
        binding.rcv.layoutManager = LinearLayoutManager(this)
        homeAdapter = HomeAdapter(R.layout.item_room, data)
        binding.rcv.adapter = homeAdapter
        homeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@HomeManageActivity,HomeActivity::class.java)
            // position indexes data directly, which is valid because the adapter holds the same
            // list.
            intent.putExtra("homeId",data[position].homeId)
            startActivity(intent)
        }
        binding.createHome.setOnClickListener {
            val intent = Intent(this,CreateHomeActivity::class.java)
            intent.putExtra("fromManage",true)
            startActivityForResult(intent,CREATE)
        }
    }

    private fun queryHomeList() {
        // Reset before the async call, so back still leaves while a reload is in flight.
        haveResult = false
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object :
            ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>?) {
                // Both branches end with setList on data. A null or empty answer gives size 0,
                // which makes back and toolbar navigation open checkHomes instead of leaving.
                if (homeBeans.isNullOrEmpty()) {
                    data.clear()
                    homeAdapter.setList(data)
                } else {
                    data.clear()
                    data.addAll(homeBeans)
                    homeAdapter.setList(data)
                }
                haveResult = true
            }
            override fun onError(errorCode: String?, error: String?) {
                // A failed query loaded nothing, so back still leaves.
                haveResult = false
                ToastUtil.showToast(error)
            }
        })
    }

    @Subscribe
    fun getHomeEvent(event: HomeChangeEvent){
        // Add, remove and info change all reload the whole list instead of patching one entry; any
        // other msg value is ignored.
        when(event.msg){
            HomeChangeEvent.HOME_ADD -> {
                queryHomeList()
            }
            HomeChangeEvent.HOME_REMOVE -> {
                queryHomeList()
            }
            HomeChangeEvent.HOME_INFO_CHANGE -> {
                queryHomeList()
            }
        }
    }
    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent){
        when(event.msg){
            // Only CLOSE_ALL_HOME triggers a reload; other msg values do nothing.
            CloseAllEvent.CLOSE_ALL_HOME -> queryHomeList()
        }
    }
    override fun onBackPressed() {
        println("onBackPressed")
        // Until a list has loaded, back always leaves. After it, back only leaves if at
        // least one home exists.
        if(haveResult){
            if(data.size > 0){
                super.onBackPressed()
            }else{
                checkHomes()
            }
        }else{
            super.onBackPressed()
        }
    }
    /**
     * Unlike back, this ignores haveResult: before anything has loaded, data is empty, so the
     * dialog shows instead of leaving.
     */
    override fun onNavigationOnClick() {
        if(data.size > 0){
            super.onNavigationOnClick()
        }else{
            checkHomes()
        }
    }
    /**
     * The listener is assigned after show(); OK starts the same CREATE request as the create
     * button.
     */
    fun checkHomes(){
        val oneChooseDialog = OneChooseDialog(getString(R.string.no_home_available_alert_message),
            getString(R.string.create_home)
        )
        oneChooseDialog.show(supportFragmentManager, OneChooseDialog.TAG)
        oneChooseDialog.listener = (object : DialogClickListener(){
            override fun onOkClick() {
                super.onOkClick()
                val intent = Intent(this@HomeManageActivity,CreateHomeActivity::class.java)
                intent.putExtra("fromManage",true)
                startActivityForResult(intent,CREATE)
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful create reloads; a cancelled create leaves the list as it was.
        if(requestCode == CREATE && resultCode == Activity.RESULT_OK){
            queryHomeList()
        }
    }
}
